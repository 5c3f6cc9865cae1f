/*
 * Starts the app's shared services and keeps a single WebSocket to the chat server open for the
 * life of the process. onCreate sets the static contexts, preferences, Fresco and the default
 * Realm, then calls connect. The listener sends every text frame through processResponse, which
 * picks a response class by the frame's ev and hands the result to AppRepository, a worker thread,
 * a foreground service or EventBus. A drop clears webSocket and schedules a reconnect on the
 * daemon timer. The next open logs in again with the stored credentials. connect, onConnected and
 * onDisconnected are synchronized on the app, so the socket fields change under one lock.
 */
package com.garnotor.chat

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.amazonaws.auth.AWSCredentials
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.garnotor.chat.Call.webrtc.response.AuthorizeWebResponse
import com.garnotor.chat.Call.webrtc.response.SignalCallAcceptedResponse
import com.garnotor.chat.Call.webrtc.response.SignalCallLeaveResponse
import com.garnotor.chat.Call.webrtc.response.SignalCallResponse
import com.garnotor.chat.Call.webrtc.response.SignalCallYouResponse
import com.garnotor.chat.Utils.Constants
import com.garnotor.chat.Utils.GET_MEMBER_LIST_RESPONSE
import com.garnotor.chat.Utils.SyncMemberListService
import com.garnotor.chat.Utils.TimeUtils
import com.garnotor.chat.api.NetworkManager
import com.garnotor.chat.api.ResourceAPI
import com.garnotor.chat.contacts.model.ChatFromContactResponse
import com.garnotor.chat.home.model.Message
import com.garnotor.chat.home.model.response.AppVersionUpdatedResponse
import com.garnotor.chat.home.model.response.BlockUserResponse
import com.garnotor.chat.home.model.response.CheckUserOnlineStatusResponse
import com.garnotor.chat.home.model.response.ConfirmTacChangePhonenum
import com.garnotor.chat.home.model.response.DeleteRoomForYouResponse
import com.garnotor.chat.home.model.response.DeleteRoomResponse
import com.garnotor.chat.home.model.response.GetBlockedListResponse
import com.garnotor.chat.home.model.response.GetMemberListResponse
import com.garnotor.chat.home.model.response.GroupAddUserResponse
import com.garnotor.chat.home.model.response.GroupAddUsersResponse
import com.garnotor.chat.home.model.response.GroupCreateResponse
import com.garnotor.chat.home.model.response.GroupDeleteResponse
import com.garnotor.chat.home.model.response.GroupImageChangeResponse
import com.garnotor.chat.home.model.response.GroupLeftResponse
import com.garnotor.chat.home.model.response.GroupMuteNotificationNotifyResponse
import com.garnotor.chat.home.model.response.LoginDeleteMsgEventResponse
import com.garnotor.chat.home.model.response.LoginPendingEventsResponse
import com.garnotor.chat.home.model.response.MissedCallForYouResponse
import com.garnotor.chat.home.model.response.MySignalCallAccepted
import com.garnotor.chat.home.model.response.MySignalCallLeave
import com.garnotor.chat.home.model.response.MySignalCallRejected
import com.garnotor.chat.home.model.response.PendingMessagesResponse
import com.garnotor.chat.home.model.response.PendingMissedCallResponse
import com.garnotor.chat.home.model.response.PendingReadAcknowledgmentResponse
import com.garnotor.chat.home.model.response.PendingReceiveAcknowledgmentResponse
import com.garnotor.chat.home.model.response.RequestTacChangePhoneNo
import com.garnotor.chat.home.model.response.SignalCallRejectedResponse
import com.garnotor.chat.home.model.response.SignalGetStunResponse
import com.garnotor.chat.home.model.response.SuspendResponse
import com.garnotor.chat.home.model.response.SuspendedForYouResponse
import com.garnotor.chat.home.model.response.UserEventRequestResponse
import com.garnotor.chat.profile.model.response.ConfirmTACResponse
import com.garnotor.chat.profile.model.response.LoginResponse
import com.garnotor.chat.profile.model.response.MyInfoResponse
import com.garnotor.chat.profile.model.response.NickNameAvailabilityResponse
import com.garnotor.chat.profile.model.response.PhoneAvailabilityResponse
import com.garnotor.chat.profile.model.response.RequestTacResponse
import com.garnotor.chat.profile.model.response.SaveProfileNameResponse
import com.garnotor.chat.profile.model.response.SaveProfileStatusResponse
import com.garnotor.chat.profile.model.response.UploadConfirmResponse
import com.garnotor.chat.profile.model.response.UploadRequestResponse
import com.garnotor.chat.repository.AiMigration
import com.garnotor.chat.userChat.model.ContactChangePhoneForRoom
import com.garnotor.chat.userChat.model.ContactChangePhoneResponse
import com.garnotor.chat.userChat.model.DeleteMessageForYouResponse
import com.garnotor.chat.userChat.model.MsgByRoomResponse
import com.garnotor.chat.userChat.model.ReceivedMessageResponse
import com.garnotor.chat.userChat.model.ReceiverReadMessageBundleResponse
import com.garnotor.chat.userChat.model.ReceiverReadMessageResponse
import com.garnotor.chat.userChat.model.ReceiverReceivedMessageResponse
import com.garnotor.chat.userChat.model.SendChatResponse
import com.garnotor.chat.userChat.model.SendMessageAckResponse
import com.garnotor.chat.webzuttelo.GarnotorWebService
import com.garnotor.chat.webzuttelo.response.SendRtcMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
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

    /**
     * Both are lateinit and set in onCreate; reading either before then throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var contextApp: Context
        /** Gives services the app's strings (getString(R.string.x)). */
        lateinit var resourceProvider: Context
        /**
         * Delay in milliseconds between a close or failure of the current socket and the next
         * connect attempt.
         */
        private const val RECONNECT_DELAY = 3000L
        /**
         * Used three ways: as the resend task's first delay, as its period, and as the minimum gap
         * in sendPendingMsg between two resends of the same message.
         */
        private const val PENDING_MSG_PERIOD = 10000L
    }

    /**
     * Created in onCreate before connect, because processResponse calls it from OkHttp's listener
     * thread as soon as frames arrive.
     */
    lateinit var appRepository: AppRepository
    /**
     * Opened on the main thread in onCreate. Realm instances are bound to their thread, so
     * sendPendingMsg opens its own instead.
     */
    lateinit var mRealm: Realm
    /** Failures of the suspended-list download are posted here. */
    val suspendedListResult = MutableLiveData<ResourceAPI<out Any?>>()

    private val client = OkHttpClient()
    /**
     * A daemon timer, so its thread does not keep the process alive. It runs both the reconnects
     * and the pending-message task.
     */
    private val timer = Timer("MyApp", true)
    /**
     * Set in connect and cleared only by onDisconnected for that same socket. connect returns
     * early while it is set, so at most one socket is held at a time.
     */
    private var webSocket: WebSocket? = null
    /**
     * True from onOpen until the current socket closes or fails. sendPendingMsg and wakeUpPush
     * read it.
     */
    private var connected = false
    /**
     * Separates the first open, which replays no login, from reopens after a drop, which do.
     */
    private var everConnected = false
    /**
     * Scheduled on the first open and never cancelled here, so later reconnects do not add a
     * second resend task.
     */
    private var pendingMsgTask: PendingMsgTimerTask? = null

    override fun onCreate() {
        super.onCreate()
        contextApp = this
        resourceProvider = this
        // Ready before connect, because onConnected reads the login state, phone and token from
        // SharedPrefs.
        SharedPrefs.init(this)
        // Java memory chunks and transcoder: they work on every host, the JVM included.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build())
        // Realm.init must come before setDefaultConfiguration and getDefaultInstance. AiMigration
        // upgrades databases written under an older schema version.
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
        // Called last, so Realm and appRepository already exist when the first frame reaches
        // processResponse.
        connect()
    }

    /** A system property (chat.socket.url / chat.api.url) overrides the setting. */
    private fun setting(name: String, id: Int) = System.getProperty(name) ?: getString(id)

    /**
     * The getter reads the setting again on every access, so a system property set later applies
     * to the next call.
     */
    val apiUrl: String get() = setting("chat.api.url", R.string.chat_api_url)
    val driveUrl: String get() = setting("chat.drive.url", R.string.chat_drive_url)

    /** An S3 client for the storage the setting names (chat.storage.url), addressed path-style. */
    fun s3Client(credentials: AWSCredentials, region: Region?) = AmazonS3Client(credentials, region).apply {
        // The endpoint comes from the setting. Path-style access puts the bucket name in the URL
        // path rather than in the host name.
        setEndpoint(setting("chat.storage.url", R.string.chat_storage_url))
        setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
    }

    @Synchronized
    private fun connect() {
        // A socket is already open or opening. onDisconnected clears this field before the timer
        // calls connect again.
        if (webSocket != null) return
        // The URL is read on every connect, so a changed chat.socket.url property takes effect on
        // the next reconnect.
        val request = Request.Builder().url(setting("chat.socket.url", R.string.chat_socket_url)).build()
        // newWebSocket returns at once and opens in the background. The listener's callbacks run
        // on OkHttp threads, not on the main thread.
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(ws: WebSocket, response: Response) = onConnected(ws)

            override fun onMessage(ws: WebSocket, text: String) {
                Log.i("socket", "receive $text")
                try {
                    // Each frame is parsed twice: once as BaseResponse only to read ev, then again
                    // in processResponse as its concrete class.
                    processResponse(Gson().fromJson(text, BaseResponse::class.java).ev, text)
                } catch (e: Exception) {
                    // Any parse or handling error is logged with the frame and goes no further
                    // than this catch, so one bad frame costs only itself.
                    Log.e("socket", "cannot handle $text", e)
                }
            }

            override fun onClosing(ws: WebSocket, code: Int, reason: String) {
                // Answers the server's close with a normal close (code 1000), which leads on to
                // onClosed and so to a reconnect.
                ws.close(1000, null)
            }

            override fun onClosed(ws: WebSocket, code: Int, reason: String) = onDisconnected(ws)

            // A failure takes the same path as a clean close: both schedule a reconnect.
            override fun onFailure(ws: WebSocket, t: Throwable, response: Response?) = onDisconnected(ws)
        })
    }

    @Synchronized
    private fun onConnected(ws: WebSocket) {
        connected = true
        // After a drop the server has forgotten the session: log in again with the stored token.
        if (everConnected && SharedPrefs.isLogin) {
            // Built from the same fields as a manual login: country id as a number, phone number,
            // device id, and the stored token as hashing. Fields missing from SharedPrefs are left
            // out.
            val obj = JsonObject()
            obj.addProperty("ev", "login")
            SharedPrefs.countryCode?.let { obj.addProperty("countryid", it.toInt()) }
            SharedPrefs.phoneNum?.let { obj.addProperty("phoneno", it) }
            obj.addProperty("deviceid", NetworkUtils.getDeviceId(this))
            SharedPrefs.token?.let { obj.addProperty("hashing", it) }
            ws.send(obj.toString())
        }
        // Set after the check, so the very first open sends no automatic login.
        everConnected = true
        if (pendingMsgTask == null) {
            pendingMsgTask = PendingMsgTimerTask(this)
            // First run one period after the first open, then once every period after that.
            timer.schedule(pendingMsgTask, PENDING_MSG_PERIOD, PENDING_MSG_PERIOD)
        }
    }

    @Synchronized
    private fun onDisconnected(ws: WebSocket) {
        // A callback from a socket that is no longer current is ignored. Otherwise a stale close
        // could clear the live socket or schedule an extra reconnect.
        if (ws !== webSocket) return
        webSocket = null
        connected = false
        // connect runs on the timer thread after RECONNECT_DELAY. It does nothing if a send or
        // wakeUpPush has already opened a new socket in the meantime.
        timer.schedule(object : TimerTask() {
            override fun run() = connect()
        }, RECONNECT_DELAY)
    }

    /** Sends one JSON event; before the link is open OkHttp queues it. */
    fun send(json: String) {
        Log.i("socket", "send $json")
        // Every send calls connect first, so sending also brings a dropped link back up before the
        // reconnect timer fires.
        connect()
        webSocket?.send(json)
    }

    /** A push said that something waits on the server: bring the link up if it is down. */
    fun wakeUpPush() {
        // connected is read outside the lock. A socket that is still opening has connected false,
        // but connect then returns early because webSocket is already set.
        if (!connected) connect()
    }

    /** Hands an event to the web client's data channel (GarnotorWebService forwards it). */
    fun sendRTCMessage(root: JsonObject) {
        EventBus.getDefault().post(SendRtcMessage(root))
    }

    /**
     * Runs on OkHttp's listener thread, once per frame. An ev not listed falls through the when
     * and the frame is ignored. Some events only post on EventBus, some only update AppRepository,
     * and some do both. Large pending batches are handed to threads started here rather than
     * handled inline.
     */
    fun processResponse(ev: String?, json: String) {
        val gson = Gson()
        when (ev) {
            "login" -> {
                val response = gson.fromJson(json, LoginResponse::class.java)
                // Posted whatever the status. Only a successful login then asks for the STUN
                // details.
                EventBus.getDefault().post(response)
                // the ICE servers for calls and the web client (RTCClient reads them)
                if (response.status) send(JsonObject().apply { addProperty("ev", "signal_get_stun") }.toString())
            }
            // stored here too: the reply can come before the screen that asked has subscribed
            "get_my_info", "getInfo" -> gson.fromJson(json, MyInfoResponse::class.java).let {
                appRepository.updateMyProfileInfo(it)
                EventBus.getDefault().post(it)
            }
            "phone_availability" -> EventBus.getDefault().post(gson.fromJson(json, PhoneAvailabilityResponse::class.java))
            "request_tac" -> EventBus.getDefault().post(gson.fromJson(json, RequestTacResponse::class.java))
            "confirm_tac" -> EventBus.getDefault().post(gson.fromJson(json, ConfirmTACResponse::class.java))
            // one reply: availability (taken: 124 with suggestions) and storing (invalid: 182)
            "store_my_info_display_name" -> {
                // The same JSON is parsed into two classes and both are posted, so subscribers to
                // either type receive this reply.
                EventBus.getDefault().post(gson.fromJson(json, NickNameAvailabilityResponse::class.java))
                // a stored name: my info again, into my Author that the screens show
                gson.fromJson(json, SaveProfileNameResponse::class.java).let {
                    EventBus.getDefault().post(it)
                    // My info is requested again only after a successful store.
                    if (it.status) appRepository.getMyLatestInfo()
                }
            }
            "store_my_info_away_status" ->
                EventBus.getDefault().post(gson.fromJson(json, SaveProfileStatusResponse::class.java))
            // another member changed the photo (u-event 1), name (2) or status (3)
            "user_event" -> appRepository.userEvent(gson.fromJson(json, UserEventRequestResponse::class.java))
            "upload_confirm" -> EventBus.getDefault().post(gson.fromJson(json, UploadConfirmResponse::class.java))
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
                // The thread starts only when data is present. A reply without data is dropped and
                // nothing is posted.
                response.data?.let { LoginPendingEventsThread(it, response, this).start() }
            }
            "login_delete_msg_event" ->
                LoginDeleteMsgEventThread(gson.fromJson(json, LoginDeleteMsgEventResponse::class.java), this).start()
            "msg_by_room" -> {
                val response = gson.fromJson(json, MsgByRoomResponse::class.java)
                // AppRepository sees the response before the EventBus subscribers do. The thread
                // started afterwards works on the same response object in the background.
                appRepository.roomHashOf(response)
                EventBus.getDefault().post(response)
                ReversedMsgByRoomThread(response, this).start()
            }
            "send_msg" -> appRepository.sendMessageAck(gson.fromJson(json, SendMessageAckResponse::class.java))
            "receive_msg" -> appRepository.receiveMessage(gson.fromJson(json, ReceivedMessageResponse::class.java))
            "send_chat", "message", "forward_msg" -> appRepository.sendChat(gson.fromJson(json, SendChatResponse::class.java))
            "receiver_read_message" -> gson.fromJson(json, ReceiverReadMessageResponse::class.java).let {
                // false marks a single read receipt. The bundle event below goes to the same
                // handler with true.
                appRepository.receiverReadMessage(it.chatHash, it.phoneno, it.readed, false)
            }
            "receiver_read_message_bundle" -> gson.fromJson(json, ReceiverReadMessageBundleResponse::class.java).let {
                appRepository.receiverReadMessage(it.chatHash, it.phoneNumber, it.readed, true)
            }
            "delete_msg", "delete_msg_4u" ->
                appRepository.deleteMessageForYou(gson.fromJson(json, DeleteMessageForYouResponse::class.java), ev == "delete_msg_4u")
            "delete_room" -> {
                gson.fromJson(json, DeleteRoomResponse::class.java).let {
                    // The room hash is taken from callback when present, otherwise from the top
                    // level. Only a successful reply deletes the room locally, while the
                    // GroupDeleteResponse below is posted in every case.
                    if (it.status) appRepository.deleteRoom(it.callback?.roomHash ?: it.roomHash, false)
                }
                EventBus.getDefault().post(gson.fromJson(json, GroupDeleteResponse::class.java))
            }
            "delete_room_4u" -> appRepository.deleteRoom(gson.fromJson(json, DeleteRoomForYouResponse::class.java).roomHash, true)
            "check_user_online_status", "user_online_status" ->
                appRepository.userOnlineStatus(gson.fromJson(json, CheckUserOnlineStatusResponse::class.java))
            "get_blocked_list" -> BlockedListThread(this, gson.fromJson(json, GetBlockedListResponse::class.java)).start()
            "get_member_list", "member_list_updated" -> {
                // The member list reaches SyncMemberListService as a Serializable inside a Bundle
                // in the intent. On API 26 and up, a service started this way must call
                // startForeground soon after it starts.
                val bundle = Bundle()
                bundle.putSerializable(GET_MEMBER_LIST_RESPONSE, gson.fromJson(json, GetMemberListResponse::class.java))
                val intent = Intent(this, SyncMemberListService::class.java).putExtra(GET_MEMBER_LIST_RESPONSE, bundle)
                ContextCompat.startForegroundService(this, intent)
            }
            "get_suspended_list", "suspended_list_updated" -> {
                val response = gson.fromJson(json, GetMemberListResponse::class.java)
                // Only a newer list that has a file is downloaded. For example, lastUpdated 7
                // against a stored 7 does nothing, so repeated pushes of the same list are
                // ignored.
                if (response.lastUpdated > SharedPrefs.lastSuspendedUpdated && response.fileUrl != null)
                    appRepository.getSuspendedMembersList(response.fileUrl, response.lastUpdated, suspendedListResult)
            }
            "receiver_receive_message" ->
                appRepository.receiverReceivedMessage(gson.fromJson(json, ReceiverReceivedMessageResponse::class.java))
            "mute_notify", "mute_notify_setting" ->
                appRepository.groupMuteNotification(gson.fromJson(json, GroupMuteNotificationNotifyResponse::class.java))
            "chat_from_contact" -> EventBus.getDefault().post(gson.fromJson(json, ChatFromContactResponse::class.java))
            "apps_version_updated" -> EventBus.getDefault().post(gson.fromJson(json, AppVersionUpdatedResponse::class.java))
            "upload_request" -> {
                val response = gson.fromJson(json, UploadRequestResponse::class.java)
                // AppRepository uploads only for a successful image request. Every upload_request
                // reply is still posted for its subscribers.
                if (response.status && response.case == "image") appRepository.uploadChatFile(response)
                EventBus.getDefault().post(response)
            }
            // voice calls: the call screen (VoiceCallActivity) takes these
            "signal_get_stun" -> SharedPrefs.stunDetails = gson.fromJson(json, SignalGetStunResponse::class.java)
            "signal_call" -> EventBus.getDefault().post(gson.fromJson(json, SignalCallResponse::class.java))
            "signalCallYou", "signal_callYou" -> EventBus.getDefault().post(gson.fromJson(json, SignalCallYouResponse::class.java))
            "signalCallAccepted", "signal_callAccepted" -> EventBus.getDefault().post(gson.fromJson(json, SignalCallAcceptedResponse::class.java))
            "signal_call_accepted" -> EventBus.getDefault().post(gson.fromJson(json, MySignalCallAccepted::class.java))
            "signalCallRejected", "signal_callRejected" -> EventBus.getDefault().post(gson.fromJson(json, SignalCallRejectedResponse::class.java))
            "signal_call_rejected" -> EventBus.getDefault().post(gson.fromJson(json, MySignalCallRejected::class.java))
            "signalOffer" -> EventBus.getDefault().post(gson.fromJson(json, com.example.voicecalltest.OfferReceivedResponse::class.java))
            "signalAnswer" -> EventBus.getDefault().post(gson.fromJson(json, com.example.voicecalltest.AnswerReceivedResponse::class.java))
            "signalCandidate" -> EventBus.getDefault().post(gson.fromJson(json, com.example.voicecalltest.IceCandidateReceivedResponse::class.java))
            "signalLeave" -> EventBus.getDefault().post(gson.fromJson(json, SignalCallLeaveResponse::class.java))
            "signal_leave" -> EventBus.getDefault().post(gson.fromJson(json, MySignalCallLeave::class.java))
            "missed_call_4u" -> appRepository.missedCallForYou(gson.fromJson(json, MissedCallForYouResponse::class.java))
            // web login: a granted QR starts the web client's connection, whose answer and candidates follow
            "authorize_web" -> {
                val response = gson.fromJson(json, AuthorizeWebResponse::class.java)
                // Only a granted authorization starts GarnotorWebService with its start action.
                // The response is posted either way.
                if (response.status) ContextCompat.startForegroundService(this,
                    Intent(this, GarnotorWebService::class.java).setAction("test.action.start"))
                EventBus.getDefault().post(response)
            }
            "websignal_answer_4u" -> gson.fromJson(json, com.example.voicecalltest.AnswerReceivedResponse::class.java).answer?.sdp?.let {
                // The answer's SDP is rebuilt as a WebRTC SessionDescription of type ANSWER before
                // posting. A reply without an answer or SDP posts nothing.
                EventBus.getDefault().post(org.webrtc.SessionDescription(org.webrtc.SessionDescription.Type.ANSWER, it))
            }
            "websignal_candidate_4u" -> gson.fromJson(json, com.example.voicecalltest.IceCandidateReceivedResponse::class.java).candidate?.let {
                // Rebuilt as a WebRTC IceCandidate from its mid, line index and candidate string.
                // Nothing is posted when candidate is missing.
                EventBus.getDefault().post(org.webrtc.IceCandidate(it.sdpMid, it.sdpMLineIndex, it.candidate))
            }
            // groups: each reply and push carries the room snapshot that AppRepository stores
            "group_create" -> {
                // group_create, group_add_users and group_left store first and then post their
                // reply class. The events in the long list below only store, and group_add_user
                // only posts.
                appRepository.groupEvent(ev, json)
                EventBus.getDefault().post(gson.fromJson(json, GroupCreateResponse::class.java))
            }
            "group_create_4u", "group_update_info", "group_update_info_4u", "group_add_user_u", "group_add_user_4u",
            "group_left_4u", "group_add_admin", "group_add_admin_u", "group_add_admin_4u", "group_remove_admin",
            "group_remove_admin_u", "group_remove_admin_4u", "group_mute_member", "group_mute_member_u",
            "group_mute_member_4u", "group_unmute_member", "group_unmute_member_u", "group_unmute_member_4u",
            "group_remove_user", "group_remove_user_u", "group_remove_user_4u" -> appRepository.groupEvent(ev, json)
            "group_add_user" -> EventBus.getDefault().post(gson.fromJson(json, GroupAddUserResponse::class.java))
            "group_add_users" -> {
                appRepository.groupEvent(ev, json)
                EventBus.getDefault().post(gson.fromJson(json, GroupAddUsersResponse::class.java))
            }
            "group_left" -> {
                appRepository.groupEvent(ev, json)
                EventBus.getDefault().post(gson.fromJson(json, GroupLeftResponse::class.java))
            }
            "group_image_change" -> {
                val response = gson.fromJson(json, GroupImageChangeResponse::class.java)
                // A push without an icon changes nothing.
                response.icon?.let { appRepository.downloadGroupImageChange(response, it) }
            }
            "block_user" -> appRepository.blockUser(gson.fromJson(json, BlockUserResponse::class.java))
            "suspend", "unsuspend" -> {
                val response = gson.fromJson(json, SuspendResponse::class.java)
                // Acts only on success, on the number in callBack: suspend sets the flag and
                // unsuspend clears it.
                if (response.status) appRepository.setSuspended(response.callBack, ev == "suspend")
            }
            "suspend_u", "suspend_4u", "unsuspend_4u" -> {
                // These pushes have no status check. Only unsuspend_4u clears the flag; suspend_u
                // and suspend_4u set it.
                appRepository.setSuspended(gson.fromJson(json, SuspendedForYouResponse::class.java).phoneNum, ev != "unsuspend_4u")
                // Each push is acknowledged with its own ev plus _ack, for example suspend_4u_ack.
                send(JsonObject().apply { addProperty("ev", ev + "_ack") }.toString())
            }
            "request_tac_changePhoneNo" -> EventBus.getDefault().post(gson.fromJson(json, RequestTacChangePhoneNo::class.java))
            "confirm_tac_changePhoneNo" -> EventBus.getDefault().post(gson.fromJson(json, ConfirmTacChangePhonenum::class.java))
            "contact_change_phone" ->
                appRepository.contactChangePhone(gson.fromJson(json, ContactChangePhoneResponse::class.java).changeNumDetails)
            "contact_change_phone_4room" ->
                appRepository.contactChangePhone(gson.fromJson(json, ContactChangePhoneForRoom::class.java).changeNumDetails)
        }
    }

    /** Asks the server for the suspended members (the reply points to the list file). */
    val suspendedList: Unit
        get() {
            // The value is Unit. Every read of this property sends one new request.
            val obj = JsonObject()
            obj.addProperty("ev", "get_suspended_list")
            send(obj.toString())
        }

    val blockedList: Unit
        get() {
            // Same pattern. The reply is handled by BlockedListThread in processResponse.
            val obj = JsonObject()
            obj.addProperty("ev", "get_blocked_list")
            send(obj.toString())
        }

    /** Fetches a member's profile over REST; UserInfoRequestListener stores it. */
    fun getUserInfo(countryCode: String?, phoneNumber: String?) {
        val network = NetworkManager.getInstance()
        val body = network.apiBodyDefaults()
        // A null country or phone becomes an empty string, both in the body and in the listener.
        body["countryid"] = countryCode.orEmpty()
        body["phoneno"] = phoneNumber.orEmpty()
        // hashing is added only when a token is stored.
        SharedPrefs.token?.let { body["hashing"] = it }
        // The endpoint is built from apiUrl, so it also follows the chat.api.url property.
        network.callPOSTAPI(apiUrl + Constants.API_GET_USER_INFO, network.apiHeaderDefaults(), body,
            UserInfoRequestListener(countryCode.orEmpty(), phoneNumber.orEmpty(), this))
    }

    /**
     * Resends the text messages that have not reached the server yet (files go through their
     * upload first), at most once per period each.
     */
    fun sendPendingMsg() {
        // Skipped while the link is down or no user is logged in, so a resend never triggers
        // connect from here.
        if (!connected || !SharedPrefs.isLogin) return
        val now = TimeUtils.getCurrentTime()
        // Runs on the timer thread, so it opens and closes its own Realm. The query and the
        // updates to sendLimit and lastResentTime happen in one write transaction.
        Realm.getDefaultInstance().use { it.executeTransaction { realm ->
            realm.where(Message::class.java).isNull("reachedServer")
                .notEqualTo("isDeleted", true).findAll().forEach { message ->
                    val room = message.chatRoom
                    // Resends only when now minus lastResentTime is at least PENDING_MSG_PERIOD.
                    // For example, now 25000 with lastResentTime 14000 gives 11000 and resends;
                    // with 16000 it gives 9000 and waits.
                    if (room != null && message.fileType == "text" && now - message.lastResentTime >= PENDING_MSG_PERIOD) {
                        message.sendLimit = message.sendLimit + 1
                        message.lastResentTime = now
                        // send only logs, calls connect and hands the text to the socket, so it
                        // does not touch Realm inside this transaction.
                        send(sendMsgJson(message).toString())
                    }
                }
        } }
    }

    /** The send_msg event of a stored text message; the reply (SendMessageAckResponse) names it by senderchatid. */
    fun sendMsgJson(message: Message): JsonObject {
        // A room is required. sendPendingMsg checks this before calling, and other callers must
        // check too.
        val room = message.chatRoom!!
        val obj = JsonObject()
        obj.addProperty("ev", "send_msg")
        obj.addProperty("targettype", room.type)
        // The opponent is the room's private opponent, otherwise the first user in the room,
        // otherwise none.
        val opponent = room.privateOpponent ?: room.userList.firstOrNull()
        // Type 1 with an opponent targets that person by country and phone. Every other case
        // targets the room by its identity.
        if (room.type == 1 && opponent != null) {
            obj.addProperty("targetcountryid", opponent.countryCode)
            obj.addProperty("targetphoneno", opponent.phoneNumber)
        } else {
            obj.addProperty("roomHash", room.identity)
        }
        val content = JsonObject()
        content.addProperty("type", message.fileType)
        content.addProperty("content", message.message)
        // A null field is stored as a JSON null in the content object, not left out.
        content.addProperty("attachText", message.captchaText)
        content.addProperty("replyChatHash", message.replayChatHash)
        obj.add("message", content)
        obj.addProperty("senderroomid", room.localRoomId)
        obj.addProperty("senderchatid", message.tempMsgId)
        return obj
    }
}
