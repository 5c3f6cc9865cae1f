// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics of Firebase Crashlytics. The served
// library cannot run here: getInstance() needs an initialised FirebaseApp (a Google project's
// settings) and its reports go to Google's servers. Here a report is written to the log (tag
// "Crashlytics") with the user id and custom keys set so far.
package com.google.firebase.crashlytics;

import android.util.Log;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> keys = new TreeMap<>();
    private String userId;

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public synchronized void setUserId(String identifier) { userId = identifier; }

    public synchronized void setCustomKey(String key, String value) { keys.put(key, value); }

    public void log(String message) { Log.i(TAG, message); }

    public synchronized void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal (user " + userId + ", keys " + keys + ")", throwable);
    }
}
