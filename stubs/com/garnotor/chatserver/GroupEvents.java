/*
 * Part of the chat-server stand-in: groups (rooms of type 2 in ChatServer.rooms) with their members,
 * hosts and muted members, and the contact rules (block, suspend, mute notifications). Every group
 * reply and push carries the room's snapshot in "data", which each device stores; the member an
 * action targets is told with <ev>_u, the other members with <ev>_4u. refusal() says who may not
 * send a message.
 */
package com.garnotor.chatserver;

import com.garnotor.chatserver.ChatServer.Account;
import com.garnotor.chatserver.ChatServer.Room;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import org.java_websocket.WebSocket;

/**
 * Each event name is bound in register to a handler that works on the shared ChatServer's accounts
 * and rooms. Most group handlers first look up the room with room(), which already sends the 145
 * refusal. They then check the sender's tier or the member limit and change the Room's member,
 * tier and muted collections. Finally they answer the sender with snapshot() and push the same
 * snapshot through tell(), whose deliver() call names "login_pending_events".
 */
final class GroupEvents {
    /** Codes: 134 user not found or blocked, 145 no such group (or not in it), 180 member limit, 111 suspended. */
    static final String NOT_ALLOWED = "150", MUTED = "146";

    private final ChatServer s;

    private GroupEvents(ChatServer s) {
        this.s = s;
    }

    /** Why [from] may not send to [room] (an error code), or null. */
    static String refusal(Account from, Room room) {
        if (from.suspended) return "111";
        if (!room.members.contains(from)) return "145";
        if (room.muted.contains(from)) return MUTED;
        for (Account other : room.members) if (room.type == 1 && other != from && other.blocked.contains(from)) return "134";
        return null;
    }

    /** Most members a group may have (setting chatserver.groupLimit). */
    private static int limit() {
        return Integer.getInteger("chatserver.groupLimit", 256);
    }

    static void register(ChatServer s) {
        GroupEvents g = new GroupEvents(s);
        s.on("group_create", (conn, a, in) -> g.create(conn, a, in));
        s.on("group_update_info", (conn, a, in) -> g.act(conn, a, in, false, null, (room, t) -> {
            if ("name".equals(ChatServer.str(in, "type"))) room.name = ChatServer.str(in, "value");
            else room.about = ChatServer.str(in, "value");
        }));
        s.on("group_add_admin", (conn, a, in) -> g.act(conn, a, in, true, g.target(in), (room, t) -> room.tier2.add(t)));
        s.on("group_remove_admin", (conn, a, in) -> g.act(conn, a, in, true, g.target(in), (room, t) -> room.tier2.remove(t)));
        s.on("group_mute_member", (conn, a, in) -> g.act(conn, a, in, false, g.target(in), (room, t) -> room.muted.add(t)));
        s.on("group_unmute_member", (conn, a, in) -> g.act(conn, a, in, false, g.target(in), (room, t) -> room.muted.remove(t)));
        s.on("group_remove_user", (conn, a, in) -> g.act(conn, a, in, false, g.target(in), GroupEvents::leave));
        s.on("group_left", (conn, a, in) -> {
            Room room = g.room(conn, a, in);
            if (room == null) return;
            leave(room, a);
            JsonObject r = ChatServer.reply("group_left", true, "200", "");
            r.addProperty("roomHash", room.hash);
            r.add("data", snapshot(room));
            conn.send(r.toString());
            g.tell(room.members, "group_left_4u", room, null);
        });
        s.on("group_add_users", (conn, a, in) -> g.addUsers(conn, a, in));
        s.on("upload_confirm/groupProfile", (conn, a, in) -> {
            Room room = g.room(conn, a, in);
            if (room == null || !(room.tier1.contains(a) || room.tier2.contains(a))) return;
            room.icon = s.httpBase() + "files/" + ChatServer.str(in, "name");
            conn.send(ChatServer.reply("upload_confirm", true, "200", "").toString());
            for (Account m : room.members) {
                JsonObject e = ChatServer.reply("group_image_change", true, "200", "");
                e.addProperty("roomHash", room.hash);
                e.addProperty("icon", room.icon);
                e.addProperty("changeBy", a.countryId + "-" + a.phone);
                s.deliver(m, e, "login_pending_events");
            }
        });
        s.on("mute_notify", (conn, a, in) -> {
            JsonObject r = ChatServer.reply("mute_notify", a != null, a != null ? "200" : "121", "");
            JsonObject data = new JsonObject();
            if (in.has("roomHash")) data.add("roomHash", in.get("roomHash"));
            else data.addProperty("targetPhoneNo", ChatServer.str(in, "targetcountryid") + "-" + ChatServer.str(in, "targetphoneno"));
            data.addProperty("mute", "on".equals(ChatServer.str(in, "muteNotify")));
            r.add("data", data);
            r.add("callback", in.get("callback"));
            conn.send(r.toString());
        });
        s.on("block_user", (conn, a, in) -> {
            Account t = s.accounts.get(ChatServer.str(in, "countryid") + "-" + ChatServer.str(in, "phoneno"));
            JsonObject r = a == null || t == null ? ChatServer.reply("block_user", false, "134", "User not found") : ChatServer.reply("block_user", true, "200", "");
            if (r.get("status").getAsBoolean()) {
                if ("1".equals(ChatServer.str(in, "case"))) a.blocked.add(t);
                else a.blocked.remove(t);
            }
            r.add("callback", in.get("callback"));
            conn.send(r.toString());
        });
        s.on("suspend", (conn, a, in) -> g.suspend(conn, a, in, true));
        s.on("unsuspend", (conn, a, in) -> g.suspend(conn, a, in, false));
    }

