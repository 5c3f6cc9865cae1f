package com.garnotor.chat.api

import com.google.gson.annotations.SerializedName

/**
 * Reply envelope of the bundle replies; unlike com.garnotor.chat.BaseResponse it keeps "msg" as msg.
 */
open class BaseResponse {
    @SerializedName("status")
    var status: Boolean = false
    @SerializedName("ev")
    var ev: String = ""
    @SerializedName("code")
    var code: String = ""
    @SerializedName("msg")
    var msg: String? = ""
}
