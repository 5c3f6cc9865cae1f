package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName

/**
 * The ICE servers from signal_get_stun: their urls and, for TURN, the credentials.
 */
class StunList {
    @SerializedName("urls")
    var urls: ArrayList<String> = ArrayList()

    @SerializedName("username")
    var username: String? = null

    @SerializedName("credential")
    var credential: String? = null
}
