/*
 * Gson model for the reply to a sent chat message. Room and sender metadata sit on the outer
 * object, the payload is in Msg, and a quoted message is a ReplyChat holding a ReplyMsg. A field
 * with a non-null default keeps that default only when its key is absent; an explicit JSON null
 * still overwrites a String field with null.
 */
package com.garnotor.chat.userChat.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class SendChatResponse : BaseResponse() {
    @SerializedName("sender")
    var sender: String = ""

    @SerializedName("sender_type")
    var senderType: String? = null

    @SerializedName("targettype")
    var targetType: Int = 0

    @SerializedName("chatHash")
    var chatHash: String = ""

    /**
     * isNewRoom arrives as a number rather than a boolean and stays 0 when the key is absent.
     */
    @SerializedName("isNewRoom")
    var isNewRoom: Int = 0

    /**
     * created is read as a Long here, while the receipt models keep their "created" values as
     * strings.
     */
    @SerializedName("created")
    var created: Long? = null

    @SerializedName("targetPhoneNo")
    var targetPhoneNo: String? = null

    @SerializedName("roomHash")
    var roomHash: String? = null

    /**
     * acknowledge is kept as a raw JsonObject, so its inner keys are not bound to any field.
     */
    @SerializedName("acknowledge")
    var acknowledge: JsonObject? = null

    @SerializedName("message")
    var msg: Msg? = null

    class Msg {
        @SerializedName("isForward")
        var isForwarded: Boolean = false
        @SerializedName("oriSender")
        var oriSender: String? = null
        @SerializedName("replyChatHash")
        var replayChatHash: String? = null
        @SerializedName("replyChat")
        var replayChat: ReplyChat? = null
        @SerializedName("type")
        var type: String = ""
        @SerializedName("content")
        var content: String = ""
        @SerializedName("attachText")
        var captchaText: String = ""


    }

    class ReplyChat {
        /**
         * ReplyChat repeats the outer sender, created, targettype and message keys one level down,
         * for the quoted message.
         */
        @SerializedName("sender") var replayContentSender: String? = null
        @SerializedName("created") var replayContentCreated: String? = null
        @SerializedName("targettype") var replayContentTargetType: Int = 0
        @SerializedName("message") var replayContentMessage: ReplyMsg? = null
    }

    class ReplyMsg {
        @SerializedName("type")
        var replayContentType: String? = null
        @SerializedName("content")
        var replayContent: String? = null
    }
}
