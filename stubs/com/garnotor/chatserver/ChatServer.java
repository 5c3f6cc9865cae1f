/*
 * Stand-in for the chat server the app talks to: a WebSocket endpoint that takes the app's JSON
 * events (each has "ev") and answers with JSON carrying "ev", "status", "code", "msg" and the fields
 * the app's response classes read, plus a small HTTP side on the next port. Everything is kept in
 * memory. Run: java com.garnotor.chatserver.ChatServer [port] (or -Dchatserver.port=...).
 */
package com.garnotor.chatserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.channels.ClosedSelectorException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class ChatServer extends WebSocketServer {
    /** WebSocket port; the HTTP side listens on the next one. */
    public static final int DEFAULT_PORT = 8765;

    /** A member, known by country id + phone number. */
    public static class Account {
        /** Both change when the member moves to a new number (ChangeNumberEvents). */
        public String countryId, phone;
        public final int memberId;
        public String token, nickName, displayName, awayStatus, icon;
        public int userLevel;
        /** When the member's connection last closed (seconds). */
        public long lastSeen;
        /** Suspended members leave the member list for the suspended list; [blocked] are the members this one blocked. */
        public boolean suspended;
        public final java.util.Set<Account> blocked = ConcurrentHashMap.newKeySet();
        /** The device's push token, and the data pushes sent to it (the push stand-in's outbox, which the host delivers). */
        public String dvcToken;
        public final java.util.List<JsonObject> pushes = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** Events kept while the member is away, by the login bundle that hands them over. */
        final Map<String, JsonArray> pending = new LinkedHashMap<>();
        WebSocket socket;

        Account(String countryId, String phone, int memberId) {
            this.countryId = countryId;
            this.phone = phone;
            this.memberId = memberId;
        }
    }

    /**
     * A room kept by the server: a private room (type 1, two members, made by the first message)
     * or a group (type 2, made by the group events). messages holds each message's record, oldest
     * first (see ChatEvents).
     */
    public static class Room {
        public final String hash;
        public final int type;
        public String name;
        public final List<Account> members = new CopyOnWriteArrayList<>();
        public final List<JsonObject> messages = new CopyOnWriteArrayList<>();
        /** A group's details, hosts (tier 1, tier 2), muted members and former members who still list it (see GroupEvents). */
        public String about, icon, created;
        public Account creator;
        public final java.util.Set<Account> tier1 = ConcurrentHashMap.newKeySet(), tier2 = ConcurrentHashMap.newKeySet(), muted = ConcurrentHashMap.newKeySet(),
                former = ConcurrentHashMap.newKeySet();

        public Room(String hash, int type) {
            this.hash = hash;
            this.type = type;
        }
    }

    /** Tells the members online that the member list changed (see DashboardEvents). */
    Runnable membersChanged = () -> { };

    /** Rooms by roomHash. */
    public final Map<String, Room> rooms = new ConcurrentHashMap<>();

    /** Handles one event from a connection; [from] is the member logged in on it, or null. */
    public interface Handler {
        void handle(WebSocket conn, Account from, JsonObject in) throws Exception;
    }

    final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    final Map<String, Account> accounts = new ConcurrentHashMap<>();
    final Map<WebSocket, Account> sessions = new ConcurrentHashMap<>();
    final HttpServer http;
    final File filesDir;
    private final SecureRandom random = new SecureRandom();
    private final CountDownLatch started = new CountDownLatch(1);
    private final Timer flusher = new Timer("chat server flusher", true);

    public ChatServer(int port) throws IOException {
        super(new InetSocketAddress(port));
        setReuseAddr(true);
        filesDir = new File(System.getProperty("chatserver.files", System.getProperty("java.io.tmpdir") + "/chatserver-files"));
        filesDir.mkdirs();
        http = HttpServer.create(new InetSocketAddress(port + 1), 0);
        http.createContext("/api/", this::api);
        http.createContext("/files/", this::files);
        http.createContext("/push/", this::push);
        on("login", (conn, from, in) -> login(conn, in));
        on("get_my_info", (conn, a, in) -> {
            JsonObject r = a == null ? reply("get_my_info", false, "121", "Not logged in") : reply("get_my_info", true, "200", "");
            if (a != null) r.add("data", userInfo(a));
            conn.send(r.toString());
        });
        // each job's events, in a file of its own
        AccountEvents.register(this);
        DriveEvents.register(this);
        ChangeNumberEvents.register(this);
        AttachEvents.register(this);
        ChatEvents.register(this);
        GroupEvents.register(this);
        CallEvents.register(this);
        WebEvents.register(this);
        DashboardEvents.register(this);
        SignupEvents.register(this);
    }

    /** Makes [handler] answer the event [ev]; "ev/case" (e.g. "upload_confirm/image") answers only that case. */
    public void on(String ev, Handler handler) {
        handlers.put(ev, handler);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("chatserver.port", DEFAULT_PORT);
        new ChatServer(port).start();
        System.out.println("chat server: ws://localhost:" + port + "/ and http://localhost:" + (port + 1) + "/");
    }

    /** Starts both sides and returns once the socket listens. */
    @Override
    public void start() {
        super.start();
        http.start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void stop() throws InterruptedException {
        flusher.cancel();
        http.stop(0);
        try {
            super.stop();
        } catch (ClosedSelectorException e) {
            // the server's thread ended, closing its connections, while the clients answered the close
        }
    }

    public String httpBase() {
        return "http://localhost:" + (getPort() + 1) + "/";
    }

    /**
     * The member with this number, created on first use. The setting chatserver.hosts names the
     * numbers (country id and phone, as 60123456789) that become hosts (level 1), as the real
     * server's administrator would make them.
     */
    public synchronized Account account(String countryId, String phone) {
        return accounts.computeIfAbsent(countryId + "-" + phone, k -> {
            Account a = new Account(countryId, phone, accounts.size() + 1);
            if (java.util.Arrays.asList(System.getProperty("chatserver.hosts", "").split(",")).contains(countryId + phone)) a.userLevel = 1;
            return a;
        });
    }

    /** Opens a new session for the member: a fresh token (sha-256 of random bytes) replaces the old. */
    public String newSession(Account a) {
        byte[] seed = new byte[32];
        random.nextBytes(seed);
        a.token = sha256(seed);
        return a.token;
    }

    /** Sends the event to the member now, or keeps it for the named login bundle. */
    public void deliver(Account to, JsonObject event, String bundle) {
        WebSocket s = to.socket;
        if (s != null && s.isOpen()) s.send(event.toString());
        else synchronized (to.pending) { to.pending.computeIfAbsent(bundle, k -> new JsonArray()).add(event); }
    }

    @Override
    public void onStart() {
        started.countDown();
        // Java-WebSocket's selector drops a write demand that comes while it ends another write to the
        // same connection, and that data would wait for the next send: what is left queued is demanded again.
        flusher.schedule(new TimerTask() {
            @Override
            public void run() {
                for (WebSocket conn : getConnections()) if (conn.hasBufferedData()) onWriteDemand(conn);
            }
        }, 50, 50);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Account a = sessions.remove(conn);
        if (a != null && a.socket == conn) {
            a.socket = null;
            a.lastSeen = System.currentTimeMillis() / 1000;
            ChatEvents.presence(this, a);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        System.out.println("chat server <- " + text);
        JsonObject in = JsonParser.parseString(text).getAsJsonObject();
        Handler handler = handlers.getOrDefault(str(in, "ev") + "/" + str(in, "case"), handlers.get(str(in, "ev")));
        try {
            if (handler != null) handler.handle(conn, sessions.get(conn), in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void login(WebSocket conn, JsonObject in) {
        Account a = accounts.get(str(in, "countryid") + "-" + str(in, "phoneno"));
        String hashing = str(in, "hashing");
        if (a == null || a.token == null || !a.token.equals(hashing)) {
            conn.send(reply("login", false, "121", "Your session has ended, please log in again").toString());
            return;
        }
        sessions.put(conn, a);
        a.socket = conn;
        ChatEvents.presence(this, a);
        JsonObject r = reply("login", true, "200", "");
        r.addProperty("userLevel", a.userLevel);
        r.addProperty("memberId", a.memberId);
        r.addProperty("nickName", a.nickName);
        r.addProperty("profile", a.icon);
        r.addProperty("isNickNameSet", a.nickName == null ? 0 : 1);
        conn.send(r.toString());
        // the login bundles, each carrying what was kept for this member while away
        JsonObject b = reply("login_pending_message", true, "200", "");
        b.add("returnData", take(a, "login_pending_message"));
        conn.send(b.toString());
        for (String ev : new String[]{"login_pending_read_acknowledgment", "login_pending_receive_acknowledgment", "login_pending_missed_call"}) {
            b = reply(ev, true, "200", "");
            b.add("data", take(a, ev));
            conn.send(b.toString());
        }
        b = reply("login_pending_events", true, "200", "");
        JsonObject data = new JsonObject();
        data.add("otherEventObj", take(a, "login_pending_events"));
        b.add("data", data);
        conn.send(b.toString());
        b = reply("login_delete_msg_event", true, "200", "");
        data = new JsonObject();
        data.add("deletemsg", take(a, "deletemsg"));
        data.add("deleteRoom", take(a, "deleteRoom"));
        b.add("data", data);
        conn.send(b.toString());
    }

    private JsonArray take(Account a, String bundle) {
        synchronized (a.pending) {
            JsonArray items = a.pending.remove(bundle);
            return items == null ? new JsonArray() : items;
        }
    }

    JsonObject userInfo(Account a) {
        JsonObject d = new JsonObject();
        d.addProperty("id", a.memberId);
        d.addProperty("phone", a.countryId + "-" + a.phone);
        d.addProperty("nickName", a.nickName);
        d.addProperty("displayName", a.displayName);
        d.addProperty("awayStatus", a.awayStatus);
        d.addProperty("icon", a.icon);
        d.addProperty("userLevel", a.userLevel);
        return d;
    }

    public static JsonObject reply(String ev, boolean status, String code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("ev", ev);
        r.addProperty("status", status);
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        return r;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String sha256(byte[] data) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) s.append(String.format("%02x", b));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** POST /api/<action> with form fields; the caller's token comes as "hashing". */
    private void api(HttpExchange x) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) form.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        String action = x.getRequestURI().getPath().substring("/api/".length());
        boolean known = form.get("hashing") != null && accounts.values().stream().anyMatch(a -> form.get("hashing").equals(a.token));
        JsonObject r;
        if (!known) r = reply(action, false, "121", "Not logged in");
        else if ("get_user_info".equals(action)) {
            Account a = accounts.get(form.get("countryid") + "-" + form.get("phoneno"));
            r = a == null ? reply(action, false, "134", "User not found") : reply(action, true, "200", "");
            if (a != null) r.add("data", userInfo(a));
        } else r = reply(action, false, "404", "Unknown action");
        respond(x, 200, r.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** GET /files/<name>: the files that replies point to; PUT stores one (the S3 bucket "files", see Storage). */
    private void files(HttpExchange x) throws IOException {
        File f = new File(filesDir, x.getRequestURI().getPath().substring("/files/".length()));
        if (!f.getCanonicalPath().startsWith(filesDir.getCanonicalPath() + File.separator)) respond(x, 404, new byte[0]);
        else if ("PUT".equals(x.getRequestMethod())) Storage.put(x, f);
        else if (!f.isFile()) respond(x, 404, new byte[0]);
        else respond(x, 200, Files.readAllBytes(f.toPath()));
    }

    /** GET /push/<device token>: the push stand-in hands over (and forgets) the pushes kept for that device. */
    private void push(HttpExchange x) throws IOException {
        String token = x.getRequestURI().getPath().substring("/push/".length());
        JsonArray out = new JsonArray();
        for (Account a : accounts.values()) {
            if (token.equals(a.dvcToken)) while (!a.pushes.isEmpty()) out.add(a.pushes.remove(0));
        }
        respond(x, 200, out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void respond(HttpExchange x, int status, byte[] body) throws IOException {
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }
}
