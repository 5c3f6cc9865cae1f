/*
 * Maps a numeric status field that stays 0 when absent from JSON.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName

class UserStatusData {

    @SerializedName("status")
    var status: Int = 0
}
