/*
 * The host's part of README's start command (not app code): Robolectric stands in for an Android
 * phone. This starts the chat-server stand-in (or joins the one that runs, for a second device), lets
 * Robolectric create the app from its manifest and launch the launcher activity, and then does what a
 * phone does, on a common phone's screen and with a clock that goes on with the real one: it runs the
 * activities that the app starts (pausing and stopping the covered ones) and the services, draws the
 * windows shown as they change, hands the pushes for its token to the app's push service, answers the app's
 * requests to the system's apps (SystemApps), records with its microphone (Microphone), and prints
 * the windows shown, notifications and toasts. Lines on standard input are a person's touches:
 * "tap TEXT" (a finger at the middle of the view showing TEXT, or an icon's content description or
 * id), "press TEXT" (long), "hold TEXT SECONDS", "type N TEXT" (into the N-th text field, from 1),
 * "back", "notification TEXT" (tap a notification, or its action, showing TEXT), "answer FILE" or
 * "answer NAME NUMBER" or "answer ACCOUNT" (to the app's last request to the system), "cancel" (it),
 * "wait [SECONDS]", "web" (opens a web client, WebClient, whose QR code the camera sees), "quit". The
 * device's user has granted the permissions that the app asks for.
 */
package com.garnotor.host;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import com.garnotor.chatserver.ChatServer;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.api.HuaweiApiAvailability;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.BindException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUiAutomation;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = {Microphone.class, Microphone.Retriever.class})
public class Start {
    /** The chat server's port (read in the sandbox too, where this class is loaded again). */
    private static final int port = Integer.getInteger("chatserver.port", ChatServer.DEFAULT_PORT);

