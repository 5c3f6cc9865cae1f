/*
 * Extends BaseResponse with one optional callback string, null when the JSON lacks it.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class MySignalCallRejected : BaseResponse() {

    @SerializedName("callback")
    var callBack: String? = null
}
