/*
 * Gson reads one reply type for two messages: a mute_notify answer fills callback, a
 * mute_notify_setting push fills data, and the other stays null.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

/**
 * Reply to mute_notify (callback echoes the request) and mute_notify_setting pushes (data).
 */
class GroupMuteNotificationNotifyResponse : BaseResponse() {

    @SerializedName("callback")
    var callback: CallBack? = null

    @SerializedName("data")
    var data: Data? = null

    class CallBack {
        /**
         * The target's country id and phone number arrive here as separate fields, unlike Data's
         * single targetPhoneNo.
         */
        @SerializedName("targettype")
        var targettype: Int = 0

        @SerializedName("targetcountryid")
        var targetcountryid: String? = null

        @SerializedName("targetphoneno")
        var targetphoneno: String? = null

        @SerializedName("roomHash")
        var roomHash: String? = null
    }

    class Data {
        @SerializedName("targetPhoneNo")
        var targetPhoneNo: String? = null

        @SerializedName("roomHash")
        var roomHash: String? = null

        /**
         * False when the push omits mute.
         */
        @SerializedName("mute")
        var mute: Boolean = false
    }
}
