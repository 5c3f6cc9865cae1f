/*
 * Online-status response holding a boolean flag, a user id and an optional nested data object.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class CheckUserOnlineStatusResponse : BaseResponse() {

    /**
     * The false default means a missing key reads as offline.
     */
    @SerializedName("onlineStatus")
    var onlineStatus: Boolean =false

    @SerializedName("userId")
    var userId: Int =0

    @SerializedName("data")
    var data : UserOnlineStatusData ? = null
}
