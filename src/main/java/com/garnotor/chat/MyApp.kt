package com.garnotor.chat

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garnotor.chat.Utils.Constants
import com.garnotor.chat.Utils.GET_MEMBER_LIST_RESPONSE
import com.garnotor.chat.Utils.SyncMemberListService
import com.garnotor.chat.Utils.TimeUtils
import com.garnotor.chat.api.NetworkManager
import com.garnotor.chat.api.ResourceAPI
import com.garnotor.chat.home.model.Message
import com.garnotor.chat.home.model.response.GetBlockedListResponse
import com.garnotor.chat.home.model.response.GetMemberListResponse
import com.garnotor.chat.home.model.response.GroupMuteNotificationNotifyResponse
import com.garnotor.chat.home.model.response.LoginDeleteMsgEventResponse
import com.garnotor.chat.home.model.response.LoginPendingEventsResponse
import com.garnotor.chat.home.model.response.PendingMessagesResponse
import com.garnotor.chat.home.model.response.PendingMissedCallResponse
import com.garnotor.chat.home.model.response.PendingReadAcknowledgmentResponse
import com.garnotor.chat.home.model.response.PendingReceiveAcknowledgmentResponse
import com.garnotor.chat.profile.model.response.LoginResponse
import com.garnotor.chat.profile.model.response.MyInfoResponse
import com.garnotor.chat.profile.model.response.UploadRequestResponse
import com.garnotor.chat.repository.AiMigration
import com.garnotor.chat.userChat.model.MsgByRoomResponse
import com.garnotor.chat.userChat.model.ReceiverReceivedMessageResponse
import com.garnotor.chat.webzuttelo.response.SendRtcMessage
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.Timer
import java.util.TimerTask
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.greenrobot.eventbus.EventBus

/**
 * The application: session store, Realm, and the one WebSocket link to the chat server. Every
 * reply comes back through processResponse, which parses it by its "ev", lets AppRepository update
 * Realm and posts the response on EventBus for the screens.
 */
class MyApp : Application() {

    companion object {
        lateinit var contextApp: Context
        /** Gives services the app's strings (getString(R.string.x)). */
        lateinit var resourceProvider: Context
        private const val RECONNECT_DELAY = 3000L
        private const val PENDING_MSG_PERIOD = 10000L
    }

    lateinit var appRepository: AppRepository
    lateinit var mRealm: Realm
    /** Failures of the suspended-list download are posted here. */
    val suspendedListResult = MutableLiveData<ResourceAPI<out Any?>>()

    private val client = OkHttpClient()
    private val timer = Timer("MyApp", true)
    private var webSocket: WebSocket? = null
    private var connected = false
    private var everConnected = false
    private var pendingMsgTask: PendingMsgTimerTask? = null

