/*
 * Part of the chat-server stand-in: voice-call signalling. The server keeps each call between its
 * signal_call and its end, tells the callee (signalCallYou while online, and a data push to the
 * device token when it has one; a callee busy in another call hears only the push, which the app
 * turns into the second-call choice), relays accept, reject, offer, answer, candidates and leave to the
 * other party, and turns a call the caller left unanswered into a missed call for an absent callee
 * (missed_call_4u in the login_pending_missed_call bundle). Pushes go to Account.pushes, the push
 * stand-in's outbox, from which the host (a test, or a launcher) hands them to the device: to FCM as
 * data entries (each value as text), to HMS as the whole JSON text.
 */
package com.garnotor.chatserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import org.java_websocket.WebSocket;

final class CallEvents {
    private static final class Call {
        final int id = NEXT.incrementAndGet();
        final long created = System.currentTimeMillis();
        ChatServer.Account caller, callee;
        String callerRef;
        boolean accepted;
    }

    private static final AtomicInteger NEXT = new AtomicInteger();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private final ChatServer s;

    private CallEvents(ChatServer s) {
        this.s = s;
    }

    static void register(ChatServer s) {
        CallEvents c = new CallEvents(s);
        s.on("signal_get_stun", (conn, a, in) -> {
            JsonObject r = ChatServer.reply("signal_get_stun", true, "200", "");
            JsonObject stun = new JsonObject();
            JsonArray urls = new JsonArray();
            urls.add(System.getProperty("chatserver.stun", "stun:localhost:3478"));
            stun.add("urls", urls);
            r.add("stun_list", stun);
            conn.send(r.toString());
        });
        s.on("update_device_token", (conn, a, in) -> {
            if (a != null) a.dvcToken = ChatServer.str(in, "dvcToken");
            conn.send(ChatServer.reply("update_device_token", a != null, a != null ? "200" : "121", "").toString());
        });
        s.on("signal_call", c::call);
        s.on("signal_call_accepted", c::accept);
        s.on("signal_call_rejected", (conn, a, in) -> c.end(conn, a, in, "signal_call_rejected", "signalCallRejected"));
        s.on("signal_leave", (conn, a, in) -> c.end(conn, a, in, "signal_leave", "signalLeave"));
        s.on("signal_offer", (conn, a, in) -> c.relay(a, in, "signalOffer", "offer"));
        s.on("signal_answer", (conn, a, in) -> c.relay(a, in, "signalAnswer", "answer"));
        s.on("signal_candidate", (conn, a, in) -> c.relay(a, in, "signalCandidate", "candidate"));
    }

    private ChatServer.Account target(JsonObject in) {
        return s.accounts.get(ChatServer.str(in, "targetcountryid") + "-" + ChatServer.str(in, "targetphoneno"));
    }

    private static boolean online(ChatServer.Account a) {
        WebSocket w = a.socket;
        return w != null && w.isOpen();
    }

    private static String phone(ChatServer.Account a) {
        return a.countryId + "-" + a.phone;
    }

    /** The open call between the two members, either way round. */
    private Call between(ChatServer.Account a, ChatServer.Account b) {
        for (Call call : calls) {
            if ((call.caller == a && call.callee == b) || (call.caller == b && call.callee == a)) return call;
        }
        return null;
    }

    private void call(WebSocket conn, ChatServer.Account from, JsonObject in) {
        ChatServer.Account to = target(in);
        if (from == null || to == null) {
            conn.send(ChatServer.reply("signal_call", false, from == null ? "121" : "134", "User not found").toString());
            return;
        }
        Call call = new Call();
        call.caller = from;
        call.callee = to;
        call.callerRef = ChatServer.str(in, "callback");
        calls.add(call);
        JsonObject r = ChatServer.reply("signal_call", true, "200", "");
        r.addProperty("callback", call.callerRef);
        conn.send(r.toString());
        if (online(to) && calls.stream().noneMatch(o -> o != call && (o.callee == to || o.caller == to))) {
            JsonObject you = ChatServer.reply("signalCallYou", true, "200", "");
            you.addProperty("callId", call.id);
            you.addProperty("name", from.nickName);
            to.socket.send(you.toString());
        }
        if (to.dvcToken != null) {
            JsonObject detail = new JsonObject();
            detail.addProperty("from", phone(from));
            detail.addProperty("to", phone(to));
            detail.addProperty("callID", String.valueOf(call.id));
            detail.addProperty("call_type", "start_call");
            JsonObject push = new JsonObject();
            push.addProperty("push_type", "call");
            push.add("call", detail);
            to.pushes.add(push);
            System.out.println("push -> " + to.dvcToken + ": " + push);
        }
    }

    private void accept(WebSocket conn, ChatServer.Account from, JsonObject in) {
        ChatServer.Account caller = target(in);
        Call call = from == null || caller == null ? null : between(from, caller);
        boolean ok = call != null && call.callee == from && online(caller);
        conn.send(ChatServer.reply("signal_call_accepted", ok, ok ? "200" : "404", ok ? "" : "The call has ended").toString());
        if (!ok) return;
        call.accepted = true;
        JsonObject r = ChatServer.reply("signalCallAccepted", true, "200", "");
        r.addProperty("callback", call.callerRef);
        caller.socket.send(r.toString());
    }

    /** Reject or leave: the call ends; the other side hears [toOther], or keeps a missed call if it is away. */
    private void end(WebSocket conn, ChatServer.Account from, JsonObject in, String ev, String toOther) {
        ChatServer.Account other = target(in);
        Call call = from == null || other == null ? null : between(from, other);
        conn.send(ChatServer.reply(ev, call != null, call != null ? "200" : "404", "").toString());
        if (call == null) return;
        calls.remove(call);
        if (online(other)) {
            JsonObject r = ChatServer.reply(toOther, true, "200", "");
            r.addProperty("callback", other == call.caller ? call.callerRef : String.valueOf(call.id));
            other.socket.send(r.toString());
        } else if (!call.accepted && other == call.callee) {
            JsonObject missed = ChatServer.reply("missed_call_4u", true, "200", "");
            missed.addProperty("callerPhone", phone(call.caller));
            missed.addProperty("callerID", call.caller.memberId);
            missed.addProperty("callID", call.id);
            missed.addProperty("created", String.valueOf(call.created));
            missed.addProperty("ended", String.valueOf(System.currentTimeMillis()));
            s.deliver(other, missed, "login_pending_missed_call");
        }
    }

    /** Offer, answer and candidates go to the other side of the open call as they are. */
    private void relay(ChatServer.Account from, JsonObject in, String ev, String key) {
        ChatServer.Account to = target(in);
        if (from == null || to == null || between(from, to) == null || !online(to)) return;
        JsonObject r = ChatServer.reply(ev, true, "200", "");
        r.add(key, in.get(key));
        r.addProperty("name", ChatServer.str(in, "name"));
        to.socket.send(r.toString());
    }
}
