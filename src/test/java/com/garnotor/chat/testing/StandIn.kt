package com.garnotor.chat.testing

import android.os.Looper
import android.provider.Settings
import com.garnotor.chat.SharedPrefs
import com.garnotor.chatserver.ChatServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.ServerSocket
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The chat-server stand-in for tests, started in-process on a free port (its HTTP side on the next);
 * the app finds it through the system properties that MyApp reads. Call [start] in @BeforeClass,
 * before the app is created, and [stop] in @AfterClass.
 */
object StandIn {
    lateinit var server: ChatServer

    fun start(): ChatServer {
        var port: Int
        do {
            port = ServerSocket(0).use { it.localPort }
        } while (runCatching { ServerSocket(port + 1).close() }.isFailure)
        server = ChatServer(port)
        server.start()
        System.setProperty("chat.socket.url", "ws://localhost:$port/")
        System.setProperty("chat.api.url", server.httpBase() + "api/")
        System.setProperty("chat.storage.url", server.httpBase())
        System.setProperty("chat.country.list.url", server.httpBase() + "files/setting/country.json")
        return server
    }

    fun stop() = server.stop()

    /** A registered member with a session token. */
    fun account(countryId: String, phone: String, nickName: String? = null, userLevel: Int = 0): ChatServer.Account {
        val account = server.account(countryId, phone)
        account.nickName = nickName
        account.userLevel = userLevel
        server.newSession(account)
        return account
    }

    /** Stores the account's session on this device, as a finished sign-up leaves it. */
    fun storeSession(account: ChatServer.Account) {
        val app = RuntimeEnvironment.getApplication()
        // a device has an ANDROID_ID; the host's settings start without one
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        SharedPrefs.countryCode = account.countryId
        SharedPrefs.countryPhoneCode = account.countryId
        SharedPrefs.phoneNum = account.phone
        SharedPrefs.token = account.token
        SharedPrefs.isLogin = true
        SharedPrefs.userLevel = account.userLevel
        SharedPrefs.nickName = account.nickName
        SharedPrefs.memberId = account.memberId
    }

    /** Runs the main looper until [done] holds (10 s at most). */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

/** Another member's device, played as a plain WebSocket client of the stand-in. */
class Peer(val account: ChatServer.Account) {
    val received = CopyOnWriteArrayList<JsonObject>()
    private val client = object : WebSocketClient(URI(System.getProperty("chat.socket.url"))) {
        override fun onOpen(handshakedata: ServerHandshake) {}
        override fun onMessage(message: String) { received.add(JsonParser.parseString(message).asJsonObject) }
        override fun onClose(code: Int, reason: String, remote: Boolean) {}
        override fun onError(ex: Exception) { ex.printStackTrace() }
    }

    /** Connects and logs in with the account's token; returns once the login reply came. */
    /** Connects without logging in (a web client, say). */
    fun connect(): Peer {
        client.connectBlocking()
        return this
    }

    fun login(): Peer {
        connect()
        send("login", JsonObject().apply {
            addProperty("countryid", account.countryId)
            addProperty("phoneno", account.phone)
            addProperty("hashing", account.token)
        })
        await("login")
        return this
    }

    fun send(ev: String, body: JsonObject) {
        body.addProperty("ev", ev)
        client.send(body.toString())
    }

    /** The first event [ev] received (and not yet taken) that matches; waits up to 10 s. */
    fun await(ev: String, match: (JsonObject) -> Boolean = { true }): JsonObject {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            received.firstOrNull { it.get("ev")?.asString == ev && match(it) }?.let { received.remove(it); return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        throw AssertionError("no $ev came; got ${received.map { it.get("ev") }}")
    }

    fun close() = client.closeBlocking()
}
