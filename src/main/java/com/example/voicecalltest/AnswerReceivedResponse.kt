package com.example.voicecalltest

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

/**
 * The peer's answer (signalAnswer): answer.sdp is the session description.
 */
class AnswerReceivedResponse : BaseResponse() {
    @SerializedName("answer")
    var answer: OfferReceivedResponse.Sdp? = null
}
