package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

/**
 * A group image changed (group_image_change / user event 5): the room, the new image URL and
 * who changed it ("countryid-phoneno").
 */
class GroupImageChangeResponse : BaseResponse() {

    @SerializedName("roomHash")
    var roomHash: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("changeBy")
    var changeBy: String? = null
}
