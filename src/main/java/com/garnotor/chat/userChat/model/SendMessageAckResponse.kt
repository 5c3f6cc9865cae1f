/*
 * Gson model for the server's send acknowledgement: a callback name plus, under "data", the chat
 * hash and serverReceived time, with senderroomid and senderchatid landing in localRoomId and
 * temMessageId.
 */
package com.garnotor.chat.userChat.model

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class SendMessageAckResponse : BaseResponse() {

    @SerializedName("callback")
    var callback: String? = null

    @SerializedName("data")
    var sendMessageAck: SemdMessageAck? = null

    class SemdMessageAck {
        @SerializedName("chatHash")
        var chatHash: String = ""

        @SerializedName("serverReceived")
        var serverReceived: String = ""

        @SerializedName("senderroomid")
        var localRoomId: String = ""

        @SerializedName("senderchatid")
        var temMessageId: String = ""
    }

}
