/*
 * Block-user response that adds a nested callback object and a created string to BaseResponse,
 * both mapped by Gson key names.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class BlockUserResponse : BaseResponse() {
    @SerializedName("callback")
    var callback: CallBack? = null

    @SerializedName("created")
    var created: String? = null


    class CallBack{
        @SerializedName("phoneno")
        var authourPhoneNum: String? = null

        @SerializedName("case")
        var case: Int? = null
    }
}
