package com.garnotor.chat.profile.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

/**
 * Reply to request_tac. tac is the new code (test builds), oldTac the still-valid previous one,
 * prevPhoneNum the number it was sent to, secRemaining the seconds until a resend is allowed.
 */
class RequestTacResponse : BaseResponse() {

    @SerializedName("prevPhoneNum")
    var prevPhoneNum: String? = null

    @SerializedName("tac")
    var tac: String? = null

    @SerializedName("oldTac")
    var oldTac: String? = null

    @SerializedName("secRemaining")
    var secRemaining: Long = 90
}
