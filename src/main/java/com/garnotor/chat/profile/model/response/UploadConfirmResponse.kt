package com.garnotor.chat.profile.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

/**
 * Reply to upload_confirm. icon is the stored file's URL (profile uploads).
 */
class UploadConfirmResponse : BaseResponse() {

    @SerializedName("case")
    var case: String = ""

    @SerializedName("icon")
    var icon: String? = null
}
