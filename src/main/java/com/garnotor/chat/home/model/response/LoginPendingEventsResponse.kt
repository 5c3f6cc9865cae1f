package com.garnotor.chat.home.model.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.garnotor.chat.api.BaseResponse

/**
 * Bundle reply "login_pending_events": the events kept for this member while it was away.
 */
class LoginPendingEventsResponse : BaseResponse() {
    @SerializedName("data")
    var data: LoginPendingEventsData? = null

    class LoginPendingEventsData {
        @SerializedName("otherEventObj")
        var otherEventObj: List<JsonObject> = ArrayList()
    }
}
