package com.garnotor.chat.profile.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

/**
 * Reply to store_my_info_away_status, carrying the stored status in "data".
 */
class SaveProfileStatusResponse : BaseResponse() {

    @SerializedName("data")
    var saveProfileStatus: SaveProfileStatus? = null

    class SaveProfileStatus {
        @SerializedName("awayStatus")
        var awayStatus: String? = null
    }
}
