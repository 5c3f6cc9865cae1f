// Stand-in for com.huawei.hms.support.hwid.request.HuaweiIdAuthParams of Huawei HMS account (not served
// here): what a sign-in asks for.
package com.huawei.hms.support.hwid.request;

import com.huawei.hms.support.api.entity.auth.Scope;
import java.util.ArrayList;
import java.util.List;

public class HuaweiIdAuthParams {
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM = new HuaweiIdAuthParams(new ArrayList<>(), false, false);

    final List<Scope> scopes;
    final boolean accessToken;
    /**
     * Kept but not acted on here: unlike HMS, a sign-in in this stub never yields an ID token.
     */
    final boolean idToken;

    HuaweiIdAuthParams(List<Scope> scopes, boolean accessToken, boolean idToken) {
        this.scopes = scopes;
        this.accessToken = accessToken;
        this.idToken = idToken;
    }

    public List<Scope> getScopeList() { return scopes; }

    public boolean requestsAccessToken() { return accessToken; }
}
