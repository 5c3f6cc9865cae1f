// Stand-in for com.huawei.hms.push.HmsMessageService of Huawei HMS push (not served here). HMS Core
// delivers pushes by starting this service; here whoever delivers one starts it with the message's
// Bundle as extras (see RemoteMessage) or with a "token" extra for a new push token.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            if (intent.hasExtra("token")) onNewToken(intent.getStringExtra("token"));
            else onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) { return null; }

    public void onNewToken(String token) { }

    public void onMessageReceived(RemoteMessage message) { }

    public void onMessageSent(String msgId) { }

    public void onSendError(String msgId, Exception exception) { }
}
