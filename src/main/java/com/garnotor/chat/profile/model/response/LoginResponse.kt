package com.garnotor.chat.profile.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

/**
 * Reply to "login": the session's member and whether a nickname is set yet (0 = not set).
 */
class LoginResponse : BaseResponse() {
    @SerializedName("userLevel")
    var userLevel: Int = -1
    @SerializedName("memberId")
    var memberId: Int = -1
    @SerializedName("nickName")
    var nickName: String? = null
    @SerializedName("profile")
    var profile: String? = null
    @SerializedName("isNickNameSet")
    var isNickNameSet: Int = 0
}
