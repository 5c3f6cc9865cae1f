/*
 * Delete-room response carrying the room hash, chat hash and type at the top level, plus a
 * callback that names the target by phone number, country id and target type.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class DeleteRoomResponse : BaseResponse() {

    @SerializedName("roomHash")
    var roomHash: String? =null

    @SerializedName("chatHash")
    var chatHash: String? =null

    @SerializedName("type")
    var type: Int = -1


    @SerializedName("callback")
    var callback: CallBack? = null

    class CallBack {
        @SerializedName("roomHash")
        var roomHash: String? = null

        @SerializedName("targetphoneno")
        var targetPhoneNo : String ? = null

        /**
         * The country id is kept as a string here, unlike the numeric ids elsewhere.
         */
        @SerializedName("targetcountryid")
        var targetCountryId : String ? = null

        @SerializedName("targettype")
        var targetType : Int = 0
    }
}
