/*
 * The host's part of README's start command (not app code): Robolectric stands in for an Android
 * device. This starts the chat-server stand-in, lets Robolectric create the app from its manifest
 * and launch the launcher activity, follows each activity that the app starts, and prints the
 * activity shown and the texts on its screen.
 */
package com.garnotor.host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.garnotor.chatserver.ChatServer;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) throws Exception {
        ChatServer server = new ChatServer(Integer.getInteger("chatserver.port", 8765));
        server.start();
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity shown = null;
        while (next != null && next.getComponent() != null) {
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, next).setup().get();
            next = settle(shown);
        }
        if (shown == null) return;
        System.out.println("Activity shown: " + shown.getClass().getName());
        print(shown.getWindow().getDecorView());
    }

    /** Runs the main looper for a few seconds while replies arrive; returns an activity started. */
    private static Intent settle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(100);
        }
        return null;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
