/*
 * Serializable response whose data key holds a list of blocked members, each with a phone string
 * and a numeric user id.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

import java.io.Serializable

class GetBlockedListResponse :  BaseResponse() , Serializable{
    @SerializedName("data")
    var blockedMemberList = arrayListOf<BlockedMember>()

    class BlockedMember{
        @SerializedName("phone")
        var phone : String ? = null
        @SerializedName("blockedUserId")
        var blockedUserId : Int = -1
    }
}
