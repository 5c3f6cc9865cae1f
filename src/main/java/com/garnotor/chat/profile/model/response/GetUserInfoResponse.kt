package com.garnotor.chat.profile.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

/**
 * User info of another member; callback holds the country id and phone number that were asked for.
 */
class GetUserInfoResponse : BaseResponse() {
    @SerializedName("callback")
    var callback: String? = null
    @SerializedName("data")
    var userInfo: MyInfoResponse.UserInfo? = null
}
