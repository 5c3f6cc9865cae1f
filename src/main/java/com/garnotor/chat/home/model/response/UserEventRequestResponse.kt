/*
 * Keeps data as a JsonElement so it may be an object, array or primitive, decoded later alongside
 * evId.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class UserEventRequestResponse : BaseResponse() {
    @SerializedName("evId")
    var evId: Int = 0
    @SerializedName("data")
    var data: JsonElement? = null

}
