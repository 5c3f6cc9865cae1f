/*
 * Response that wraps an optional GroupData object read from the data key.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class GetGroupInfoResponse : BaseResponse() {
    @SerializedName("data")
    var groupdata : GroupData ? = null
}
