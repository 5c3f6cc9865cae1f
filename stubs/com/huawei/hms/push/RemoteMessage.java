// Stand-in for com.huawei.hms.push.RemoteMessage of Huawei HMS push (not served here): a push message
// read from a Bundle, "data" holding the data payload (a JSON string) and "body" the notification text.
package com.huawei.hms.push;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) { this.bundle = bundle; }

    public String getData() { return bundle.getString("data", ""); }

    public Notification getNotification() {
        return bundle.containsKey("body") ? new Notification(bundle.getString("body")) : null;
    }

    public static class Notification {
        private final String body;

        Notification(String body) { this.body = body; }

        public String getBody() { return body; }
    }
}
