/*
 * The web client, for the host (see Start's "web"): another program, whose web side is played in the
 * device's process because the WebRTC stand-in pairs peers only within one JVM. It opens a web client
 * on the chat server (web_qr), writes its QR image of {socket_id, qrcode} and names it in the setting
 * codescanner.image, the frame that the device's camera sees; it answers the app's offer and
 * candidates, and prints what reaches the web side: authorize_web and each data-channel message.
 */
package com.garnotor.host;

import com.example.voicecalltest.AppSdpObserver;
import com.example.voicecalltest.PeerConnectionObserver;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import javax.imageio.ImageIO;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;

/**
 * Each chat-server message is parsed as JSON and dispatched on its "ev" field, and any failure
 * while handling one is printed while the socket stays open. The call order runs from onOpen's
 * web_qr request to the QR reply, then to an offer, which builds the one peer, and then to
 * candidates, which go to the peer that the latest offer created. Outgoing signals share one
 * shape, {"ev": name, key: object}, which send builds from json.
 */
class WebClient extends WebSocketClient {
    private PeerConnection peer;

    WebClient() {
        super(URI.create(System.getProperty("chat.socket.url")));
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        send(json("ev", "web_qr").toString());
    }

    @Override
    public void onMessage(String message) {
        JsonObject in = JsonParser.parseString(message).getAsJsonObject();
        try {
            switch (in.get("ev").getAsString()) {
                case "web_qr":
                    JsonObject code = json("socket_id", in.get("socket_id").getAsString());
                    code.addProperty("qrcode", in.get("qrcode").getAsString());
                    BitMatrix matrix = new QRCodeWriter().encode(code.toString(), BarcodeFormat.QR_CODE, 300, 300);
                    BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
                    for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
                    File file = File.createTempFile("web-qr", ".png");
                    file.deleteOnExit();
                    ImageIO.write(image, "png", file);
                    System.setProperty("codescanner.image", file.getPath());
                    System.out.println("Web: shows its QR code (" + file + "), which the camera sees");
                    break;
                case "authorize_web":
                    System.out.println("Web: authorize_web, nickname " + in.getAsJsonObject("data").get("nickName").getAsString());
                    break;
                case "websignal_offer":
                    answer(in.getAsJsonObject("offer").get("sdp").getAsString());
                    break;
                case "websignal_candidate":
                    JsonObject c = in.getAsJsonObject("candidate");
                    peer.addIceCandidate(new IceCandidate(c.get("sdpMid").getAsString(), c.get("sdpMLineIndex").getAsInt(), c.get("candidate").getAsString()));
                    break;
                default: System.out.println("Web: " + message);
            }
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
    }

    /** A peer of the WebRTC stand-in answers the app's offer; its candidate goes back, its data channel prints. */
    private void answer(String offer) {
        peer = PeerConnectionFactory.builder().createPeerConnectionFactory().createPeerConnection(Collections.emptyList(), new PeerConnectionObserver() {
            @Override
            public void onIceCandidate(IceCandidate mine) {
                JsonObject c = json("candidate", mine.sdp);
                c.addProperty("sdpMid", mine.sdpMid);
                c.addProperty("sdpMLineIndex", mine.sdpMLineIndex);
                send("websignal_candidate", "candidate", c);
            }

            @Override
            public void onDataChannel(DataChannel channel) {
                channel.registerObserver(new DataChannel.Observer() {
                    public void onBufferedAmountChange(long previousAmount) { }

                    public void onStateChange() { }

                    public void onMessage(DataChannel.Buffer buffer) {
                        System.out.println("Web, data channel: " + StandardCharsets.UTF_8.decode(buffer.data));
                    }
                });
            }
        });
        peer.setRemoteDescription(new AppSdpObserver(), new SessionDescription(SessionDescription.Type.OFFER, offer));
        peer.createAnswer(new AppSdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription answer) {
                peer.setLocalDescription(new AppSdpObserver(), answer);
                JsonObject a = json("type", "answer");
                a.addProperty("sdp", answer.description);
                send("websignal_answer", "answer", a);
            }
        }, new MediaConstraints());
    }

    private void send(String ev, String key, JsonObject value) {
        JsonObject out = json("ev", ev);
        out.add(key, value);
        send(out.toString());
    }

    private static JsonObject json(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    @Override
    public void onClose(int code, String reason, boolean remote) { }

    @Override
    public void onError(Exception e) {
        e.printStackTrace(System.out);
    }
}
