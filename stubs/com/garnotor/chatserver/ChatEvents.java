/*
 * Stand-in for the chat server's message events (part of the ChatServer stand-in): private rooms
 * made by the first message, sending with acknowledgement, delivery to the room's other members
 * (now, or in their next login bundle), received and read receipts, pages of a room's messages,
 * deletes (for me, for everyone, whole rooms, history), forwards and online status.
 * A message's record (in Room.messages): chatHash, sender ("cc-phone"), senderNickName, created
 * (ms), roomHash, targettype, isNewRoom, message {type, content, attachText, replyChatHash,
 * replyChat, isForward, oriSender}, delete_time once deleted, hiddenFor (phones it is deleted for).
 */
package com.garnotor.chatserver;

import com.garnotor.chatserver.ChatServer.Account;
import com.garnotor.chatserver.ChatServer.Room;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import org.java_websocket.WebSocket;

public class ChatEvents {
    static final int PAGE = 20;
    private static final SecureRandom random = new SecureRandom();

    static void register(ChatServer s) {
        s.on("send_msg", (conn, from, in) -> {
            Room r = room(s, from, in);
            if (r == null) {
                conn.send(ChatServer.reply("send_msg", false, "134", "No such room").toString());
                return;
            }
            // muted, suspended or blocked senders are refused
            String refused = GroupEvents.refusal(from, r);
            if (refused != null) {
                conn.send(ChatServer.reply("send_msg", false, refused, "Cannot send").toString());
                return;
            }
            JsonObject rec = store(r, from, in.getAsJsonObject("message"));
            JsonObject data = new JsonObject();
            data.add("chatHash", rec.get("chatHash"));
            data.add("serverReceived", rec.get("created"));
            data.add("senderroomid", in.get("senderroomid"));
            data.add("senderchatid", in.get("senderchatid"));
            JsonObject ack = ChatServer.reply("send_msg", true, "200", "");
            ack.add("data", data);
            conn.send(ack.toString());
            deliverMessage(s, r, from, rec);
        });
        s.on("receive_msg_acknowledge", (conn, from, in) -> receipt(s, conn, from, in, "receive_msg_acknowledge",
                "receiver_receive_message", "login_pending_receive_acknowledgment"));
        s.on("read_msg_acknowledge", (conn, from, in) -> receipt(s, conn, from, in, "read_msg_acknowledge",
                "receiver_read_message", "login_pending_read_acknowledgment"));
        s.on("read_msg_acknowledge_bundle", (conn, from, in) -> {
            Room r = room(s, from, in);
            JsonObject out = event("read_msg_acknowledge_bundle", ChatServer.str(in, "chatHash"), from);
            out.addProperty("status", r != null);
            conn.send(out.toString());
            if (r != null) for (Account m : r.members) {
                if (m != from) s.deliver(m, event("receiver_read_message_bundle", ChatServer.str(in, "chatHash"), from),
                        "login_pending_read_acknowledgment");
            }
        });
        s.on("msg_by_room", (conn, from, in) -> {
            Room r = room(s, from, in);
            JsonObject out = ChatServer.reply("msg_by_room", r != null, r != null ? "200" : "134", "");
            out.add("callback", in.get("callback"));
            out.add("chatHash", in.get("chatHash"));
            out.addProperty("limit", PAGE);
            JsonArray items = new JsonArray();
            if (r != null) {
                out.addProperty("roomHash", r.hash);
                List<JsonObject> visible = new ArrayList<>();
                for (JsonObject rec : r.messages) if (!hidden(rec, from)) visible.add(rec);
                int end = visible.size();
                for (int i = 0; i < visible.size(); i++) {
                    if (visible.get(i).get("chatHash").getAsString().equals(ChatServer.str(in, "chatHash"))) end = i;
                }
                for (int i = end - 1; i >= Math.max(0, end - PAGE); i--) items.add(item(s, r, visible.get(i), from, null));
            }
            out.add("returnData", items);
            conn.send(out.toString());
        });
        s.on("delete_chat_for_me", (conn, from, in) -> {
            JsonObject rec = find(s, ChatServer.str(in, "chatHash"));
            if (rec != null) rec.getAsJsonArray("hiddenFor").add(phone(from));
            JsonObject out = event("delete_chat_for_me", ChatServer.str(in, "chatHash"), from);
            out.addProperty("status", rec != null);
            conn.send(out.toString());
        });
        s.on("delete_msg", (conn, from, in) -> {
            Room r = room(s, from, in);
            JsonObject rec = r == null ? null : find(s, ChatServer.str(in, "chatHash"));
            if (rec == null || !r.hash.equals(ChatServer.str(rec, "roomHash"))) {
                conn.send(ChatServer.reply("delete_msg", false, "134", "No such message").toString());
                return;
            }
            rec.addProperty("delete_time", System.currentTimeMillis());
            conn.send(event("delete_msg", ChatServer.str(rec, "chatHash"), from).toString());
            for (Account m : r.members) {
                if (m != from) s.deliver(m, event("delete_msg_4u", ChatServer.str(rec, "chatHash"), from), "deletemsg");
            }
        });
        // a whole chat: gone for the member; a group deleted by a host is gone for every member
        s.on("delete_room", (conn, from, in) -> {
            Room r = room(s, from, in), left = s.rooms.get(String.valueOf(ChatServer.str(in, "roomHash")));
            // a former member's delete takes the group from that member's list only
            boolean former = r == null && from != null && left != null && left.former.remove(from);
            if (former) r = left;
            JsonObject out = ChatServer.reply("delete_room", r != null, r != null ? "200" : "134", "");
            out.add("callback", in.get("callback"));
            if (r != null) {
                out.addProperty("roomHash", r.hash);
                out.addProperty("type", r.type);
                hideAll(r, from);
                if (r.type == 2 && from.userLevel == 1 && !former) {
                    s.rooms.remove(r.hash);
                    JsonObject data = new JsonObject();
                    data.addProperty("type", r.type);
                    data.addProperty("roomHash", r.hash);
                    for (Account m : r.members) {
                        if (m == from) continue;
                        JsonObject e = ChatServer.reply("delete_room_4u", true, "200", "");
                        e.addProperty("roomHash", r.hash);
                        e.addProperty("type", r.type);
                        e.add("data", data);
                        s.deliver(m, e, "deleteRoom");
                    }
                }
            }
            conn.send(out.toString());
        });
        s.on("clear_room", (conn, from, in) -> {
            Room r = room(s, from, in);
            if (r != null) hideAll(r, from);
            JsonObject out = ChatServer.reply("clear_room", r != null, r != null ? "200" : "134", "");
            out.add("roomHash", in.get("roomHash"));
            out.addProperty("phoneno", phone(from));
            conn.send(out.toString());
        });
        // each message to each target, as a new message of its room (a private room is made when missing)
        s.on("forward_msg", (conn, from, in) -> {
            JsonObject ori = find(s, ChatServer.str(in, "oriChatHash"));
            if (ori == null || from == null) {
                conn.send(ChatServer.reply("forward_msg", false, "134", "No such message").toString());
                return;
            }
            for (JsonElement target : in.getAsJsonArray("forwardTo")) {
                Room r = room(s, from, target.getAsJsonObject());
                if (r == null) continue;
                JsonObject message = ori.getAsJsonObject("message").deepCopy();
                message.remove("replyChat");
                message.remove("replyChatHash");
                message.addProperty("isForward", true);
                message.add("oriSender", ori.get("sender"));
                JsonObject rec = store(r, from, message);
                conn.send(item(s, r, rec, from, "forward_msg").toString());
                deliverMessage(s, r, from, rec);
            }
        });
        s.on("check_user_online_status", (conn, from, in) -> {
            Account a = s.accounts.get(ChatServer.str(in, "targetcountryid") + "-" + ChatServer.str(in, "targetphoneno"));
            conn.send(a == null ? ChatServer.reply("check_user_online_status", false, "134", "User not found").toString()
                    : presenceEvent("check_user_online_status", a).toString());
        });
    }

