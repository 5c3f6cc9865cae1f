/*
 * Part of the chat-server stand-in: the dashboard's and the contacts' events. The member list and
 * the suspended list are files on the HTTP side that the reply points to, each with a lastUpdate
 * stamp that changes only when the file's content does; the blocked list comes in the reply. When a
 * member joins or renames, the members online get their new list as "member_list_updated".
 */
package com.garnotor.chatserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

final class DashboardEvents {
    /** Per list file: its last content and the stamp of that content. */
    private final Map<String, String> contents = new HashMap<>();
    private final Map<String, Long> stamps = new HashMap<>();
    private final ChatServer s;

    private DashboardEvents(ChatServer s) {
        this.s = s;
    }

    static void register(ChatServer s) {
        DashboardEvents d = new DashboardEvents(s);
        s.on("get_member_list", (conn, a, in) -> conn.send(d.listReply("get_member_list", a, "members", o -> !o.suspended).toString()));
        s.membersChanged = () -> {
            for (ChatServer.Account o : s.accounts.values()) {
                org.java_websocket.WebSocket w = o.socket;
                try {
                    if (w != null && w.isOpen()) w.send(d.listReply("member_list_updated", o, "members", m -> !m.suspended).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        s.on("get_suspended_list", (conn, a, in) -> conn.send(d.listReply("get_suspended_list", a, "suspended", o -> o.suspended).toString()));
        s.on("get_blocked_list", (conn, a, in) -> {
            JsonObject r = ChatServer.reply("get_blocked_list", a != null, a != null ? "200" : "121", "");
            JsonArray data = new JsonArray();
            if (a != null) for (ChatServer.Account b : a.blocked) {
                JsonObject m = new JsonObject();
                m.addProperty("phone", b.countryId + "-" + b.phone);
                m.addProperty("blockedUserId", b.memberId);
                data.add(m);
            }
            r.add("data", data);
            conn.send(r.toString());
        });
        // the room is opened with the member of this number
        s.on("chat_from_contact", (conn, a, in) -> {
            ChatServer.Account b = s.accounts.get(ChatServer.str(in, "countryid") + "-" + ChatServer.str(in, "phoneno"));
            JsonObject r = ChatServer.reply("chat_from_contact", b != null, b != null ? "200" : "136", b != null ? "" : "User not found");
            if (b != null) {
                JsonObject data = new JsonObject();
                data.addProperty("phone", b.countryId + "-" + b.phone);
                r.add("data", data);
            }
            r.add("callback", in.get("callback"));
            conn.send(r.toString());
        });
    }

    /** Writes the list of every other member that [keep] selects and answers with its address. */
    private synchronized JsonObject listReply(String ev, ChatServer.Account a, String name, Predicate<ChatServer.Account> keep) throws Exception {
        if (a == null) return ChatServer.reply(ev, false, "121", "Not logged in");
        JsonArray hosts = new JsonArray(), members = new JsonArray();
        s.accounts.values().stream().filter(o -> o != a && keep.test(o))
                .sorted((x, y) -> x.memberId - y.memberId).forEach(o -> {
                    JsonObject m = new JsonObject();
                    m.addProperty("id", o.memberId);
                    m.addProperty("phone", o.countryId + "-" + o.phone);
                    m.addProperty("nickname", o.nickName);
                    m.addProperty("icon", o.icon);
                    (o.userLevel == 1 ? hosts : members).add(m);
                });
        JsonObject list = new JsonObject();
        list.add("dataHost", hosts);
        list.add("dataMember", members);
        list.addProperty("url", ""); // icons are whole addresses
        String file = name + "-" + a.memberId + ".json", content = list.toString();
        if (!content.equals(contents.get(file))) {
            Files.write(new File(s.filesDir, file).toPath(), content.getBytes(StandardCharsets.UTF_8));
            contents.put(file, content);
            stamps.put(file, Math.max(System.currentTimeMillis(), stamps.getOrDefault(file, 0L) + 1));
        }
        JsonObject r = ChatServer.reply(ev, true, "200", "");
        r.addProperty("data", s.httpBase() + "files/" + file);
        r.addProperty("lastUpdate", stamps.get(file));
        return r;
    }
}
