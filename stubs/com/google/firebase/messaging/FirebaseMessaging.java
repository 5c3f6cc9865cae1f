// Stand-in for com.google.firebase.messaging.FirebaseMessaging of firebase-messaging. The served class
// needs an initialised FirebaseApp (a Google project's settings) and FCM's servers, neither of which
// is here. FCM is a device service of Google Play services: without them (see GoogleApiAvailability)
// getToken fails as on such a device; with them the device's token is made once and kept in the app's
// preferences. Pushes for the token are kept by the chat-server stand-in, and the device's push client
// (the host) hands them to the app's FirebaseMessagingService.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.SharedPreferences;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.util.UUID;

public class FirebaseMessaging {
    public static final String INSTANCE_ID_SCOPE = "FCM";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static synchronized FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        android.app.Application app = ActivityThread.currentApplication();
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(app) != ConnectionResult.SUCCESS) {
            return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
        }
        SharedPreferences prefs = app.getSharedPreferences("fcm_token", android.content.Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }
}
