/*
 * Gson model for a server reply carrying status, event name, code, and message text read from the
 * "msg" key.
 */
package com.garnotor.chat

import com.google.gson.annotations.SerializedName

open class BaseResponse {
    @SerializedName("status")
    var status: Boolean = false
    @SerializedName("ev")
    var ev: String = ""
    @SerializedName("code")
    var code = ""
    @SerializedName("msg")
    var responseMessage = ""
}
