// Stand-in for com.google.android.gms.common.GoogleApiAvailability of play-services-base. Google Play
// services is a device service: it answers as the library does (missing here) unless the system
// property gms.available is "true". The rest comes from the served GoogleApiAvailabilityLight.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    @Override
    public int isGooglePlayServicesAvailable(Context context) {
        return Boolean.getBoolean("gms.available") ? ConnectionResult.SUCCESS : super.isGooglePlayServicesAvailable(context);
    }
}
