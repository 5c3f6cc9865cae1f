/*
 * Stand-in for the chat server's file messages (part of the ChatServer stand-in): once a chat file
 * is in storage (upload_confirm, case "image", name = its storage key), it becomes a message of the
 * room whose content is the file's URL on the HTTP side, sent as send_msg sends a text: the sender
 * gets the acknowledgement, the other members receive_msg.
 */
package com.garnotor.chatserver;

import com.google.gson.JsonObject;
import java.io.File;

public class AttachEvents {
    static void register(ChatServer s) {
        s.on("upload_confirm/image", (conn, from, in) -> {
            String key = ChatServer.str(in, "name");
            if (from == null || key == null || !new File(s.filesDir, key).isFile()) {
                conn.send(ChatServer.reply("upload_confirm", false, "134", "No such file").toString());
                return;
            }
            JsonObject message = new JsonObject();
            message.add("type", in.get("type"));
            message.addProperty("content", s.httpBase() + "files/" + key);
            message.add("attachText", in.get("attachText"));
            message.add("replyChatHash", in.get("replyChatHash"));
            JsonObject send = in.deepCopy();
            send.add("message", message);
            s.handlers.get("send_msg").handle(conn, from, send);
        });
    }
}
