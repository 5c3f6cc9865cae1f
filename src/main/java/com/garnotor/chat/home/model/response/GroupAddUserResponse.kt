package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

/**
 * Reply about one user added to a group. callBackPhoneNum is the number concerned (shown when
 * the user is not available, code "134").
 */
class GroupAddUserResponse : BaseResponse() {

    @SerializedName("callback")
    var callBackPhoneNum: String? = null
}
