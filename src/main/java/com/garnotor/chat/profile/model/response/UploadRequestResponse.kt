/*
 * Gson fills these fields from the reply's JSON by their @SerializedName keys, using the
 * no-argument constructor, so a missing key keeps the default shown. The storage details arrive
 * under "data", and the echoed callback is nested inside them, so a caller reaches the room and
 * chat as storageRequestInfo?.callback.
 */
package com.garnotor.chat.profile.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

/**
 * Reply to upload_request: the upload case and the temporary storage credentials and target
 * (bucket/key) for the file, with the request's callback echoed back.
 */
class UploadRequestResponse : BaseResponse() {

    @SerializedName("case")
    var case: String = ""

    @SerializedName("data")
    var storageRequestInfo: StorageRequestInfo? = null

    class StorageRequestInfo {
        @SerializedName("accessKeyId")
        var accessKeyId: String? = null

        @SerializedName("secretAccessKey")
        var secretAccessKey: String? = null

        @SerializedName("sessionToken")
        var sessionToken: String? = null

        @SerializedName("region")
        var region: String? = null

        @SerializedName("bucket")
        var bucket: String? = null

        @SerializedName("key")
        var key: String? = null

        @SerializedName("type")
        var type: String? = null

        @SerializedName("callback")
        var callback: CallBack? = null
    }

    class CallBack {
        @SerializedName("roomHash")
        var roomHash: String? = null

        /**
         * roomId, chatId and imgIndex are primitives that read 0 when the reply leaves them out,
         * so 0 cannot be told apart from an absent value.
         */
        @SerializedName("roomId")
        var roomId: Long = 0

        @SerializedName("chatId")
        var chatId: Long = 0

        @SerializedName("imgIndex")
        var imgIndex: Int = 0

        @SerializedName("mypath")
        var mypath: String? = null
    }
}
