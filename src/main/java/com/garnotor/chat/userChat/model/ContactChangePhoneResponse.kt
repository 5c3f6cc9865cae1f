/*
 * A response whose JSON "phone" object maps to ChangeNumDetails, holding the old and new numbers.
 */
package com.garnotor.chat.userChat.model

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class ContactChangePhoneResponse : BaseResponse() {
    @SerializedName("phone")
    var changeNumDetails: ChangeNumDetails? = null

}
