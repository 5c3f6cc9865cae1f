/*
 * Gson target for the login_delete_msg_event bundle; each deleted message and room stays a raw
 * JsonObject for the caller to interpret.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.garnotor.chat.api.BaseResponse

/**
 * Bundle reply "login_delete_msg_event": deleted messages and deleted rooms kept while away.
 */
class LoginDeleteMsgEventResponse : BaseResponse() {
    @SerializedName("data")
    var loginDeleteMsgEventData: LoginDeleteMsgEventData? = null

    class LoginDeleteMsgEventData {
        @SerializedName("deletemsg")
        var deletemsg: List<JsonObject> = ArrayList()
        /**
         * Empty, not null, when the bundle has no deleteRoom key.
         */
        @SerializedName("deleteRoom")
        var deleteRoom: List<JsonObject> = ArrayList()
    }
}
