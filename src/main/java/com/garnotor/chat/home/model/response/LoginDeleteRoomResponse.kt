package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName

/**
 * A delete_room item of the login bundle, whose fields sit under "data".
 */
class LoginDeleteRoomResponse {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("type")
        var type: Int? = null
        @SerializedName("chatHash")
        var chatHash: String? = null
        @SerializedName("roomHash")
        var roomHash: String? = null
    }
}
