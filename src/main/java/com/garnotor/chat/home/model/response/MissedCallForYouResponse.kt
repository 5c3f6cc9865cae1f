/*
 * Gson fills this missed-call payload; string fields stay null and both IDs keep -1 when their
 * keys are absent.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class MissedCallForYouResponse : BaseResponse() {

    @SerializedName("callerPhone")
    var callerPhone: String? = null

    @SerializedName("created")
    var created: String? = null

    @SerializedName("ended")
    var ended: String? = null

    /**
     * -1 lets callers tell a missing ID apart from any real one.
     */
    @SerializedName("callID")
    var callId: Int = -1

    @SerializedName("callerID")
    var callerID: Int = -1

}
