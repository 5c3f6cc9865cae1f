/*
 * A Gson model of a phone number change, read from the JSON keys "new" and "old".
 */
package com.garnotor.chat.userChat.model

import com.google.gson.annotations.SerializedName

class ChangeNumDetails {
    @SerializedName("new")
    var newNum: String? = null

    @SerializedName("old")
    var oldNum: String? = null
}
