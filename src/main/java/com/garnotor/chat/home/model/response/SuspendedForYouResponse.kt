/*
 * Maps the phoneno key onto phoneNum, which stays null if the key is absent.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class SuspendedForYouResponse : BaseResponse() {

    @SerializedName("phoneno")
    var phoneNum: String? = null
}
