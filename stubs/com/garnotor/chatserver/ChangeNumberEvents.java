/*
 * The chat-server stand-in's change of a member's phone number: a TAC for the new number (printed on
 * the console and returned in the reply's test field "tac", as SignupEvents does), then the move of
 * the account to the new number with a new session token. The contacts the member chose hear of it
 * (contact_change_phone), and for each room shared with the member, the chosen contacts and every
 * group member (contact_change_phone_4room); members who are away get it on their next login.
 */
package com.garnotor.chatserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ChangeNumberEvents {
    static void register(ChatServer s) {
        Map<ChatServer.Account, SignupEvents.Tac> tacs = new ConcurrentHashMap<>();
        SecureRandom random = new SecureRandom();

        s.on("request_tac_changePhoneNo", (conn, a, in) -> {
            String ev = "request_tac_changePhoneNo";
            JsonObject phone = in.getAsJsonObject("phone"), old = phone.getAsJsonObject("old"), neu = phone.getAsJsonObject("new");
            JsonObject r = refusal(s, ev, a, old, neu);
            if (r == null) {
                SignupEvents.Tac tac = new SignupEvents.Tac(ChatServer.str(neu, "countryid"), ChatServer.str(neu, "phoneno"),
                        String.format("%06d", random.nextInt(1000000)));
                tacs.put(a, tac);
                System.out.println("TAC for +" + tac.countryId + " " + tac.phone + ": " + tac.code);
                r = ChatServer.reply(ev, true, "200", "");
                r.addProperty("tac", tac.code);
            }
            conn.send(r.toString());
        });
        s.on("confirm_tac_changePhoneNo", (conn, a, in) -> {
            String ev = "confirm_tac_changePhoneNo";
            JsonObject phone = in.getAsJsonObject("phone"), old = phone.getAsJsonObject("old"), neu = phone.getAsJsonObject("new");
            JsonObject r = refusal(s, ev, a, old, neu);
            SignupEvents.Tac tac = a == null ? null : tacs.get(a);
            if (r == null && (tac == null || tac.secRemaining() == 0 || !tac.countryId.equals(ChatServer.str(neu, "countryid"))
                    || !tac.phone.equals(ChatServer.str(neu, "phoneno")) || !tac.code.equals(ChatServer.str(in, "tac")))) {
                r = ChatServer.reply(ev, false, "134", "Invalid TAC");
            }
            if (r != null) {
                conn.send(r.toString());
                return;
            }
            tacs.remove(a);
            String oldNum = a.countryId + "-" + a.phone, newNum = tac.countryId + "-" + tac.phone;
            synchronized (s) {
                s.accounts.remove(oldNum);
                a.countryId = tac.countryId;
                a.phone = tac.phone;
                s.accounts.put(newNum, a);
            }
            if (ChatServer.str(in, "dvcToken") != null) a.dvcToken = ChatServer.str(in, "dvcToken");
            r = ChatServer.reply(ev, true, "200", "");
            r.addProperty("hashing", s.newSession(a));
            conn.send(r.toString());

            JsonObject change = new JsonObject();
            change.addProperty("old", oldNum);
            change.addProperty("new", newNum);
            Set<ChatServer.Account> chosen = new HashSet<>();
            JsonObject notify = in.getAsJsonObject("notify");
            if (notify != null && notify.has("phone")) for (JsonElement e : notify.getAsJsonArray("phone")) {
                ChatServer.Account b = s.accounts.get(ChatServer.str(e.getAsJsonObject(), "countryid") + "-" + ChatServer.str(e.getAsJsonObject(), "phoneno"));
                if (b != null && b != a && chosen.add(b)) {
                    JsonObject event = ChatServer.reply("contact_change_phone", true, "200", "");
                    event.add("phone", change);
                    s.deliver(b, event, "login_pending_events");
                }
            }
            for (ChatServer.Room room : s.rooms.values()) {
                if (!room.members.contains(a)) continue;
                for (ChatServer.Account b : room.members) {
                    if (b == a || (room.type != 2 && !chosen.contains(b))) continue;
                    JsonObject event = ChatServer.reply("contact_change_phone_4room", true, "200", "");
                    event.addProperty("roomHash", room.hash);
                    event.add("phone", change);
                    s.deliver(b, event, "login_pending_events");
                }
            }
        });
    }

    /** Why the change from [old] to [neu] is refused, or null: the old number must be the member's, the new one free. */
    private static JsonObject refusal(ChatServer s, String ev, ChatServer.Account a, JsonObject old, JsonObject neu) {
        if (a == null) return ChatServer.reply(ev, false, "121", "Not logged in");
        String phone = ChatServer.str(neu, "phoneno");
        if (!a.countryId.equals(ChatServer.str(old, "countryid")) || !a.phone.equals(ChatServer.str(old, "phoneno"))
                || phone == null || !phone.matches("[0-9]{6,12}")) {
            return ChatServer.reply(ev, false, "102", "Invalid phone number");
        }
        ChatServer.Account other = s.accounts.get(ChatServer.str(neu, "countryid") + "-" + phone);
        if (other != null && other.token != null) return ChatServer.reply(ev, false, "137", "The new number is already registered");
        return null;
    }
}
