/*
 * A Gson response model adding the nullable strings created and chatHash to BaseResponse; both
 * stay null when absent.
 */
package com.garnotor.chat.userChat.model

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class DeleteMessageForYouResponse : BaseResponse() {
    @SerializedName("created")
    var created: String? = null

    @SerializedName("chatHash")
    var chatHash: String? = null

}
