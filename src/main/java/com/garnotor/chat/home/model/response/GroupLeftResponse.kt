/*
 * Gson target for a group_left reply: the BaseResponse fields plus the room's roomHash.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

/**
 * Reply to group_left.
 */
class GroupLeftResponse : BaseResponse() {

    @SerializedName("roomHash")
    var roomHash: String? = null
}
