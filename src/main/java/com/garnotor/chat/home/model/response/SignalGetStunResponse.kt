/*
 * Carries the stun_list object as a StunList, which stays null if the response omits it.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class SignalGetStunResponse : BaseResponse() {

    @SerializedName("stun_list")
    var stunList: StunList? = null

}
