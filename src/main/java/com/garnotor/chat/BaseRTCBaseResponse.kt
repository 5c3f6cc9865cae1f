/*
 * Gson model for a real-time reply with status, event name and code, plus an optional info block.
 * In that block, totalBytes and range keep -1 when the JSON leaves them out.
 */
package com.garnotor.chat

import com.google.gson.annotations.SerializedName

open class BaseRTCBaseResponse {
    @SerializedName("status")
    var status: Boolean = false
    @SerializedName("ev")
    var ev: String = ""
    @SerializedName("code")
    var code = ""

    @SerializedName("info")
    var info: StartRTCBaseResponseInfo? = null


    class StartRTCBaseResponseInfo{
        @SerializedName("totalBytes")
        var totalBytes: Int = -1

        @SerializedName("range")
        var range: Int = -1
    }
}
