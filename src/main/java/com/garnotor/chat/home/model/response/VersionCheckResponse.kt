/*
 * Maps the android and ios string keys, each null if absent; this class does not extend
 * BaseResponse.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName

class VersionCheckResponse {

    @SerializedName("android")
    var android: String? = null

    @SerializedName("ios")
    var ios: String? = null
}
