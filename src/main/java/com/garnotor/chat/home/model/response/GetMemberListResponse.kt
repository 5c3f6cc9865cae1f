/*
 * Member-list response whose data key holds a file url, not the members themselves, plus a
 * lastUpdate timestamp.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

import java.io.Serializable

class GetMemberListResponse : BaseResponse(), Serializable {
    @SerializedName("data")
    var fileUrl : String ? = null

    @SerializedName("lastUpdate")
    var lastUpdated : Long  = -1
}
