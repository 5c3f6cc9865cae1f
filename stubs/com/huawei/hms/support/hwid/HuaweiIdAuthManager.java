// Stand-in for com.huawei.hms.support.hwid.HuaweiIdAuthManager of Huawei HMS account (not served here).
// HUAWEI ID sign-in is a device service: the signed-in account is the e-mail that the system property
// hms.account names, and signing in fails when it is unset or when HMS Core is missing.
package com.huawei.hms.support.hwid;

import android.content.Context;
import android.content.Intent;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class HuaweiIdAuthManager {
    private static final int SIGN_IN_REQUIRED = 2002;
    private static final int SIGN_IN_CANCELLED = 2012;

    public static HuaweiIdAuthService getService(Context context, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService(params);
    }

    /** A sign-in screen that returned no data was cancelled. */
    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        if (data == null) return new Task<>(null, new ApiException(SIGN_IN_CANCELLED, "sign-in cancelled"));
        return signIn(true);
    }

    public static Task<AuthHuaweiId> signIn(boolean withAccessToken) {
        if (!HuaweiApiAvailability.available()) {
            return new Task<>(null, new ApiException(ConnectionResult.SERVICE_MISSING, "HMS Core is not available"));
        }
        String email = System.getProperty("hms.account");
        if (email == null || email.isEmpty()) {
            return new Task<>(null, new ApiException(SIGN_IN_REQUIRED, "no HUAWEI ID signed in"));
        }
        String unionId = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
        String token = withAccessToken ? UUID.randomUUID().toString() : null;
        return new Task<>(new AuthHuaweiId(email, unionId, token), null);
    }
}
