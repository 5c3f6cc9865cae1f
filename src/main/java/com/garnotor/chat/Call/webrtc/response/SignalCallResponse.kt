/*
 * Gson-mapped response carrying the callback id, which stays -1 when the key is absent.
 */
package com.garnotor.chat.Call.webrtc.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class SignalCallResponse : BaseResponse() {

    @SerializedName("callback")
    var localCallHistoryId: Int =-1
}
