/*
 * Holds lastSeen as a nullable Long, null when absent or null in JSON.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName

class UserOnlineStatusData {
    @SerializedName("lastSeen")
    var lastSeen: Long? = null
}
