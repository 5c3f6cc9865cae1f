/*
 * A Gson model for a room's messages. returnData holds the messages as raw JsonObject entries,
 * which nothing here parses further. Next to it sit roomHash, chatHash and a limit count, plus an
 * optional callback naming the target's phone, country id, type and room. returnData starts as an
 * empty list and limit and targetType start at 0, so absent keys leave those values rather than
 * null.
 */
package com.garnotor.chat.userChat.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.garnotor.chat.api.BaseResponse

/**
 * Extends com.garnotor.chat.api.BaseResponse, unlike the other responses here.
 */
class MsgByRoomResponse : BaseResponse() {

    class CallBack {
        @SerializedName("targetphoneno")
        var targetPhoneNo: String? = null

        @SerializedName("targetcountryid")
        var targetCountryId: String? = null

        @SerializedName("targettype")
        var targetType: Int = 0

        @SerializedName("roomHash")
        var roomHash: String? = null
    }

    @SerializedName("callback")
    var callback: CallBack? = null

    @SerializedName("chatHash")
    var chatHash: String? = null

    @SerializedName("returnData")
    var returnData: List<JsonObject> = ArrayList()

    @SerializedName("roomHash")
    var roomHash: String? = null

    @SerializedName("limit")
    var limit: Int = 0
}
