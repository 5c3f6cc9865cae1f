/*
 * A Gson response model that adds three nullable strings, targetphoneno, roomHash and phoneno, to
 * com.garnotor.chat's BaseResponse.
 */
package com.garnotor.chat.userChat.model

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class ClearRoomResponse : BaseResponse() {
    @SerializedName("targetphoneno")
    var targetphoneno: String? = null

    @SerializedName("roomHash")
    var roomHash: String? = null

    @SerializedName("phoneno")
    var phoneNo: String? = null
}
