/*
 * Exposes the data array as unparsed JsonObject items; without that key the list stays empty, not
 * null.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.garnotor.chat.api.BaseResponse

class PendingReadAcknowledgmentResponse : BaseResponse() {

    @SerializedName("data")
    var data: List<JsonObject> = ArrayList()
}
