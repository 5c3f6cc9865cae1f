/*
 * Part of the chat-server stand-in: the account's own details. The away status is stored and
 * echoed back; each change of a member's name (u-event 2), status (3) or profile photo (1) goes to
 * every other member as a "user_event" {evId, data:{phone, ...}}, kept for the login bundle of
 * those who are away.
 */
package com.garnotor.chatserver;

import com.google.gson.JsonObject;

final class AccountEvents {
    static void register(ChatServer s) {
        s.on("store_my_info_away_status", (conn, a, in) -> {
            String status = ChatServer.str(in, "awayStatus");
            if (a == null) {
                conn.send(ChatServer.reply("store_my_info_away_status", false, "121", "Not logged in").toString());
                return;
            }
            a.awayStatus = status;
            JsonObject r = ChatServer.reply("store_my_info_away_status", true, "200", "");
            JsonObject data = new JsonObject();
            data.addProperty("awayStatus", status);
            r.add("data", data);
            conn.send(r.toString());
            tell(s, a, 3);
        });
    }

    /** Tells every other member that [a] changed: 1 the photo, 2 the name, 3 the status. */
    static void tell(ChatServer s, ChatServer.Account a, int evId) {
        JsonObject data = new JsonObject();
        data.addProperty("phone", a.countryId + "-" + a.phone);
        if (evId == 1) data.addProperty("icon", a.icon);
        if (evId == 2) {
            data.addProperty("nickName", a.nickName);
            data.addProperty("displayName", a.displayName);
        }
        if (evId == 3) data.addProperty("awayStatus", a.awayStatus);
        for (ChatServer.Account o : s.accounts.values()) {
            if (o == a) continue;
            JsonObject ev = ChatServer.reply("user_event", true, "200", "");
            ev.addProperty("evId", evId);
            ev.add("data", data);
            s.deliver(o, ev, "login_pending_events");
        }
    }
}
