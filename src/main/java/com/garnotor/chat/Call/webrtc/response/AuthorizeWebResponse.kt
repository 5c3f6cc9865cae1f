/*
 * Gson maps the server's authorization JSON onto these fields. A field keeps its default of -1, 0
 * or null when its key is missing from the payload.
 */
package com.garnotor.chat.Call.webrtc.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class AuthorizeWebResponse : BaseResponse() {
    @SerializedName("nickname")
    var nickName: String? = null
    @SerializedName("userId")
    var memberId: Int = -1
    @SerializedName("userLvl")
    var userLevel: Int = -1

    @SerializedName("isNicknameSet")
    var isNickNameSet: Int = 0
    @SerializedName("isPhaseCodeSet")
    var isPasscodeSet: Int = -1
    @SerializedName("phasecode")
    var passcode: String? = null
}
