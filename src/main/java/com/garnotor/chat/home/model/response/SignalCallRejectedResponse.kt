package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

/**
 * The other side rejected the call (signal_callRejected). callBack is the call reference.
 */
class SignalCallRejectedResponse : BaseResponse() {

    @SerializedName("callback")
    var callBack: String? = null
}
