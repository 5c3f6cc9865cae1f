/*
 * Stand-in for the S3 storage the app uploads to (part of the chat-server stand-in): a path-style
 * PUT /files/<key> (bucket "files") stores the object into the stand-in's files folder, where
 * GET /files/<key> serves it back. The body may come in the aws-chunked framing of signed
 * streaming uploads; the reply carries the object's MD5 as its ETag, which the client checks.
 */
package com.garnotor.chatserver;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.MessageDigest;

class Storage {
    /** Stores the request body as [f]; answers 200 with the ETag. */
    static void put(HttpExchange x, File f) throws IOException {
        String sha = x.getRequestHeaders().getFirst("x-amz-content-sha256");
        byte[] body = sha != null && sha.startsWith("STREAMING-") ? unchunk(x.getRequestBody()) : x.getRequestBody().readAllBytes();
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), body);
        StringBuilder md5 = new StringBuilder("\"");
        try {
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) md5.append(String.format("%02x", b));
        } catch (Exception e) {
            throw new IOException(e);
        }
        x.getResponseHeaders().add("ETag", md5.append('"').toString());
        x.sendResponseHeaders(200, -1);
        x.close();
    }

    /** aws-chunked: "<hex size>;chunk-signature=...\r\n<data>\r\n" until a chunk of size 0. */
    private static byte[] unchunk(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (true) {
            StringBuilder line = new StringBuilder();
            for (int c; (c = data.read()) != '\n'; ) {
                if (c < 0) return out.toByteArray();
                line.append((char) c);
            }
            int size = Integer.parseInt(line.toString().split(";")[0].trim(), 16);
            if (size == 0) return out.toByteArray();
            byte[] chunk = new byte[size];
            data.readFully(chunk);
            out.write(chunk);
            data.readFully(new byte[2]);
        }
    }
}
