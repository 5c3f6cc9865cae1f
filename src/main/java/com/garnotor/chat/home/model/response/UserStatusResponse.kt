/*
 * Nests the data object as UserStatusData, which stays null when the response carries no data key.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class UserStatusResponse : BaseResponse() {

    @SerializedName("data")
    var userStatusData: UserStatusData? = null
}
