/*
 * The host's part of README's start command (not app code): Robolectric stands in for an Android
 * device. This starts the chat-server stand-in, lets Robolectric create the app from its manifest
 * and launch the launcher activity, follows each activity that the app starts or finishes, and
 * prints the activity shown and the texts on its screen. Lines on standard input are a person's
 * touches: "tap TEXT" clicks the view showing TEXT, "type N TEXT" types TEXT into the N-th text
 * field (from 1), "back" presses back, "wait" lets replies arrive, "quit" ends. The device's user
 * has granted the permissions that the app asks for.
 */
package com.garnotor.host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.garnotor.chatserver.ChatServer;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) throws Exception {
        ChatServer server = new ChatServer(Integer.getInteger("chatserver.port", ChatServer.DEFAULT_PORT));
        server.start();
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The activities on screen, the top one first, each with the intent that started it. */
    private final Deque<Activity> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        // the device's user has granted the permissions the app asks for; a device has an ANDROID_ID
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5eed5eed5eed5eed");
        Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !stack.isEmpty(); line = in.readLine()) {
            String[] words = line.trim().split(" ", 3);
            Activity top = stack.peek();
            if (words[0].equals("quit")) break;
            else if (words[0].equals("back")) top.onBackPressed();
            else if (words[0].equals("tap") && words.length > 1) {
                View view = find(top.getWindow().getDecorView(), line.trim().substring(4));
                if (view == null) System.out.println("nothing shows \"" + line.trim().substring(4) + "\"");
                else view.performClick();
            } else if (words[0].equals("type") && words.length == 3) {
                List<EditText> fields = new ArrayList<>();
                fields(top.getWindow().getDecorView(), fields);
                int n = Integer.parseInt(words[1]);
                if (n < 1 || n > fields.size()) System.out.println("there are " + fields.size() + " text fields");
                else fields.get(n - 1).setText(words[2]);
            }
            settle();
        }
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup().get());
        settle();
    }

    /** Runs the main looper while replies arrive, follows started and finished activities, prints the screen. */
    private void settle() throws Exception {
        for (int i = 0; i < 30 && !stack.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Activity top = stack.peek();
            Intent started = Shadows.shadowOf(top).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                open(started);
                return;
            }
            if (top.isFinishing()) {
                stack.pop();
                ShadowActivity shadow = Shadows.shadowOf(top);
                if (!stack.isEmpty()) {
                    Shadows.shadowOf(stack.peek()).receiveResult(top.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
                    settle();
                }
                return;
            }
            Thread.sleep(100);
        }
        if (stack.isEmpty()) return;
        System.out.println("Activity shown: " + stack.peek().getClass().getName());
        print(stack.peek().getWindow().getDecorView());
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view;
        if (text.equals(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void fields(View view, List<EditText> out) {
        if (!view.isShown()) return;
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) fields(group.getChildAt(i), out);
        }
    }

    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            String hint = view instanceof EditText ? " [text field" + (text.length() == 0 && ((TextView) view).getHint() != null ? ": " + ((TextView) view).getHint() : "") + "]" : "";
            if (text.length() > 0 || !hint.isEmpty()) System.out.println("  " + text + hint);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
