package com.garnotor.chat.home.model

import com.garnotor.chat.chatkit.commons.models.IMessage
import com.garnotor.chat.chatkit.commons.models.IUser
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * One chat message of a room. tempMsgId is the local key (max + 1); chatHash is the server's id,
 * empty until the server has the message. Recipient lists hold Author.localAuthorId strings; the
 * *Times lists hold "localAuthorId:time". Field names are the keys of ChatRoomFields.MESSAGES.
 * The lists see it as an IMessage: id = tempMsgId, text = message, type = fileType,
 * createdAt = dateTime, user = sender.
 */
open class Message : RealmObject(), IMessage {
    @PrimaryKey
    var tempMsgId: Long = 0
    var chatHash: String = ""
    var webMsgId: Long = 0
    var chatRoom: ChatRoom? = null
    var sender: Author? = null
    var message: String? = null
    var dateTime: Date = Date()
    var sent: Long = 0
    var reachedServer: Boolean? = null
    var isDeleted: Boolean = false
    var deletedBy: String? = null
    var isDeletedByMe: Boolean = false
    var isForward: Boolean = false
    var oriSender: String? = null
    var fileType: String? = null
    var filePathRef: String? = null
    var fileUri: String? = null
    var uploadStatus: String? = null
    var uploadProgress: Long? = null
    var captchaText: String? = null
    var sendLimit: Int = 0
    var lastResentTime: Long = 0
    var messageInfoDataString: String? = null
    var replayChatHash: String? = null
    var replayContent: String? = null
    var replayContentType: String? = null
    var replayContentSender: Author? = null
    var actualRecipients: RealmList<String>? = RealmList()
    var reachedRecipients: RealmList<String> = RealmList()
    var reachedRecipientsTimes: RealmList<String> = RealmList()
    var readedRecipients: RealmList<String> = RealmList()
    var readedRecipientsTimes: RealmList<String> = RealmList()
    var isAllReached: Boolean = false
    var isAllReaded: Boolean = false

    /** The picture (or video) a media list shows for this message. */
    val imageUrl: String?
        get() = fileUri

    override fun getId(): String = tempMsgId.toString()

    override fun getText(): String? = message

    override fun getUser(): IUser? = sender

    override fun getCreatedAt(): Date = dateTime

    override fun getType(): String? = fileType
}
