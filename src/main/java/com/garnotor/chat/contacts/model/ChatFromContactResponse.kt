package com.garnotor.chat.contacts.model

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

/**
 * Reply to chat_from_contact: the contact to open a private chat with ("countryid-phoneno").
 */
class ChatFromContactResponse : BaseResponse() {

    @SerializedName("data")
    var chatFromContact: ChatFromContact? = null

    class ChatFromContact {
        @SerializedName("phone")
        var phoneNum: String = ""
    }
}
