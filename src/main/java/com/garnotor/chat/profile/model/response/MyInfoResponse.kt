/*
 * Gson fills myInfo from the reply's data object. UserInfo is also used by GetUserInfoResponse for
 * other members.
 */
package com.garnotor.chat.profile.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

/**
 * Reply to "get_my_info" (and the REST user info of the own number).
 */
class MyInfoResponse : BaseResponse() {
    @SerializedName("data")
    var myInfo: UserInfo? = null

    class UserInfo {
        /**
         * The JSON "id" lands in memberId; -1 stays when the field is missing, unlike a real id.
         */
        @SerializedName("id")
        var memberId: Int = -1
        @SerializedName("phone")
        var phone: String? = null
        @SerializedName("nickName")
        var nickName: String? = null
        @SerializedName("displayName")
        var displayName: String? = null
        @SerializedName("awayStatus")
        var awayStatus: String? = null
        @SerializedName("icon")
        var icon: String? = null
        /**
         * -1 when absent, which SplashActivity-style routing on levels 0 and 1 does not match.
         */
        @SerializedName("userLevel")
        var userLevel: Int = -1
    }
}
