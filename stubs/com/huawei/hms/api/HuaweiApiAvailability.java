// Stand-in for com.huawei.hms.api.HuaweiApiAvailability of Huawei HMS Core (not served here). HMS Core
// is a device service: it answers "missing" unless the system property hms.available is "true".
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() { return INSTANCE; }

    public static boolean available() { return Boolean.getBoolean("hms.available"); }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return available() ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }

    /** A missing HMS Core is an error that the user can resolve by installing it. */
    public boolean isUserResolvableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING;
    }
}
