/*
 * Tests logging the web client in by QR code, under Robolectric against the in-process chat
 * server. Each test signs an account in on the app, has a web peer fetch a QR code from the
 * server, writes that code as a PNG for the scanner to read as its camera frame, then opens the
 * web screen and runs the service it starts. The first test then plays the browser's WebRTC side
 * and checks that a server event reaches it over the data channel. The second sends no answer and
 * checks that the service stops after ten seconds.
 */
package com.garnotor.chat.jobs

import android.os.Looper
import com.example.voicecalltest.AppSdpObserver
import com.example.voicecalltest.PeerConnectionObserver
import com.garnotor.chat.MyApp
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.home.vm.SplashActivityViewmodel
import com.garnotor.chat.testing.Peer
import com.garnotor.chat.testing.StandIn
import com.garnotor.chat.webzuttelo.GarnotorWebService
import com.garnotor.chat.webzuttelo.ZuttelloWebActivity
import com.garnotor.chatserver.ChatServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import java.nio.charset.StandardCharsets
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription

/** The web client logged in by QR code; the test plays the web side through the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class WebLoginTest {
    /**
     * The server starts once for both tests and sets the system properties the app reads, so it
     * must run before any app is created; the two tests use different phone numbers on this shared
     * server.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Stores the session in SharedPrefs as a finished sign-up would, then runs the splash view
     * model's login and pumps the main looper until mLoginResponse is set, failing after 10 s. The
     * view model is registered on the default EventBus only while login runs.
     */
    private fun login(a: ChatServer.Account) {
        StandIn.storeSession(a)
        val splash = SplashActivityViewmodel(app)
        EventBus.getDefault().register(splash)
        splash.login()
        StandIn.until { splash.mLoginResponse.value != null }
        EventBus.getDefault().unregister(splash)
    }

    /**
     * Nested JsonObject values are added as elements, Numbers as numeric properties, and anything
     * else as its string. For example, sdpMLineIndex 0 stays the number 0, while "status" to true
     * becomes the string "true".
     */
    private fun json(vararg pairs: Pair<String, Any>) = JsonObject().apply {
        for ((k, v) in pairs) if (v is JsonObject) add(k, v) else if (v is Number) addProperty(k, v) else addProperty(k, v.toString())
    }

    /** A web client shows its code as a QR image, which the code-scanner stand-in reads as the camera frame. */
    private fun webClient(a: ChatServer.Account): Pair<Peer, String> {
        val web = Peer(a).connect()
        web.send("web_qr", JsonObject())
        val code = web.await("web_qr")
        // The QR payload is JSON built from the socket_id and qrcode fields of the server's web_qr
        // reply.
        val text = json("socket_id" to code["socket_id"].asString, "qrcode" to code["qrcode"].asString).toString()
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        // Dark modules become black pixels and the rest white, giving a 300x300 image that zxing
        // can read back.
        for (x in 0 until 300) for (y in 0 until 300) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        val file = File.createTempFile("web-qr", ".png").apply { deleteOnExit() }
        ImageIO.write(image, "png", file)
        // The CodeScanner stub checks this property before its string resource; it stays set for
        // the rest of the JVM, and each call replaces it.
        System.setProperty("codescanner.image", file.path)
        return web to code["qrcode"].asString
    }

    /** The Web screen scans; the granted code starts the service, which the host runs. */
    private fun scan(): GarnotorWebService {
        // setup() drives the activity through its lifecycle. The scanner decodes on its own
        // thread, so the test waits for a start request. It peeks so the request is not consumed,
        // then takes it with nextStartedService to build, create and start the service.
        Robolectric.buildActivity(ZuttelloWebActivity::class.java).setup()
        StandIn.until { shadowOf(app).peekNextStartedService() != null }
        return Robolectric.buildService(GarnotorWebService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
    }

    @Test
    fun scannedCodeConnectsTheWebSideAndUpdatesReachIt() {
        val a = StandIn.account("60", "401000001", "alice", 1)
        login(a)
        val (web, qr) = webClient(a)
        scan()
        // After scanning, the app stores the code it read, which must equal the code the server
        // issued.
        assertEquals(qr, SharedPrefs.lastScannedQr)
        assertEquals("alice", web.await("authorize_web").getAsJsonObject("data")["nickName"].asString)

        // the web side answers the app's offer with a peer of the WebRTC stand-in
        val offer = web.await("websignal_offer").getAsJsonObject("offer")
        // Observer callbacks fill these lists while StandIn.until polls them, so they must allow
        // reads during writes.
        val candidates = CopyOnWriteArrayList<IceCandidate>()
        val received = CopyOnWriteArrayList<String>()
        val channels = CopyOnWriteArrayList<DataChannel>()
        val peer = PeerConnectionFactory.builder().createPeerConnectionFactory().createPeerConnection(emptyList(), object : PeerConnectionObserver() {
            override fun onIceCandidate(p0: IceCandidate?) { candidates.add(p0) }
            // The observer is registered before the channel is added, so it is already in place
            // when the test sees the channel and triggers a delivery.
            override fun onDataChannel(p0: DataChannel?) {
                p0!!.registerObserver(object : DataChannel.Observer {
                    override fun onBufferedAmountChange(previousAmount: Long) {}
                    override fun onStateChange() {}
                    override fun onMessage(buffer: DataChannel.Buffer) { received.add(StandardCharsets.UTF_8.decode(buffer.data).toString()) }
                })
                channels.add(p0)
            }
        })
        // The app's offer must be set as the remote description before createAnswer can produce an
        // answer.
        peer.setRemoteDescription(AppSdpObserver(), SessionDescription(SessionDescription.Type.OFFER, offer["sdp"].asString))
        peer.createAnswer(object : AppSdpObserver() {
            override fun onCreateSuccess(p0: SessionDescription?) {
                peer.setLocalDescription(AppSdpObserver(), p0)
                // The answer goes back through the server as websignal_answer, wrapped as {type,
                // sdp}.
                web.send("websignal_answer", json("answer" to json("type" to "answer", "sdp" to p0!!.description)))
            }
        }, MediaConstraints())
        val theirs = web.await("websignal_candidate").getAsJsonObject("candidate")
        peer.addIceCandidate(IceCandidate(theirs["sdpMid"].asString, theirs["sdpMLineIndex"].asInt, theirs["candidate"].asString))
        // The test waits for this peer's own ICE candidates and sends only the first one.
        StandIn.until { candidates.isNotEmpty() }
        val mine = candidates[0]
        web.send("websignal_candidate", json("candidate" to json("candidate" to mine.sdp, "sdpMid" to mine.sdpMid, "sdpMLineIndex" to mine.sdpMLineIndex)))
        StandIn.until { channels.isNotEmpty() }

        // B's device got A's message: the receipt reaches the web side over the data channel
        StandIn.server.deliver(a, json("ev" to "receiver_receive_message", "status" to true, "chatHash" to "hash-1",
            "phoneno" to "60-401000002", "created" to "1"), "login_pending_events")
        // The server delivers the event to account a under login_pending_events, and the first
        // string on the data channel must carry the same ev with chatHash inside data.
        StandIn.until { received.isNotEmpty() }
        val update = JsonParser.parseString(received[0]).asJsonObject
        assertEquals("receiver_receive_message", update["ev"].asString)
        assertEquals("hash-1", update.getAsJsonObject("data")["chatHash"].asString)
        web.close()
    }

    @Test
    fun codeWithoutAnAnswerStopsTheServiceAfterTenSeconds() {
        val a = StandIn.account("60", "402000001", "alice", 1)
        login(a)
        val (web, _) = webClient(a)
        scan()
        web.await("websignal_offer")
        // idleFor advances the paused main looper's clock by 10 s and runs the tasks due by then,
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals("", SharedPrefs.lastScannedQr)
        // The most recent stop request must name GarnotorWebService as its component.
        assertEquals(GarnotorWebService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        web.close()
    }
}
