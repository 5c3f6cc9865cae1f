package com.garnotor.chat.profile.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

/**
 * Reply to confirm_tac. userId and hashData are null when the TAC was rejected.
 */
class ConfirmTACResponse : BaseResponse() {

    @SerializedName("userId")
    var userId: Int? = null

    @SerializedName("hashData")
    var hashData: String? = null
}
