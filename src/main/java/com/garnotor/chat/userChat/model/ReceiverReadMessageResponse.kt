/*
 * Gson reply model with chatHash, phoneno and readed, where readed is filled from the JSON key
 * "created".
 */
package com.garnotor.chat.userChat.model

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class ReceiverReadMessageResponse : BaseResponse() {
    @SerializedName("chatHash")
    var chatHash: String? = null

    @SerializedName("created")
    var readed: String? = null

    @SerializedName("phoneno")
    var phoneno: String? = null
}
