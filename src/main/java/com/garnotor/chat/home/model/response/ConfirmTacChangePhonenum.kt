/*
 * Response that adds one nullable hashing string, read from the key hashing.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class ConfirmTacChangePhonenum : BaseResponse() {

   @SerializedName("hashing")
   var hashing : String ? = null
}