    override fun onCreate() {
        super.onCreate()
        contextApp = this
        resourceProvider = this
        SharedPrefs.init(this)
        // Java memory chunks and transcoder: they work on every host, the JVM included.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build())
        Realm.init(this)
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .name(Constants.DEFAULT_DB_NAME)
                .schemaVersion(16)
                .migration(AiMigration())
                .build()
        )
        mRealm = Realm.getDefaultInstance()
        appRepository = AppRepository(this)
        connect()
    }

    /** A system property (chat.socket.url / chat.api.url) overrides the setting. */
    private fun setting(name: String, id: Int) = System.getProperty(name) ?: getString(id)

    val apiUrl: String get() = setting("chat.api.url", R.string.chat_api_url)

    @Synchronized
    private fun connect() {
        if (webSocket != null) return
        val request = Request.Builder().url(setting("chat.socket.url", R.string.chat_socket_url)).build()
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(ws: WebSocket, response: Response) = onConnected(ws)

            override fun onMessage(ws: WebSocket, text: String) {
                Log.i("socket", "receive $text")
                try {
                    processResponse(Gson().fromJson(text, BaseResponse::class.java).ev, text)
                } catch (e: Exception) {
                    Log.e("socket", "cannot handle $text", e)
                }
            }

            override fun onClosed(ws: WebSocket, code: Int, reason: String) = onDisconnected(ws)

            override fun onFailure(ws: WebSocket, t: Throwable, response: Response?) = onDisconnected(ws)
        })
    }

    @Synchronized
    private fun onConnected(ws: WebSocket) {
        connected = true
        // After a drop the server has forgotten the session: log in again with the stored token.
        if (everConnected && SharedPrefs.isLogin) {
            val obj = JsonObject()
            obj.addProperty("ev", "login")
            SharedPrefs.countryCode?.let { obj.addProperty("countryid", it.toInt()) }
            SharedPrefs.phoneNum?.let { obj.addProperty("phoneno", it) }
            obj.addProperty("deviceid", NetworkUtils.getDeviceId(this))
            SharedPrefs.token?.let { obj.addProperty("hashing", it) }
            ws.send(obj.toString())
        }
        everConnected = true
        if (pendingMsgTask == null) {
            pendingMsgTask = PendingMsgTimerTask(this)
            timer.schedule(pendingMsgTask, PENDING_MSG_PERIOD, PENDING_MSG_PERIOD)
        }
    }

    @Synchronized
    private fun onDisconnected(ws: WebSocket) {
        if (ws !== webSocket) return
        webSocket = null
        connected = false
        timer.schedule(object : TimerTask() {
            override fun run() = connect()
        }, RECONNECT_DELAY)
    }

    /** Sends one JSON event; before the link is open OkHttp queues it. */
    fun send(json: String) {
        Log.i("socket", "send $json")
        connect()
        webSocket?.send(json)
    }

    /** A push said that something waits on the server: bring the link up if it is down. */
    fun wakeUpPush() {
        if (!connected) connect()
    }

    /** Hands an event to the web client's data channel (GarnotorWebService forwards it). */
    fun sendRTCMessage(root: JsonObject) {
        EventBus.getDefault().post(SendRtcMessage(root))
    }

    fun processResponse(ev: String?, json: String) {
        val gson = Gson()
        when (ev) {
            "login" -> EventBus.getDefault().post(gson.fromJson(json, LoginResponse::class.java))
            "get_my_info", "getInfo" -> EventBus.getDefault().post(gson.fromJson(json, MyInfoResponse::class.java))
            "login_pending_message" ->
                PendingMessagesThread(gson.fromJson(json, PendingMessagesResponse::class.java), this).start()
            "login_pending_read_acknowledgment" ->
                PendingReadAcknowledgementsThread(gson.fromJson(json, PendingReadAcknowledgmentResponse::class.java), this).start()
            "login_pending_receive_acknowledgment" ->
                PendingReceiveAcknowledgementsThread(gson.fromJson(json, PendingReceiveAcknowledgmentResponse::class.java), this).start()
            "login_pending_missed_call" ->
                PendingMissedCallsThread(gson.fromJson(json, PendingMissedCallResponse::class.java), this).start()
            "login_pending_events" -> {
                val response = gson.fromJson(json, LoginPendingEventsResponse::class.java)
                response.data?.let { LoginPendingEventsThread(it, response, this).start() }
            }
            "login_delete_msg_event" ->
                LoginDeleteMsgEventThread(gson.fromJson(json, LoginDeleteMsgEventResponse::class.java), this).start()
            "msg_by_room" -> ReversedMsgByRoomThread(gson.fromJson(json, MsgByRoomResponse::class.java), this).start()
            "get_blocked_list" -> BlockedListThread(this, gson.fromJson(json, GetBlockedListResponse::class.java)).start()
            "get_member_list", "member_list_updated" -> {
                val bundle = Bundle()
                bundle.putSerializable(GET_MEMBER_LIST_RESPONSE, gson.fromJson(json, GetMemberListResponse::class.java))
                val intent = Intent(this, SyncMemberListService::class.java).putExtra(GET_MEMBER_LIST_RESPONSE, bundle)
                ContextCompat.startForegroundService(this, intent)
            }
            "get_suspended_list", "suspended_list_updated" -> {
                val response = gson.fromJson(json, GetMemberListResponse::class.java)
                if (response.lastUpdated > SharedPrefs.lastSuspendedUpdated && response.fileUrl != null)
                    appRepository.getSuspendedMembersList(response.fileUrl, response.lastUpdated, suspendedListResult)
            }
            "receiver_receive_message" ->
                appRepository.receiverReceivedMessage(gson.fromJson(json, ReceiverReceivedMessageResponse::class.java))
            "mute_notify", "mute_notify_setting" ->
                appRepository.groupMuteNotification(gson.fromJson(json, GroupMuteNotificationNotifyResponse::class.java))
            "upload_request" -> {
                val response = gson.fromJson(json, UploadRequestResponse::class.java)
                if (response.status && response.case == "image") appRepository.uploadChatFile(response)
                EventBus.getDefault().post(response)
            }
        }
    }

    /** Asks the server for the suspended members (the reply points to the list file). */
    val suspendedList: Unit
        get() {
            val obj = JsonObject()
            obj.addProperty("ev", "get_suspended_list")
            send(obj.toString())
        }

    val blockedList: Unit
        get() {
            val obj = JsonObject()
            obj.addProperty("ev", "get_blocked_list")
            send(obj.toString())
        }

    /** Fetches a member's profile over REST; UserInfoRequestListener stores it. */
    fun getUserInfo(countryCode: String?, phoneNumber: String?) {
        val network = NetworkManager.getInstance()
        val body = network.apiBodyDefaults()
        body["countryid"] = countryCode.orEmpty()
        body["phoneno"] = phoneNumber.orEmpty()
        SharedPrefs.token?.let { body["hashing"] = it }
        network.callPOSTAPI(apiUrl + Constants.API_GET_USER_INFO, network.apiHeaderDefaults(), body,
            UserInfoRequestListener(countryCode.orEmpty(), phoneNumber.orEmpty(), this))
    }

    /**
     * Resends the text messages that have not reached the server yet (files go through their
     * upload first), at most once per period each.
     */
    fun sendPendingMsg() {
        if (!connected || !SharedPrefs.isLogin) return
        val now = TimeUtils.getCurrentTime()
        Realm.getDefaultInstance().executeTransaction { realm ->
            realm.where(Message::class.java).notEqualTo("reachedServer", true)
                .notEqualTo("isDeleted", true).findAll().forEach { message ->
                    val room = message.chatRoom
                    if (room != null && message.fileType.isNullOrEmpty() && now - message.lastResentTime >= PENDING_MSG_PERIOD) {
                        message.sendLimit = message.sendLimit + 1
                        message.lastResentTime = now
                        send(sendMsgJson(message).toString())
                    }
                }
        }
    }

    private fun sendMsgJson(message: Message): JsonObject {
        val room = message.chatRoom!!
        val obj = JsonObject()
        obj.addProperty("ev", "send_msg")
        obj.addProperty("targettype", room.type)
        val opponent = room.privateOpponent
        if (room.type == 1 && opponent != null) {
            obj.addProperty("targetcountryid", opponent.countryCode)
            obj.addProperty("targetphoneno", opponent.phoneNumber)
        } else {
            obj.addProperty("roomHash", room.identity)
        }
        val content = JsonObject()
        content.addProperty("type", "text")
        content.addProperty("content", message.message)
        content.addProperty("replyChatHash", message.replayChatHash)
        obj.add("message", content)
        obj.addProperty("senderroomid", room.localRoomId)
        obj.addProperty("senderchatid", message.tempMsgId)
        return obj
    }
}
