/*
 * A Gson model pairing a room hash with the number change that the JSON nests under "phone".
 */
package com.garnotor.chat.userChat.model

import com.google.gson.annotations.SerializedName

class ContactChangePhoneForRoom {
    @SerializedName("roomHash")
    var roomHash: String? = null

    @SerializedName("phone")
    var changeNumDetails: ChangeNumDetails? = null

}
