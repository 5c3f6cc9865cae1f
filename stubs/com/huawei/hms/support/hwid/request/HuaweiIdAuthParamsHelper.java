// Stand-in for com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper of Huawei HMS account (not
// served here).
package com.huawei.hms.support.hwid.request;

import com.huawei.hms.support.api.entity.auth.Scope;
import java.util.ArrayList;
import java.util.List;

public class HuaweiIdAuthParamsHelper {
    private final List<Scope> scopes;
    private boolean accessToken;
    private boolean idToken;

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams params) {
        scopes = new ArrayList<>(params.scopes);
        accessToken = params.accessToken;
        idToken = params.idToken;
    }

    public HuaweiIdAuthParamsHelper setAccessToken() { accessToken = true; return this; }

    public HuaweiIdAuthParamsHelper setIdToken() { idToken = true; return this; }

    public HuaweiIdAuthParamsHelper setScopeList(List<Scope> scopeList) {
        scopes.addAll(scopeList);
        return this;
    }

    public HuaweiIdAuthParams createParams() { return new HuaweiIdAuthParams(scopes, accessToken, idToken); }
}
