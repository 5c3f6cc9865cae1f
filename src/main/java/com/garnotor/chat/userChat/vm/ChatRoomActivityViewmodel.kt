package com.garnotor.chat.userChat.vm

import android.app.Application
import android.media.MediaPlayer
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.garnotor.chat.AppRepository
import com.garnotor.chat.MyApp
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.Utils.Constants
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.model.Message
import com.garnotor.chat.home.model.TypedMessage
import com.garnotor.chat.home.model.response.GetGroupInfoResponse
import com.garnotor.chat.userChat.model.DeleteMessageForMe
import io.realm.Realm
import io.realm.Sort
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * One chat room: its Realm room and messages, my role in it, the draft, and the requests the
 * screen makes (message pages, read acknowledgement, deletes). Storing and sending new messages
 * and files is the repository's job.
 */
class ChatRoomActivityViewmodel(application: Application) : AndroidViewModel(application) {

    val myApp = application as MyApp
    val repository = AppRepository(application)
    val realm: Realm = Realm.getDefaultInstance()

    var mLocalChatroomId: Long = 0
    var mChatRoom: ChatRoom? = null
    var isFromGroupChat = false
    val mMe = MutableLiveData<Author>()

    var amMember = false
    var amT1Host = false
    var amT2Host = false
    val isAmMember: Boolean get() = amMember
    val isAmT1Host: Boolean get() = amT1Host
    val isAmT2Host: Boolean get() = amT2Host

    val unreadedCount = MutableLiveData(0)
    var onlineMessageLimit: Int = 0
    var replayPrivatlySource: Message? = null
    var recordedAudioPath: String? = null
    var myLastTyped: String? = null
    var lastClearHistoryFirstTempMsgId: Long = 0
    val listMessage = HashMap<String, Message>()
    val galleryPaths = ArrayList<String>()
    val docPaths = ArrayList<String>()
    private var mediaPlayer: MediaPlayer? = null

    private val myPhone: String
        get() = SharedPrefs.countryCode + SharedPrefs.phoneNum

    /** My own Author (created when it is not stored yet). */
    val me: Author
        get() = mMe.value ?: findOrCreateMe()

    fun init(localRoomId: Long, isFromGroupChat: Boolean) {
        mLocalChatroomId = localRoomId
        this.isFromGroupChat = isFromGroupChat
        mChatRoom = realm.where(ChatRoom::class.java).equalTo("localRoomId", localRoomId).findFirst()
        mMe.value = findOrCreateMe()
        myLastTyped = mChatRoom?.identity?.let {
            realm.where(TypedMessage::class.java).equalTo("identity", it).findFirst()?.lastTyped
        }
        lastClearHistoryFirstTempMsgId = (realm.where(Message::class.java).max("tempMsgId") ?: 0).toLong()
        // the header shows whether the other member of a private room is online, or when last seen
        mChatRoom?.takeIf { it.type == 1 }?.let { myApp.send(target(Constants.SOCKET_EVENT_CHECK_USER_ONLINE_STATUS, it).toString()) }
    }

    private fun findOrCreateMe(): Author {
        var author = realm.where(Author::class.java).equalTo("authorPhoneNum", myPhone).findFirst()
        if (author == null) {
            realm.executeTransaction {
                val id = (it.where(Author::class.java).max("localAuthorId") ?: 0).toLong() + 1
                val created = it.createObject(Author::class.java, id)
                created.authorPhoneNum = myPhone
                created.countryCode = SharedPrefs.countryCode
                created.phoneNumber = SharedPrefs.phoneNum
                created.userLevel = SharedPrefs.userLevel
                author = created
            }
        }
        return author!!
    }

    /** The room's visible messages, oldest first. */
    val allMychats: List<Message>
        get() = realm.copyFromRealm(
            realm.where(Message::class.java).equalTo("chatRoom.localRoomId", mLocalChatroomId)
                .notEqualTo("isDeletedByMe", true)
                .sort("sent", Sort.ASCENDING).findAll()
        )

    /** My messages of this room that the server has not taken yet, newest first. */
    val allMySendPendingchats: List<Message>
        get() = realm.copyFromRealm(
            realm.where(Message::class.java).equalTo("chatRoom.localRoomId", mLocalChatroomId)
                .equalTo("sender.authorPhoneNum", myPhone)
                .notEqualTo("isDeletedByMe", true)
                .sort("sent", Sort.DESCENDING).findAll()
        ).filter { it.chatHash.isEmpty() }

    /** Messages of this room stored after tempMsgId, oldest first. */
    fun getAllMychatsAfter(tempMsgId: Long): List<Message> =
        allMychats.filter { it.tempMsgId > tempMsgId }

    /** The page of up to 20 messages sent before sent, newest first, as copies. */
    fun getAllMychatsBySent(realm: Realm, sent: Long): List<Message> =
        realm.copyFromRealm(
            realm.where(Message::class.java).equalTo("chatRoom.localRoomId", mLocalChatroomId)
                .notEqualTo("isDeletedByMe", true)
                .sort("sent", Sort.DESCENDING).findAll()
        ).filter { it.sent < sent }.take(20)

