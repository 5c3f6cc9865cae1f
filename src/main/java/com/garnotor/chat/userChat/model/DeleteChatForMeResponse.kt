/*
 * A Gson response model adding the nullable strings phoneno, created and chatHash to BaseResponse;
 * each stays null when its key is absent.
 */
package com.garnotor.chat.userChat.model

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class DeleteChatForMeResponse : BaseResponse() {
    @SerializedName("phoneno")
    var phoneno: String? = null

    @SerializedName("created")
    var created: String? = null

    @SerializedName("chatHash")
    var chatHash: String? = null
}
