/*
 * A Gson model of an incoming chat message. It holds the sender, an optional nickname, room and
 * chat hashes, target type, a new-room flag, creation and delete times, and a raw acknowledge
 * object. The body sits in MSG, which can carry a quoted reply through RelayChat; that reply's own
 * type and content sit in ReplayMSG.
 */
package com.garnotor.chat.userChat.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class ReceivedMessageResponse : BaseResponse() {
    /**
     * Kept as untyped JSON; no field of it is mapped here.
     */
    @SerializedName("acknowledge")
    var acknowledge: JsonObject? = null

    /**
     * Its string fields default to "", so absent keys read as empty rather than null.
     */
    class MSG {
        @SerializedName("type")
        var type: String = ""

        @SerializedName("content")
        var content: String =  ""

        /**
         * The JSON key "attachText" maps to this field.
         */
        @SerializedName("attachText")
        var captchaText: String =  ""

        @SerializedName("isForward")
        var isForwarded: Boolean = false

        @SerializedName("oriSender")
        var oriSender: String? = null

        @SerializedName("replyChat")
        var replayChat: RelayChat? = null

        @SerializedName("replyChatHash")
        var replayChatHash: String? = null

    }

    class RelayChat {
        @SerializedName("sender")
        var replayContentSender: String? = null

        @SerializedName("targettype")
        var replayContentTargetType: Int = 0

        @SerializedName("created")
        var replayContentCreated: String? = null

        @SerializedName("message")
        var replayContentMessage: ReplayMSG? = null

    }

    class ReplayMSG {
        @SerializedName("type")
        var replayContentType: String? = null

        @SerializedName("content")
        var replayContent: String? = null

    }

    @SerializedName("senderNickName")
    var senderNickName: String? = null

    @SerializedName("sender")
    var sender: String = ""

    /**
     * An Int flag, 0 when the key is absent.
     */
    @SerializedName("isNewRoom")
    var isNewRoom: Int = 0

    @SerializedName("message")
    var msg: MSG? = null

    /**
     * A Long here, while the other responses in this package hold "created" as a String.
     */
    @SerializedName("created")
    var created: Long? = null

    @SerializedName("delete_time")
    var deleteTime: String? = null

    @SerializedName("chatHash")
    var chatHash: String = ""

    @SerializedName("roomHash")
    var roomHash: String? = null

    @SerializedName("targettype")
    var targetType: Int = 0

}
