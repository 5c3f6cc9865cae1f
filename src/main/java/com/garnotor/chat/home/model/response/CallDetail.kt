/*
 * Gson-mapped call descriptor made of from, to, hash, type and id strings, each null when its key
 * is absent.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName

class CallDetail {
    @SerializedName("from")
    var from: String? =null

    @SerializedName("to")
    var to: String? =null

    @SerializedName("call_hash")
    var callHash: String? =null

    @SerializedName("call_type")
    var callType: String? =null

    /**
     * The JSON key is matched exactly as callID.
     */
    @SerializedName("callID")
    var callId: String? =null
}