    private interface Change {
        void apply(Room room, Account target);
    }

    private Account target(JsonObject in) {
        return s.accounts.get(ChatServer.str(in, "countryid") + "-" + ChatServer.str(in, "phoneno"));
    }

    /** The group of the event's roomHash if [a] is in it, else null (after a refusal). */
    private Room room(WebSocket conn, Account a, JsonObject in) {
        Room room = s.rooms.get(String.valueOf(ChatServer.str(in, "roomHash")));
        if (room != null && room.type == 2 && a != null && room.members.contains(a)) return room;
        conn.send(ChatServer.reply(ChatServer.str(in, "ev"), false, "145", "Group not found").toString());
        return null;
    }

    /**
     * A host's action on the group (tier 1 only when [tier1Only]); a [target] must be a member who
     * is not a tier-1 host. The sender gets the reply, the target <ev>_u, the others <ev>_4u.
     */
    private void act(WebSocket conn, Account a, JsonObject in, boolean tier1Only, Account target, Change change) {
        String ev = ChatServer.str(in, "ev");
        Room room = room(conn, a, in);
        if (room == null) return;
        boolean host = room.tier1.contains(a) || !tier1Only && room.tier2.contains(a);
        boolean targetOk = !in.has("phoneno") || target != null && room.members.contains(target) && !room.tier1.contains(target);
        if (!host || !targetOk) {
            conn.send(ChatServer.reply(ev, false, host ? "134" : NOT_ALLOWED, host ? "User not found" : "Not allowed").toString());
            return;
        }
        List<Account> before = new ArrayList<>(room.members);
        change.apply(room, target);
        JsonObject r = ChatServer.reply(ev, true, "200", "");
        r.add("data", snapshot(room));
        conn.send(r.toString());
        before.remove(a);
        if (target != null && before.remove(target)) tell(List.of(target), ev + "_u", room, null);
        tell(before, ev + "_4u", room, null);
    }

    private static void leave(Room room, Account t) {
        if (room.members.remove(t)) room.former.add(t);
        room.tier1.remove(t);
        room.tier2.remove(t);
        room.muted.remove(t);
    }

    /** Sends the group's snapshot as [ev] to each of [to] but [except]. */
    private void tell(Collection<Account> to, String ev, Room room, Account except) {
        for (Account m : to) {
            if (m == except) continue;
            JsonObject e = ChatServer.reply(ev, true, "200", "");
            e.add("data", snapshot(room));
            s.deliver(m, e, "login_pending_events");
        }
    }

    private List<Account> accounts(JsonElement list, WebSocket conn, String ev) {
        List<Account> found = new ArrayList<>();
        if (list != null) for (JsonElement e : list.getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            Account m = s.accounts.get(ChatServer.str(p, "countryid") + "-" + ChatServer.str(p, "phoneno"));
            if (m != null) found.add(m);
            else if (ev != null) {
                JsonObject r = ChatServer.reply(ev, false, "134", "User not found");
                r.addProperty("callback", ChatServer.str(p, "countryid") + "-" + ChatServer.str(p, "phoneno"));
                conn.send(r.toString());
            }
        }
        return found;
    }

