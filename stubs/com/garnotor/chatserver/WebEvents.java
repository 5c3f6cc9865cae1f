/*
 * Part of the chat-server stand-in: web login by QR code. A web client (another program, a plain
 * WebSocket client) asks for a code with "web_qr" and gets its socket_id and a qrcode, which it
 * shows as a QR image of {socket_id, qrcode}. The app that scans it sends authorize_web with the
 * socket_id and its session; once authorized, the web signalling is relayed between the app
 * (websignal_offer / websignal_candidate with the qrCode) and the web client that holds that code
 * (its websignal_answer / websignal_candidate reach the app as websignal_answer_4u /
 * websignal_candidate_4u).
 */
package com.garnotor.chatserver;

import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.java_websocket.WebSocket;

final class WebEvents {
    private static final class Web {
        final String socketId = hex(), qrCode = hex();
        WebSocket conn;
        ChatServer.Account app;
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private final Map<WebSocket, Web> byConn = new ConcurrentHashMap<>();
    private final Map<String, Web> bySocketId = new ConcurrentHashMap<>();
    private final Map<String, Web> byQr = new ConcurrentHashMap<>();
    private final ChatServer s;

    private WebEvents(ChatServer s) {
        this.s = s;
    }

    static void register(ChatServer s) {
        WebEvents w = new WebEvents(s);
        s.on("web_qr", (conn, a, in) -> {
            Web web = new Web();
            web.conn = conn;
            w.byConn.put(conn, web);
            w.bySocketId.put(web.socketId, web);
            w.byQr.put(web.qrCode, web);
            JsonObject r = ChatServer.reply("web_qr", true, "200", "");
            r.addProperty("socket_id", web.socketId);
            r.addProperty("qrcode", web.qrCode);
            conn.send(r.toString());
        });
        s.on("authorize_web", w::authorize);
        s.on("websignal_offer", (conn, a, in) -> w.toWeb(a, in, "websignal_offer", "offer"));
        s.on("websignal_answer", (conn, a, in) -> w.toApp(conn, in, "websignal_answer_4u", "answer"));
        s.on("websignal_candidate", (conn, a, in) -> {
            if (w.byConn.containsKey(conn)) w.toApp(conn, in, "websignal_candidate_4u", "candidate");
            else w.toWeb(a, in, "websignal_candidate", "candidate");
        });
    }

    private void authorize(WebSocket conn, ChatServer.Account ignored, JsonObject in) {
        ChatServer.Account a = s.accounts.get(ChatServer.str(in, "countryid") + "-" + ChatServer.str(in, "phoneno"));
        Web web = bySocketId.get(String.valueOf(ChatServer.str(in, "socketId")));
        boolean session = a != null && a.token != null && a.token.equals(ChatServer.str(in, "hashing"));
        boolean ok = session && web != null && web.app == null && web.conn.isOpen();
        JsonObject r = ChatServer.reply("authorize_web", ok, ok ? "200" : session ? "404" : "121",
                ok ? "" : session ? "The code has expired" : "Your session has ended, please log in again");
        if (ok) {
            web.app = a;
            r.addProperty("nickname", a.nickName);
            r.addProperty("userId", a.memberId);
            r.addProperty("userLvl", a.userLevel);
            r.addProperty("isNicknameSet", a.nickName == null ? 0 : 1);
            JsonObject toWeb = ChatServer.reply("authorize_web", true, "200", "");
            toWeb.add("data", s.userInfo(a));
            web.conn.send(toWeb.toString());
        }
        conn.send(r.toString());
    }

    /** From the app that the QR's web client authorized, to that web client. */
    private void toWeb(ChatServer.Account from, JsonObject in, String ev, String key) {
        Web web = byQr.get(String.valueOf(ChatServer.str(in, "qrCode")));
        if (from == null || web == null || web.app != from || !web.conn.isOpen()) return;
        JsonObject r = ChatServer.reply(ev, true, "200", "");
        r.add(key, in.get(key));
        web.conn.send(r.toString());
    }

    /** From a web client to the app that authorized it. */
    private void toApp(WebSocket conn, JsonObject in, String ev, String key) {
        Web web = byConn.get(conn);
        WebSocket app = web == null || web.app == null ? null : web.app.socket;
        if (app == null || !app.isOpen()) return;
        JsonObject r = ChatServer.reply(ev, true, "200", "");
        r.add(key, in.get(key));
        app.send(r.toString());
    }

    private static String hex() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
