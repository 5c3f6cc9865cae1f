package com.garnotor.chat.home.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of a member list file (ContactListResponse): phone is "code-number", icon a path under
 * the list's base url. The optional values are null when the entry leaves them out.
 */
class Member {
    @SerializedName("id")
    var id: Int = -1

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("nickname")
    var nickName: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("newUserPeriod")
    var newUserPeriod: Long? = null

    @SerializedName("newPeriod")
    val newPeriod: Int? = null

    @SerializedName("lastSeen")
    var lastSeen: Long? = null
}
