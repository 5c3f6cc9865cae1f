/*
 * Adds one optional callback string to BaseResponse, null when the key is missing.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class SuspendResponse : BaseResponse() {

    @SerializedName("callback")
    var callBack: String? = null
}
