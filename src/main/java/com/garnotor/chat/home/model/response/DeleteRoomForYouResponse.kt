/*
 * Response to a delete-room-for-you event that extends BaseResponse with room and chat hashes, a
 * type, and event fields under ev-prefixed keys. The evData object repeats chatHash, phoneno,
 * roomHash and type, so the same value may arrive both at the top level and nested.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

class DeleteRoomForYouResponse : BaseResponse() {

    @SerializedName("roomHash")
    var roomHash: String? =null

    /**
     * The -1 default tells a missing type apart from any sent value.
     */
    @SerializedName("type")
    var type: Int = -1

    @SerializedName("evData")
    var data : DeleteRoomData ? = null

    /**
     * Numeric event ids default to 0 rather than -1, unlike type.
     */
    @SerializedName("evId")
    var id : Int = 0

    @SerializedName("evMsg")
    var msg : String ? = null

    @SerializedName("evPhone")
    var phone : String ? = null

    @SerializedName("evRoomId")
    var roomId : Int = 0

    @SerializedName("phoneno")
    var phoneno : String ? = null

    @SerializedName("chatHash")
    var chatHash : String ? = null




    /**
     * Nested event payload that mirrors the top-level room fields.
     */
    class DeleteRoomData {
        @SerializedName("chatHash")
        var chatHash : String ? = null

        @SerializedName("phoneno")
        var phoneno : String ? = null

        @SerializedName("roomHash")
        var roomHash : String ? = null

        @SerializedName("type")
        var type: Int = -1
    }
}