    /** Asks the server for the page of messages before lastChatHash (the newest page without). */
    fun getMessageList(lastChatHash: String? = null) {
        val room = mChatRoom ?: return
        val obj = target(Constants.SOCKET_EVENT_MSG_BY_ROOM, room)
        if (lastChatHash != null) obj.addProperty("chatHash", lastChatHash)
        obj.add("callback", target(null, room))
        myApp.send(obj.toString())
    }

    fun getGroupDetail(identity: String) {
        val obj = JsonObject()
        obj.addProperty("ev", Constants.SOCKET_EVENT_GET_ROOM_DETAIL)
        obj.addProperty("roomHash", identity)
        myApp.send(obj.toString())
    }

    fun saveMyTypedMessage(text: String) {
        val identity = mChatRoom?.identity ?: return
        myLastTyped = text
        realm.executeTransaction {
            val typed = TypedMessage()
            typed.identity = identity
            typed.lastTyped = text
            it.copyToRealmOrUpdate(typed)
        }
    }

    fun sendMessage(message: Message) {
        repository.sendMessage(message, mLocalChatroomId)
    }

    fun sendFile(path: String, uri: Uri?, fileType: String, msg: Message) {
        repository.sendFile(msg, mLocalChatroomId, fileType, path, uri ?: Uri.fromFile(File(path)))
    }

    fun retryPendingFile(tempMsgId: Long) {
        repository.retryPendingFile(tempMsgId)
    }

    fun forwardMessage(messages: List<Message>, chatRooms: ArrayList<ChatRoom>, authors: ArrayList<Author>) {
        repository.forwardMessage(messages, chatRooms, authors)
    }

    /**
     * Marks the messages deleted for me, takes them off the screen and tells the server.
     */
    fun removeMessages(messages: List<Message>) {
        val ids = messages.map { it.tempMsgId }
        realm.executeTransaction {
            ids.forEach { id ->
                val stored = it.where(Message::class.java).equalTo("tempMsgId", id).findFirst() ?: return@forEach
                stored.isDeletedByMe = true
                EventBus.getDefault().post(DeleteMessageForMe(it.copyFromRealm(stored)))
            }
        }
        messages.filter { it.chatHash.isNotEmpty() }.forEach {
            val obj = JsonObject()
            obj.addProperty("ev", Constants.SOCKET_EVENT_DELETE_CHAT_FOR_ME)
            obj.addProperty("chatHash", it.chatHash)
            myApp.send(obj.toString())
        }
    }

    /** Asks the server to delete the messages for every member of the room. */
    fun deleteForEveryOne(messages: List<Message>) {
        val room = mChatRoom ?: return
        messages.filter { it.chatHash.isNotEmpty() }.forEach {
            val obj = target(Constants.SOCKET_EVENT_DELETE_MESSAGE, room)
            obj.addProperty("chatHash", it.chatHash)
            myApp.send(obj.toString())
        }
    }

    /**
     * Marks the room's messages from others as read by me, clears the unread count and sends the
     * read acknowledgement for the newest of them.
     */
    fun makeReadAll() {
        val room = mChatRoom ?: return
        val myId = me.localAuthorId.toString()
        var newest: String? = null
        realm.executeTransaction {
            it.where(Message::class.java).equalTo("chatRoom.localRoomId", mLocalChatroomId)
                .sort("sent", Sort.ASCENDING).findAll()
                .filter { m -> m.sender?.authorPhoneNum != myPhone && !m.readedRecipients.contains(myId) }
                .forEach { m ->
                    m.readedRecipients.add(myId)
                    if (m.chatHash.isNotEmpty()) newest = m.chatHash
                }
            it.where(ChatRoom::class.java).equalTo("localRoomId", mLocalChatroomId).findFirst()?.unreadedCount = 0
        }
        newest?.let {
            val obj = target(Constants.SOCKET_EVENT_READ_MESSAGE_ACK_BUNDLE, room)
            obj.addProperty("chatHash", it)
            myApp.send(obj.toString())
        }
    }

    fun stopMediaPlayer() {
        mediaPlayer?.let {
            if (it.isPlaying) it.stop()
            it.release()
        }
        mediaPlayer = null
    }

    /**
     * Group details arrived (the reply to getGroupDetail): takes the room again from Realm, where
     * they have been stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupInfo(response: GetGroupInfoResponse) {
        if (response.status) {
            mChatRoom = realm.where(ChatRoom::class.java).equalTo("localRoomId", mLocalChatroomId).findFirst()
        }
    }

    /** The event with the room's target: roomHash for a group, the opponent for a private room. */
    private fun target(ev: String?, room: ChatRoom): JsonObject {
        val obj = JsonObject()
        if (ev != null) obj.addProperty("ev", ev)
        obj.addProperty("targettype", room.type)
        if (room.type == 1) {
            val opponent = room.privateOpponent ?: room.userList.firstOrNull()
            obj.addProperty("targetcountryid", opponent?.countryCode)
            obj.addProperty("targetphoneno", opponent?.phoneNumber)
        } else {
            obj.addProperty("roomHash", room.identity)
        }
        return obj
    }

    override fun onCleared() {
        stopMediaPlayer()
        realm.close()
        super.onCleared()
    }
}
