/*
 * A Gson model for a read acknowledgement: chatHash and callback, plus the JSON "created" value
 * stored in readed, all nullable strings.
 */
package com.garnotor.chat.userChat.model

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class ReadMessageAckBundleResponse : BaseResponse() {
    @SerializedName("chatHash")
    var chatHash: String? = null

    @SerializedName("created")
    var readed: String? = null

    @SerializedName("callback")
    var callback: String? = null
}
