/*
 * Gson reply model holding a chat hash, a phone number and a read time, which Gson fills into
 * readed from the "created" key.
 */
package com.garnotor.chat.userChat.model

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class ReceiverReadMessageBundleResponse : BaseResponse() {
    @SerializedName("chatHash")
    var chatHash: String? = null
    @SerializedName("created")
    var readed: String? = null
    @SerializedName("phoneno")
    var phoneNumber: String? = null
}
