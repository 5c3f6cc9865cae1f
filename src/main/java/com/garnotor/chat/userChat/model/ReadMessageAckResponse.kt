/*
 * A Gson response model adding one nullable chatHash string to BaseResponse.
 */
package com.garnotor.chat.userChat.model

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class ReadMessageAckResponse : BaseResponse() {
    @SerializedName("chatHash")
    var chatHash: String? = null
}
