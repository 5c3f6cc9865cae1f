/*
 * Push payload with a push_type string, typed call details, and a message kept as an untyped
 * JsonElement for later parsing.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class CommonNotification {
    @SerializedName("push_type")
    var pushType: String? =null

    @SerializedName("call")
    var callDetail: CallDetail? =null

    @SerializedName("message")
    var messageDetail: JsonElement? =null

}
