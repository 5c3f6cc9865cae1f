/*
 * Keeps returnData as raw JsonObject items for callers to parse themselves; an absent key leaves
 * an empty list and limit 0.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.garnotor.chat.api.BaseResponse

class PendingMessagesResponse : BaseResponse() {

    @SerializedName("limit")
    var limit: Int = 0


    @SerializedName("returnData")
    var returnData: List<JsonObject> = ArrayList()
}
