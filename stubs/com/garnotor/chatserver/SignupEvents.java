/*
 * The chat-server stand-in's sign-up and profile events: phone availability by country, TAC codes
 * (SMS is a device, so each code is printed on the console and returned in the reply's test field
 * "tac"), the session token on a confirmed TAC, the nickname, and the upload slots of the S3-like
 * storage (see Storage) with the profile icon. It also serves the country list, made from the
 * app's raw/country, as files/setting/country.json.
 */
package com.garnotor.chatserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * register builds one TAC map, keyed by device id, which both request_tac and confirm_tac use. A
 * device is refused a new TAC while its stored one still has seconds left. confirm_tac then needs
 * that same device's TAC, unexpired and matching the number and code. It removes the TAC, gets the
 * account from ChatServer.account and answers with a new session.
 */
class SignupEvents {
    /** How long a TAC stays valid; a device gets no new one before it expires. */
    static final int TAC_SECONDS = Integer.getInteger("chatserver.tac.seconds", 90);

    /** A TAC sent for a number, by the device that asked. */
    static class Tac {
        final String countryId, phone, code;
        final long expires;

        Tac(String countryId, String phone, String code) {
            this.countryId = countryId;
            this.phone = phone;
            this.code = code;
            expires = System.currentTimeMillis() + TAC_SECONDS * 1000L;
        }

        long secRemaining() {
            return Math.max(0, (expires - System.currentTimeMillis() + 999) / 1000);
        }
    }