    private void create(WebSocket conn, Account a, JsonObject in) {
        if (a == null) return;
        List<Account> members = accounts(in.get("participants"), conn, null);
        members.remove(a);
        members.add(0, a);
        String code = a.userLevel != 1 ? NOT_ALLOWED : members.size() > limit() ? "180" : null;
        if (code != null) {
            conn.send(ChatServer.reply("group_create", false, code, "Cannot create the group").toString());
            return;
        }
        byte[] seed = new byte[32];
        new SecureRandom().nextBytes(seed);
        Room room = new Room(ChatServer.sha256(seed), 2);
        room.name = ChatServer.str(in, "groupname");
        room.creator = a;
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        room.created = iso.format(new Date());
        if (in.has("image") && in.getAsJsonObject("image").has("key"))
            room.icon = s.httpBase() + "files/" + ChatServer.str(in.getAsJsonObject("image"), "key");
        room.members.addAll(members);
        for (Account m : members) if (m.userLevel == 1) room.tier1.add(m);
        s.rooms.put(room.hash, room);
        JsonObject r = ChatServer.reply("group_create", true, "200", "");
        r.add("data", snapshot(room));
        conn.send(r.toString());
        tell(room.members, "group_create_4u", room, a);
    }

    private void addUsers(WebSocket conn, Account a, JsonObject in) {
        Room room = room(conn, a, in);
        if (room == null) return;
        List<Account> added = accounts(in.get("users"), conn, "group_add_user");
        added.removeAll(room.members);
        String code = !room.tier1.contains(a) ? NOT_ALLOWED : room.members.size() + added.size() > limit() ? "180" : null;
        if (code != null) {
            conn.send(ChatServer.reply("group_add_users", false, code, "Cannot add").toString());
            return;
        }
        List<Account> before = new ArrayList<>(room.members);
        before.remove(a);
        room.members.addAll(added);
        for (Account m : added) if (m.userLevel == 1) room.tier1.add(m);
        JsonObject r = ChatServer.reply("group_add_users", true, "200", "");
        r.add("data", snapshot(room));
        conn.send(r.toString());
        tell(added, "group_add_user_u", room, null);
        tell(before, "group_add_user_4u", room, null);
    }

    /** A level-1 member suspends or lifts the suspension of a level-0 member; everyone is told. */
    private void suspend(WebSocket conn, Account a, JsonObject in, boolean on) {
        String ev = on ? "suspend" : "unsuspend";
        Account t = s.accounts.get(ChatServer.str(in, "targetcountryid") + "-" + ChatServer.str(in, "targetphoneno"));
        String code = a == null || a.userLevel != 1 ? NOT_ALLOWED : t == null || t.userLevel == 1 ? "111" : null;
        JsonObject r = ChatServer.reply(ev, code == null, code == null ? "200" : code, "");
        r.add("callback", in.get("callback"));
        conn.send(r.toString());
        if (code != null) return;
        t.suspended = on;
        for (Account m : s.accounts.values()) {
            if (m == a) continue;
            JsonObject e = ChatServer.reply(m == t && on ? "suspend_u" : ev + "_4u", true, "200", "");
            e.addProperty("phoneno", t.countryId + "-" + t.phone);
            s.deliver(m, e, "login_pending_events");
        }
    }

    private static JsonArray phones(Collection<Account> list) {
        JsonArray a = new JsonArray();
        for (Account m : list) a.add(m.countryId + "-" + m.phone);
        return a;
    }

    static JsonObject snapshot(Room room) {
        JsonObject d = new JsonObject();
        d.addProperty("roomHash", room.hash);
        d.addProperty("groupname", room.name);
        d.addProperty("about", room.about);
        d.addProperty("icon", room.icon);
        d.addProperty("created", room.created);
        d.addProperty("creator", room.creator == null ? null : room.creator.countryId + "-" + room.creator.phone);
        JsonArray users = new JsonArray();
        for (Account m : room.members) {
            JsonObject u = new JsonObject();
            u.addProperty("countryid", m.countryId);
            u.addProperty("phoneno", m.phone);
            u.addProperty("nickname", m.nickName);
            u.addProperty("userLevel", m.userLevel);
            users.add(u);
        }
        d.add("users", users);
        d.add("tier1", phones(room.tier1));
        d.add("tier2", phones(room.tier2));
        d.add("muted", phones(room.muted));
        return d;
    }
}
