// Stand-in for com.huawei.hms.support.hwid.HuaweiIdAuthAPIManager of Huawei HMS account (not served here).
package com.huawei.hms.support.hwid;

import com.huawei.hms.support.api.entity.auth.Scope;

public class HuaweiIdAuthAPIManager {
    public static final Scope HUAWEIID_BASE_SCOPE = new Scope("https://www.huawei.com/auth/account/base.profile");
}