    static String phone(Account a) {
        return a.countryId + "-" + a.phone;
    }

    private static String newHash() {
        byte[] seed = new byte[32];
        random.nextBytes(seed);
        return ChatServer.sha256(seed);
    }

    /** The private room of the two members, made when missing. */
    public static synchronized Room privateRoom(ChatServer s, Account a, Account b) {
        for (Room r : s.rooms.values()) {
            if (r.type == 1 && r.members.contains(a) && r.members.contains(b)) return r;
        }
        Room r = new Room(newHash(), 1);
        r.members.add(a);
        r.members.add(b);
        s.rooms.put(r.hash, r);
        return r;
    }

    /** The room an event names: a private room by the other member, else a room of the sender by roomHash. */
    static Room room(ChatServer s, Account from, JsonObject in) {
        if (from == null) return null;
        String phone = ChatServer.str(in, "targetphoneno");
        if (phone != null && !"2".equals(ChatServer.str(in, "targettype"))) {
            return privateRoom(s, from, s.account(ChatServer.str(in, "targetcountryid"), phone));
        }
        String hash = ChatServer.str(in, "roomHash");
        Room r = hash == null ? null : s.rooms.get(hash);
        return r != null && r.members.contains(from) ? r : null;
    }

    static JsonObject find(ChatServer s, String chatHash) {
        for (Room r : s.rooms.values()) {
            for (JsonObject rec : r.messages) if (rec.get("chatHash").getAsString().equals(chatHash)) return rec;
        }
        return null;
    }

    private static boolean hidden(JsonObject rec, Account a) {
        return rec.getAsJsonArray("hiddenFor").contains(new JsonPrimitive(phone(a)));
    }

