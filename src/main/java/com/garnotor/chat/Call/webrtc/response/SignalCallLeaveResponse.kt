package com.garnotor.chat.Call.webrtc.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

/**
 * The other side left the call (signalLeave).
 */
class SignalCallLeaveResponse : BaseResponse() {

    @SerializedName("callback")
    var callBack: String? = null
}
