/*
 * Part of the chat-server stand-in: a small Drive-like endpoint (the part of the Drive v3 REST API
 * that the app's Drive client uses) at /drive/v3/files and /upload/drive/v3/files of the HTTP side,
 * whose address the app's Drive client takes as its root URL. Each user (by the OAuth bearer token) has a folder of files, each file a folder named
 * by its id holding "name" and "content": list, metadata, content (alt=media), and resumable
 * uploads that create a file (POST) or replace its content (PATCH, or POST with the method
 * override header). The folder is the property chatserver.drive, else chatserver-drive in tmp.
 */
package com.garnotor.chatserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

final class DriveEvents {
    private final File root = new File(System.getProperty("chatserver.drive", System.getProperty("java.io.tmpdir") + "/chatserver-drive"));
    /** Open resumable uploads: upload id → the user folder and the file id. */
    private final Map<String, File> uploads = new ConcurrentHashMap<>();

    static void register(ChatServer s) {
        DriveEvents d = new DriveEvents();
        for (String path : new String[]{"/drive/v3/files", "/upload/drive/v3/files"}) s.http.createContext(path, x -> {
            try {
                d.handle(x);
            } catch (Exception e) {
                e.printStackTrace();
                d.send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    private void handle(HttpExchange x) throws IOException {
        String auth = x.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || auth.length() < 8) {
            send(x, 401, "text/plain", "Unauthorized".getBytes(StandardCharsets.UTF_8));
            return;
        }
        File user = new File(root, ChatServer.sha256(auth.substring(7).getBytes(StandardCharsets.UTF_8)));
        String query = String.valueOf(x.getRequestURI().getQuery());
        String method = x.getRequestHeaders().getFirst("X-HTTP-Method-Override");
        if (method == null) method = x.getRequestMethod();
        String id = x.getRequestURI().getPath().replaceFirst("^/(upload/)?drive/v3/files/?", "");
        if (id.contains("/") || id.contains("..")) {
            send(x, 404, "text/plain", new byte[0]);
        } else if (method.equals("GET") && id.isEmpty()) {
            JsonArray files = new JsonArray();
            File[] dirs = user.listFiles(File::isDirectory);
            if (dirs != null) {
                Arrays.sort(dirs, Comparator.comparingLong((File f) -> new File(f, "content").lastModified()).reversed());
                for (File dir : dirs) files.add(metadata(dir));
            }
            JsonObject r = new JsonObject();
            r.add("files", files);
            json(x, r);
        } else if (method.equals("GET")) {
            File dir = new File(user, id);
            if (!dir.isDirectory()) send(x, 404, "application/json", "{\"error\":{\"code\":404}}".getBytes(StandardCharsets.UTF_8));
            else if (query.contains("alt=media")) send(x, 200, "application/octet-stream", Files.readAllBytes(new File(dir, "content").toPath()));
            else json(x, metadata(dir));
        } else if ((method.equals("POST") || method.equals("PATCH")) && query.contains("uploadType=resumable")) {
            // a new file, or the existing one; its metadata (the name) in the body
            File dir = new File(user, id.isEmpty() ? UUID.randomUUID().toString().replace("-", "") : id);
            if (!id.isEmpty() && !dir.isDirectory()) {
                send(x, 404, "text/plain", new byte[0]);
                return;
            }
            dir.mkdirs();
            String body = new String(body(x), StandardCharsets.UTF_8);
            if (!body.isBlank()) {
                JsonObject meta = JsonParser.parseString(body).getAsJsonObject();
                if (meta.has("name")) Files.write(new File(dir, "name").toPath(), meta.get("name").getAsString().getBytes(StandardCharsets.UTF_8));
            }
            String upload = UUID.randomUUID().toString();
            uploads.put(upload, dir);
            x.getResponseHeaders().set("Location", "http://" + x.getRequestHeaders().getFirst("Host") + "/upload/drive/v3/files?uploadType=resumable&upload_id=" + upload);
            send(x, 200, "application/json", new byte[0]);
        } else if (method.equals("PUT") && query.contains("upload_id=")) {
            File dir = uploads.remove(query.replaceFirst(".*upload_id=([^&]*).*", "$1"));
            if (dir == null) {
                send(x, 404, "text/plain", new byte[0]);
                return;
            }
            Files.write(new File(dir, "content").toPath(), body(x));
            json(x, metadata(dir));
        } else {
            send(x, 400, "text/plain", new byte[0]);
        }
    }

    /** The request's body, unzipped when the client sent it gzip-encoded. */
    private static byte[] body(HttpExchange x) throws IOException {
        boolean gzip = "gzip".equals(x.getRequestHeaders().getFirst("Content-Encoding"));
        return (gzip ? new GZIPInputStream(x.getRequestBody()) : x.getRequestBody()).readAllBytes();
    }

    private static JsonObject metadata(File dir) throws IOException {
        File name = new File(dir, "name"), content = new File(dir, "content");
        JsonObject f = new JsonObject();
        f.addProperty("kind", "drive#file");
        f.addProperty("id", dir.getName());
        f.addProperty("name", name.isFile() ? new String(Files.readAllBytes(name.toPath()), StandardCharsets.UTF_8) : "");
        f.addProperty("size", String.valueOf(content.length()));
        f.addProperty("modifiedTime", Instant.ofEpochMilli(content.isFile() ? content.lastModified() : dir.lastModified()).toString());
        return f;
    }

    private void json(HttpExchange x, JsonObject body) throws IOException {
        send(x, 200, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }
}