    private static void hideAll(Room r, Account a) {
        for (JsonObject rec : r.messages) if (!hidden(rec, a)) rec.getAsJsonArray("hiddenFor").add(phone(a));
    }

    /** Keeps a new message of the room (a reply carries the message it quotes) and returns its record. */
    public static JsonObject store(Room r, Account from, JsonObject message) {
        JsonObject rec = new JsonObject();
        rec.addProperty("chatHash", newHash());
        rec.addProperty("sender", phone(from));
        rec.addProperty("senderNickName", from.nickName);
        rec.addProperty("created", System.currentTimeMillis());
        rec.addProperty("roomHash", r.hash);
        rec.addProperty("targettype", r.type);
        rec.addProperty("isNewRoom", r.messages.isEmpty() ? 1 : 0);
        JsonObject m = message.deepCopy();
        String replyTo = ChatServer.str(m, "replyChatHash");
        for (JsonObject quoted : r.messages) {
            if (!quoted.get("chatHash").getAsString().equals(replyTo)) continue;
            JsonObject replyChat = new JsonObject();
            for (String key : new String[]{"sender", "targettype", "created", "message"}) replyChat.add(key, quoted.get(key));
            m.add("replyChat", replyChat);
        }
        rec.add("message", m);
        rec.add("hiddenFor", new JsonArray());
        r.messages.add(rec);
        return rec;
    }

    /** Hands the message to every member but its sender, as receive_msg (now or at their next login). */
    public static void deliverMessage(ChatServer s, Room r, Account from, JsonObject rec) {
        for (Account m : r.members) {
            if (m != from) s.deliver(m, item(s, r, rec, m, "receive_msg"), "login_pending_message");
        }
    }

    /**
     * The message as [to] gets it: its own as send_chat (SendChatResponse), another's as receive_msg
     * (ReceivedMessageResponse; a new delivery, ev given, asks for the receipt in "acknowledge").
     */
    static JsonObject item(ChatServer s, Room r, JsonObject rec, Account to, String ev) {
        boolean own = phone(to).equals(ChatServer.str(rec, "sender"));
        JsonObject e = ChatServer.reply(ev != null ? ev : own ? "send_chat" : "receive_msg", true, "200", "");
        for (String key : new String[]{"chatHash", "sender", "senderNickName", "created", "roomHash", "targettype",
                "isNewRoom", "message", "delete_time"}) {
            if (rec.has(key)) e.add(key, rec.get(key));
        }
        if (own && r.type == 1) {
            for (Account m : r.members) if (m != to) e.addProperty("targetPhoneNo", phone(m));
        }
        if ("receive_msg".equals(ev)) {
            JsonObject ack = new JsonObject();
            ack.add("chatHash", rec.get("chatHash"));
            e.add("acknowledge", ack);
        }
        return e;
    }

    /** An event about a message: chatHash, the time, and the member it concerns. */
    private static JsonObject event(String ev, String chatHash, Account from) {
        JsonObject e = ChatServer.reply(ev, true, "200", "");
        e.addProperty("chatHash", chatHash);
        e.addProperty("created", System.currentTimeMillis());
        e.addProperty("phoneno", phone(from));
        return e;
    }

    /** A receipt of one message: answered, and passed to the message's sender. */
    private static void receipt(ChatServer s, WebSocket conn, Account from, JsonObject in, String ev, String relay, String bundle) {
        if (from == null) {
            conn.send(ChatServer.reply(ev, false, "121", "Not logged in").toString());
            return;
        }
        JsonObject rec = find(s, ChatServer.str(in, "chatHash"));
        JsonObject out = event(ev, ChatServer.str(in, "chatHash"), from);
        out.addProperty("status", rec != null);
        conn.send(out.toString());
        Account sender = rec == null ? null : s.accounts.get(ChatServer.str(rec, "sender"));
        if (sender != null && sender != from) s.deliver(sender, event(relay, ChatServer.str(rec, "chatHash"), from), bundle);
    }

    static JsonObject presenceEvent(String ev, Account a) {
        JsonObject e = ChatServer.reply(ev, true, "200", "");
        e.addProperty("onlineStatus", a.socket != null && a.socket.isOpen());
        e.addProperty("userId", a.memberId);
        JsonObject data = new JsonObject();
        data.addProperty("lastSeen", a.lastSeen);
        e.add("data", data);
        return e;
    }

    /** Tells the members who share a room with [a], and are online, that it came or went. */
    static void presence(ChatServer s, Account a) {
        for (Room r : s.rooms.values()) {
            if (!r.members.contains(a)) continue;
            for (Account m : r.members) {
                if (m != a && m.socket != null && m.socket.isOpen()) m.socket.send(presenceEvent("user_online_status", a).toString());
            }
        }
    }
}
