package com.example.voicecalltest

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

/**
 * The peer's offer (signalOffer): offer.sdp is the session description.
 */
class OfferReceivedResponse : BaseResponse() {
    @SerializedName("offer")
    var offer: Sdp? = null

    class Sdp {
        @SerializedName("type")
        var type: String? = null

        @SerializedName("sdp")
        var sdp: String? = null
    }
}
