package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

/**
 * Reply to deleting a group room.
 */
class GroupDeleteResponse : BaseResponse() {

    @SerializedName("roomHash")
    var roomHash: String? = null
}
