/*
 * Gson-mapped incoming call data with callId defaulting to -1 and callerName defaulting to null.
 */
package com.garnotor.chat.Call.webrtc.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class SignalCallYouResponse : BaseResponse() {

        @SerializedName("callId")
        var callId :Int=-1
        @SerializedName("name")
        var callerName :String?=null
    }
