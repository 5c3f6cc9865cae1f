/*
 * Gson reply model for a received receipt: "created" lands in receivedReceiver, "phoneno" in
 * phoneNum, and chatHash sits beside them.
 */
package com.garnotor.chat.userChat.model

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class ReceiverReceivedMessageResponse : BaseResponse() {
    @SerializedName("chatHash")
    var chatHash: String? = null
    @SerializedName("created")
    var receivedReceiver: String? = null
    @SerializedName("phoneno")
    var phoneNum: String? = null

}
