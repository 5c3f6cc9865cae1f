// Stand-in for com.huawei.hms.support.hwid.service.HuaweiIdAuthService of Huawei HMS account (not
// served here). Sign-in is a device service: see HuaweiIdAuthManager for where the account comes from.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthService {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";

    private final HuaweiIdAuthParams params;

    public HuaweiIdAuthService(HuaweiIdAuthParams params) { this.params = params; }

    /** The sign-in screen is HMS Core's; its result goes to HuaweiIdAuthManager.parseAuthResultFromIntent. */
    public Intent getSignInIntent() { return new Intent(ACTION_SIGN_IN); }

    public Task<AuthHuaweiId> silentSignIn() { return HuaweiIdAuthManager.signIn(params.requestsAccessToken()); }
}
