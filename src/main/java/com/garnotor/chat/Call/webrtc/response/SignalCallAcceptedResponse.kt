package com.garnotor.chat.Call.webrtc.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

/**
 * The callee accepted my call (signal_callAccepted).
 */
class SignalCallAcceptedResponse : BaseResponse() {

    @SerializedName("callback")
    var callBack: String? = null
}
