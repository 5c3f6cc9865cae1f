package com.garnotor.chat.profile.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

/**
 * Reply to store_my_info_display_name. suggestions lists free nicknames when the name is taken
 * (code "124"); empty otherwise.
 */
class NickNameAvailabilityResponse : BaseResponse() {

    @SerializedName("suggestions")
    var suggestions: ArrayList<String> = ArrayList()
}
