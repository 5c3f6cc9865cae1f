package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName

/**
 * User event 1: a contact changed the profile image. phone is "countryid-phoneno", icon the new
 * image URL.
 */
class ProfileImageChangeResponse {

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("icon")
    var icon: String? = null
}