    public static void main(String[] args) throws Exception {
        ChatServer server = null;
        try {
            server = new ChatServer(port);
            server.start();
        } catch (BindException e) {
            System.out.println("A chat server runs on port " + port + " already: this device joins it.");
        }
        String http = "http://localhost:" + (port + 1) + "/";
        for (String[] setting : new String[][] {{"chat.socket.url", "ws://localhost:" + port + "/"}, {"chat.api.url", http + "api/"},
                {"chat.storage.url", http}, {"chat.country.list.url", http + "files/setting/country.json"}, {"chat.drive.url", http},
                {"gms.available", "true"}}) {
            System.getProperties().putIfAbsent(setting[0], setting[1]);
        }
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        if (server != null) server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** An activity of the app, or a system app's screen (controller null), with what started it for a result. */
    private static class Screen {
        ActivityController<? extends Activity> controller;
        Intent intent;
        Activity requester;
    }

    private Application app;
    /** The app's activities, the top one last. */
    private final List<Screen> stack = new ArrayList<>();
    /** The app's requests to the system's apps; "answer" and "cancel" take the last. */
    private final List<Screen> asked = new ArrayList<>();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private final Set<Notification> notified = Collections.newSetFromMap(new IdentityHashMap<>());
    private int toasts, startId;
    private WebClient web;
    private List<View> seen = new ArrayList<>();
    private final Set<View> visible = Collections.newSetFromMap(new IdentityHashMap<>());
    private long printAt, busyUntil;
    /** The finger held down: where, since when, and when it lifts. */
    private float fingerX, fingerY;
    private long fingerDown, liftAt = -1;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        byte[] id = new byte[8];
        new SecureRandom().nextBytes(id);
        // Each run gives the device a new random ANDROID_ID of 16 hex digits. On an Android device
        // the value stays the same from one launch of the app to the next.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, String.format("%016x", new BigInteger(1, id)));
        Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        Microphone.install();
        Robolectric.setupContentProvider(SystemApps.class, SystemApps.GALLERY);
        Robolectric.setupContentProvider(SystemApps.class, ContactsContract.AUTHORITY);
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) lines.add(line.trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
            lines.add("quit");
        });
        reader.setDaemon(true);
        reader.start();
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        long clock = System.currentTimeMillis();
        for (long tick = 0; ; tick++) {
            // the next line once the last one's time is up
            String line = System.currentTimeMillis() >= busyUntil ? lines.poll(50, TimeUnit.MILLISECONDS) : null;
            if (line == null && System.currentTimeMillis() < busyUntil) Thread.sleep(50);
            if ("quit".equals(line)) break;
            long now = System.currentTimeMillis();
            try {
                if (line != null) command(line);
                // the clock goes on with the real one; the windows shown are drawn as they change, a frame each 16 ms
                ShadowLooper.idleMainLooper(now - clock, TimeUnit.MILLISECONDS);
                clock = now;
                if (liftAt >= 0 && now >= liftAt) lift();
                follow();
                if (stack.isEmpty()) break;
                // the windows shown are visible (so drawn), the others not (Robolectric leaves all invisible)
                List<View> shown = windows();
                visible.retainAll(WindowManagerGlobal.getInstance().getWindowViews());
                for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
                    if (window.getViewRootImpl() != null && shown.contains(window) != visible.contains(window)) {
                        window.getViewRootImpl().dispatchAppVisibility(shown.contains(window));
                        if (!visible.add(window)) visible.remove(window);
                    }
                }
                if (tick % 20 == 0) push();
                report(now);
            } catch (Exception e) {
                System.out.println("The app failed:");
                e.printStackTrace(System.out);
                clock = now;
            }
        }
        System.out.println(stack.isEmpty() ? "The app closed." : "Bye.");
    }

    /** Runs one line of the person's. */
    private void command(String line) throws Exception {
        String[] words = line.split(" ", 3);
        String rest = line.indexOf(' ') < 0 ? "" : line.substring(line.indexOf(' ') + 1);
        busyUntil = printAt = System.currentTimeMillis() + 1000;
        switch (words[0]) {
            case "back":
                for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    long now = SystemClock.uptimeMillis();
                    inject(new KeyEvent(now, now, action, KeyEvent.KEYCODE_BACK, 0));
                }
                break;
            case "tap": case "press": case "hold":
                long hold = words[0].equals("press") ? 1000 : 0;
                if (words[0].equals("hold") && rest.matches(".+ [0-9.]+")) {
                    hold = (long) (Double.parseDouble(rest.substring(rest.lastIndexOf(' ') + 1)) * 1000);
                    rest = rest.substring(0, rest.lastIndexOf(' '));
                }
                View view = find(rest);
                if (view == null) System.out.println("Nothing shows \"" + rest + "\".");
                else touch(view, hold);
                break;
            case "type":
                List<EditText> fields = new ArrayList<>();
                for (View window : windows()) fields(window, fields);
                int n = words.length == 3 && words[1].matches("[0-9]+") ? Integer.parseInt(words[1]) : 0;
                if (n < 1 || n > fields.size()) System.out.println("There are " + fields.size() + " text fields.");
                else {
                    // as a keyboard types: the field's error goes, unless the app sets one on the new text
                    EditText field = fields.get(n - 1);
                    field.resetErrorChangedFlag();
                    field.setText(words[2]);
                    field.hideErrorIfUnchanged();
                }
                break;
            case "notification": tapNotification(rest); break;
            case "answer": case "cancel":
                Screen request = asked.isEmpty() ? null : asked.remove(asked.size() - 1);
                Intent data = request == null || rest.isEmpty() ? null : SystemApps.answer(app, request.intent, rest);
                if (request == null) System.out.println("Nothing asks.");
                else if (data == null && !rest.isEmpty()) {
                    asked.add(request);
                    System.out.println("The system's apps asked cannot take \"" + rest + "\".");
                } else {
                    Shadows.shadowOf(request.requester).receiveResult(request.intent, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
                }
                break;
            case "web":
                if (web != null) web.close();
                web = new WebClient();
                web.connect();
                break;
            case "wait":
                busyUntil = printAt = System.currentTimeMillis() + (long) (rest.matches("[0-9.]+") ? Double.parseDouble(rest) * 1000 : 2000);
                break;
            default: System.out.println("Commands: tap, press, hold, type, back, notification, answer, cancel, wait, web, quit.");
        }
    }

    /** A finger down at the middle of the view, lifted after [hold] ms (at once for a tap), sent through the windows. */
    private void touch(View view, long hold) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        fingerX = at[0] + view.getWidth() / 2f;
        fingerY = at[1] + view.getHeight() / 2f;
        fingerDown = SystemClock.uptimeMillis();
        inject(MotionEvent.obtain(fingerDown, fingerDown, MotionEvent.ACTION_DOWN, fingerX, fingerY, 0));
        liftAt = System.currentTimeMillis() + hold;
        if (hold == 0) lift();
    }

    private void lift() {
        inject(MotionEvent.obtain(fingerDown, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, fingerX, fingerY, 0));
        liftAt = -1;
    }

    private static void inject(InputEvent event) {
        if (event instanceof MotionEvent) ((MotionEvent) event).setSource(InputDevice.SOURCE_TOUCHSCREEN);
        ShadowUiAutomation.injectInputEvent(event);
    }

    /** Follows the activities started and finished, the services started and stopped. */
    private void follow() throws Exception {
        for (ShadowActivity.IntentForResult next; (next = Shadows.shadowOf(app).getNextStartedActivityForResult()) != null; ) {
            start(next.intent, next.requestCode);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            if (!s.controller.get().isFinishing()) continue;
            stack.remove(i);
            if (i == stack.size()) {
                s.controller.pause();
                if (!stack.isEmpty()) {
                    Screen below = stack.get(stack.size() - 1);
                    below.controller.restart();
                    if (s.requester == below.controller.get()) {
                        ShadowActivity shadow = Shadows.shadowOf(s.controller.get());
                        Shadows.shadowOf(below.controller.get()).receiveResult(s.intent, shadow.getResultCode(), shadow.getResultIntent());
                    }
                    below.controller.resume();
                }
            }
            s.controller.stop().destroy();
        }
        for (Intent stopped; (stopped = Shadows.shadowOf(app).getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> s = services.remove(Class.forName(stopped.getComponent().getClassName()));
            if (s != null) s.destroy();
        }
        services.values().removeIf(s -> Shadows.shadowOf(s.get()).isStoppedBySelf() && s.destroy() != null);
        for (Intent started; (started = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> type = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
            ServiceController<? extends Service> s = services.get(type);
            if (s == null) services.put(type, s = Robolectric.buildService(type, started).create());
            s.withIntent(started).startCommand(0, ++startId);
        }
    }

    /** Starts an activity as Android does with the intent's flags, or asks a system app. */
    private void start(Intent intent, int request) throws Exception {
        Activity from = stack.isEmpty() ? null : top();
        ResolveInfo resolved = intent.getComponent() == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
        ComponentName component = resolved == null ? intent.getComponent() : new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        // An intent that resolves to no activity of the app starts no screen here and is only
        // printed. Android would open the matching activity of the other app, or throw
        // ActivityNotFoundException when none matches.
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            Screen s = new Screen();
            s.intent = intent;
            s.requester = from;
            if (request >= 0 && from != null) asked.add(s);
            String size = "";
            if (request < 0 && intent.getData() != null && "content".equals(intent.getData().getScheme())) {
                try (InputStream in = app.getContentResolver().openInputStream(intent.getData())) {
                    size = " (" + in.readAllBytes().length + " bytes)";
                }
            }
            System.out.println("The app " + (request >= 0 ? "asks the system's apps (answer or cancel): " : "opens: ") + describe(intent) + size);
            return;
        }
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        int flags = intent.getFlags();
        // CLEAR_TASK empties the whole stack here whatever flags come with it. Android honours it
        // only together with FLAG_ACTIVITY_NEW_TASK.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) close(stack.remove(stack.size() - 1));
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.stream().anyMatch(s -> s.controller.get().getClass() == type)) {
            boolean under = top().getClass() != type;
            while (top().getClass() != type) close(stack.remove(stack.size() - 1));
            if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0) close(stack.remove(stack.size() - 1));
            else if (under) stack.get(stack.size() - 1).controller.restart().resume();
        }
        if (!stack.isEmpty() && top().getClass() == type && (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            stack.get(stack.size() - 1).controller.newIntent(intent);
            return;
        }
        Screen s = new Screen();
        s.intent = intent;
        s.requester = request >= 0 ? from : null;
        Screen covered = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (covered != null) covered.controller.pause();
        s.controller = Robolectric.buildActivity(type, intent).setup();
        if (covered != null) covered.controller.stop();
        stack.add(s);
    }

    private static void close(Screen s) {
        Activity a = s.controller.get();
        if (!a.isFinishing()) a.finish();
        s.controller.pause().stop().destroy();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    private static String describe(Intent intent) {
        List<String> parts = new ArrayList<>();
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            parts.add(describe(intent.getParcelableExtra(Intent.EXTRA_INTENT)));
            android.os.Parcelable[] more = intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
            if (more != null) for (android.os.Parcelable p : more) parts.add(describe((Intent) p));
            return String.join(" or ", parts);
        }
        parts.add(intent.getAction());
        if (intent.getType() != null) parts.add(intent.getType());
        if (intent.getData() != null) parts.add(String.valueOf(intent.getData()));
        if (intent.getExtras() != null) parts.add(String.valueOf(new ArrayList<>(intent.getExtras().keySet())));
        return String.join(" ", parts);
    }

    /** Hands the pushes kept for this device's token to the app's push service (FCM with Play services, else HMS). */
    private void push() throws Exception {
        boolean gms = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(app) == ConnectionResult.SUCCESS;
        if (!gms && !HuaweiApiAvailability.available()) return;
        String token = gms ? FirebaseMessaging.getInstance().getToken().getResult() : HmsInstanceId.getInstance(app).getToken(null, "HCM");
        String text;
        try (InputStream in = new URL("http://localhost:" + (port + 1) + "/push/" + token).openStream()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (JsonElement push : JsonParser.parseString(text).getAsJsonArray()) {
            System.out.println("Push: " + push);
            ResolveInfo service = app.getPackageManager().resolveService(new Intent(gms ? "com.google.firebase.MESSAGING_EVENT"
                    : "com.huawei.push.action.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
            Class<? extends Service> type = Class.forName(service.serviceInfo.name).asSubclass(Service.class);
            if (gms) {
                Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
                for (Map.Entry<String, JsonElement> e : push.getAsJsonObject().entrySet()) {
                    message.putExtra(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
                ServiceController<? extends Service> s = Robolectric.buildService(type).create();
                ((FirebaseMessagingService) s.get()).handleIntent(message);
                s.destroy();
            } else {
                Robolectric.buildService(type, new Intent().putExtra("data", push.toString())).create().startCommand(0, 1).destroy();
            }
        }
    }

    /** Prints new notifications and toasts at once, and the screen when its windows change or a command's time is up. */
    private void report(long now) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : Shadows.shadowOf(manager).getAllNotifications()) {
            if (!notified.add(n)) continue;
            StringBuilder s = new StringBuilder("Notification: " + String.join(" / ", shows(n)));
            if (n.actions != null) for (Notification.Action a : n.actions) s.append(" [").append(a.title).append("]");
            System.out.println(s);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        List<View> windows = windows();
        if (!windows.equals(seen)) printAt = Math.max(printAt, now + 500);
        seen = windows;
        if (now < printAt || printAt == 0) return;
        printAt = 0;
        System.out.println("Activity shown: " + top().getClass().getName());
        for (View window : windows) {
            if (window != top().getWindow().getDecorView()) System.out.println(" window:");
            print(window);
        }
    }

    private void tapNotification(String text) throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : Shadows.shadowOf(manager).getAllNotifications()) {
            PendingIntent tap = null;
            if (shows(n).contains(text)) {
                tap = n.contentIntent != null ? n.contentIntent : n.fullScreenIntent;
            }
            if (n.actions != null) for (Notification.Action a : n.actions) if (text.equals(String.valueOf(a.title))) tap = a.actionIntent;
            if (tap != null) {
                tap.send();
                return;
            }
        }
        System.out.println("No notification shows \"" + text + "\".");
    }

    /** What a notification shows: its title and text, or the texts of its own layout. */
    private List<String> shows(Notification n) {
        List<String> out = new ArrayList<>();
        if (n.contentView != null && n.extras.getCharSequence(Notification.EXTRA_TITLE) == null) texts(n.contentView.apply(app, null), out);
        else for (String key : new String[] {Notification.EXTRA_TITLE, Notification.EXTRA_TEXT}) out.add(String.valueOf(n.extras.getCharSequence(key)));
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(String.valueOf(((TextView) view).getText()));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    /** The windows a person sees, the lowest first: those of the top activity and of no activity. */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            Activity owner = null;
            for (Screen s : stack) if (s.controller.get().getWindow().getDecorView() == window) owner = s.controller.get();
            for (Context c = window.getContext(); owner == null && c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
                if (c instanceof Activity) owner = (Activity) c;
            }
            if (window.isShown() && (owner == null || owner == top())) out.add(window);
        }
        return out;
    }

    /**
     * The view showing [text] (whole, else in part), or an icon so described or with that id, in the
     * top window first; "TEXT #N" takes the N-th of them.
     */
    private View find(String text) {
        int n = text.matches(".* #[0-9]+") ? Integer.parseInt(text.substring(text.lastIndexOf('#') + 1)) : 1;
        if (n > 1 || text.endsWith(" #1")) text = text.substring(0, text.lastIndexOf(" #"));
        List<View> windows = windows(), found = new ArrayList<>();
        for (int pass = 0; pass < 2 && found.isEmpty(); pass++) {
            for (int i = windows.size() - 1; i >= 0; i--) find(windows.get(i), text, pass == 1, found);
        }
        return found.size() < n ? null : found.get(n - 1);
    }

    private static void find(View view, String text, boolean part, List<View> found) {
        if (!view.isShown()) return;
        String shows = view instanceof TextView ? String.valueOf(((TextView) view).getText()) : "";
        if (part ? shows.contains(text) : shows.equals(text) || text.equals(String.valueOf(view.getContentDescription())) || text.equals(idName(view))) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) find(group.getChildAt(i), text, part, found);
        }
    }

    private static boolean showsText(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) if (showsText(((ViewGroup) view).getChildAt(i))) return true;
        return false;
    }

    private static String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }

    private static void fields(View view, List<EditText> out) {
        if (!view.isShown()) return;
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) fields(group.getChildAt(i), out);
        }
    }

    /** Texts, text fields, ticks and the icons one can tap ("[name]"). */
    private static void print(View view) {
        if (!view.isShown()) return;
        String state = (view instanceof CompoundButton ? ((CompoundButton) view).isChecked() ? " [x]" : " [ ]" : "")
                + (view.isClickable() && !view.isEnabled() ? " (disabled)" : "");
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText(), error = ((TextView) view).getError();
            String hint = view instanceof EditText ? " [text field" + (text.length() == 0 && ((TextView) view).getHint() != null ? ": " + ((TextView) view).getHint() : "") + "]"
                    + (error != null ? " (" + error + ")" : "") : "";
            if (text.length() > 0 || !hint.isEmpty()) System.out.println("  " + text + hint + state);
        }
        if (view.isClickable() && !(view instanceof EditText) && !showsText(view)) {
            String name = idName(view) != null ? idName(view) : String.valueOf(view.getContentDescription()).replaceAll("\\p{Cf}", "");
            if (!name.isEmpty() && !name.equals("null")) System.out.println("  [" + name + "]" + state);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