    static void register(ChatServer s) throws java.io.IOException {
        Map<String, Tac> tacs = new ConcurrentHashMap<>();
        SecureRandom random = new SecureRandom();
        Set<String> countries = countryList(s);

        s.on("phone_availability", (conn, a, in) -> {
            String phone = ChatServer.str(in, "phoneno");
            JsonObject r = !countries.contains(ChatServer.str(in, "countryid")) ? ChatServer.reply("phone_availability", false, "101", "Unsupported country")
                    : phone == null || !phone.matches("[0-9]{6,12}") ? ChatServer.reply("phone_availability", false, "102", "Invalid phone number")
                    : ChatServer.reply("phone_availability", true, "200", "");
            conn.send(r.toString());
        });
        s.on("request_tac", (conn, a, in) -> {
            String device = String.valueOf(ChatServer.str(in, "deviceid"));
            String countryId = ChatServer.str(in, "countryid"), phone = ChatServer.str(in, "phoneno");
            Tac old = tacs.get(device);
            JsonObject r;
            if (old != null && old.secRemaining() > 0) {
                r = ChatServer.reply("request_tac", false, "133", "Please wait until your previous TAC expires");
                r.addProperty("prevPhoneNum", old.countryId + "-" + old.phone);
                if (old.countryId.equals(countryId) && old.phone.equals(phone)) r.addProperty("oldTac", old.code);
                r.addProperty("secRemaining", old.secRemaining());
            } else {
                Tac tac = new Tac(countryId, phone, String.format("%06d", random.nextInt(1000000)));
                tacs.put(device, tac);
                System.out.println("TAC for +" + countryId + " " + phone + ": " + tac.code + " (valid " + TAC_SECONDS + " s)");
                r = ChatServer.reply("request_tac", true, "200", "");
                r.addProperty("tac", tac.code);
                r.addProperty("secRemaining", tac.secRemaining());
            }
            conn.send(r.toString());
        });
        s.on("confirm_tac", (conn, a, in) -> {
            String device = String.valueOf(ChatServer.str(in, "deviceid"));
            String countryId = ChatServer.str(in, "countryid"), phone = ChatServer.str(in, "phoneno");
            Tac tac = tacs.get(device);
            if (tac == null || tac.secRemaining() == 0 || !tac.countryId.equals(countryId) || !tac.phone.equals(phone)
                    || !tac.code.equals(ChatServer.str(in, "tac"))) {
                conn.send(ChatServer.reply("confirm_tac", false, "134", "Invalid TAC").toString());
                return;
            }
            tacs.remove(device);
            ChatServer.Account account = s.account(countryId, phone);
            account.dvcToken = ChatServer.str(in, "dvcToken");
            JsonObject r = ChatServer.reply("confirm_tac", true, "200", "");
            r.addProperty("userId", account.memberId);
            r.addProperty("hashData", s.newSession(account));
            conn.send(r.toString());
        });
        s.on("store_my_info_display_name", (conn, a, in) -> {
            String name = ChatServer.str(in, "displayName");
            JsonObject r;
            if (a == null) r = ChatServer.reply("store_my_info_display_name", false, "121", "Not logged in");
            else if (name == null || !name.matches("\\p{L}[\\p{L}\\p{N}_. ]{1,29}")) r = ChatServer.reply("store_my_info_display_name", false, "182", "Invalid nickname");
            else if (taken(s, a, name)) {
                r = ChatServer.reply("store_my_info_display_name", false, "124", "Nickname is taken");
                JsonArray suggestions = new JsonArray();
                for (int n = 1; suggestions.size() < 3; n++) if (!taken(s, a, name + n)) suggestions.add(name + n);
                r.add("suggestions", suggestions);
            } else {
                a.nickName = name;
                a.displayName = name;
                r = ChatServer.reply("store_my_info_display_name", true, "200", "");
            }
            conn.send(r.toString());
            if (r.get("status").getAsBoolean()) {
                AccountEvents.tell(s, a, 2);
                s.membersChanged.run();
            }
        });
        // an upload slot in the bucket "files", with session credentials that the stand-in does not check
        s.on("upload_request", (conn, a, in) -> {
            if (a == null) {
                conn.send(ChatServer.reply("upload_request", false, "121", "Not logged in").toString());
                return;
            }
            String name = String.valueOf(ChatServer.str(in, "name"));
            byte[] secret = new byte[64];
            random.nextBytes(secret);
            JsonObject d = new JsonObject();
            d.addProperty("accessKeyId", "STANDIN");
            d.addProperty("secretAccessKey", ChatServer.sha256(java.util.Arrays.copyOf(secret, 32)));
            d.addProperty("sessionToken", ChatServer.sha256(secret));
            d.addProperty("region", "ap-southeast-1");
            d.addProperty("bucket", "files");
            d.addProperty("key", ChatServer.str(in, "case") + "/" + a.memberId + "/" + System.nanoTime() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ""));
            d.addProperty("type", ChatServer.str(in, "type"));
            d.add("callback", in.get("callback"));
            JsonObject r = ChatServer.reply("upload_request", true, "200", "");
            r.add("case", in.get("case"));
            r.add("data", d);
            conn.send(r.toString());
        });
        s.on("upload_confirm/profile", (conn, a, in) -> {
            String key = String.valueOf(ChatServer.str(in, "name"));
            boolean stored = a != null && new File(s.filesDir, key).isFile();
            if (stored) a.icon = s.httpBase() + "files/" + key;
            JsonObject r = ChatServer.reply("upload_confirm", stored, stored ? "200" : "404", stored ? "" : "No such upload");
            r.addProperty("case", "profile");
            if (stored) r.addProperty("icon", a.icon);
            conn.send(r.toString());
            if (stored) AccountEvents.tell(s, a, 1);
        });
    }

    private static boolean taken(ChatServer s, ChatServer.Account me, String name) {
        return s.accounts.values().stream().anyMatch(o -> o != me && name.equalsIgnoreCase(o.nickName));
    }

    /** Writes files/setting/country.json (the Realm fields of the app's CountryModel) and returns the country ids. */
    private static Set<String> countryList(ChatServer s) throws java.io.IOException {
        File source = new File(System.getProperty("chatserver.countries", "src/main/res/raw/country.json"));
        JsonArray list = new JsonArray();
        Set<String> ids = new HashSet<>();
        JsonArray data = JsonParser.parseString(Files.readString(source.toPath())).getAsJsonObject().getAsJsonArray("data");
        for (int i = 0; i < data.size(); i++) {
            JsonObject c = data.get(i).getAsJsonObject(), country = new JsonObject();
            country.addProperty("id", i);
            country.add("name", c.get("en"));
            country.add("code", c.get("abr"));
            country.add("phonecode", c.get("code"));
            country.add("logoUrl", c.get("logoUrl"));
            list.add(country);
            ids.add(c.get("code").getAsString());
        }
        File out = new File(s.filesDir, "setting/country.json");
        out.getParentFile().mkdirs();
        Files.write(out.toPath(), list.toString().getBytes(StandardCharsets.UTF_8));
        return ids;
    }
}
