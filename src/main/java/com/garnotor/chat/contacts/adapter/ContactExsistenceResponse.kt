/*
 * Gson maps the JSON "data" string array into availableNums, alongside BaseResponse's fields.
 */
package com.garnotor.chat.contacts.adapter

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class ContactExsistenceResponse : BaseResponse() {
    @SerializedName("data")
    var availableNums = ArrayList<String>()
}
