/*
 * Gson model of a peer's ICE candidate message. The nested Candidate carries the candidate line,
 * its sdpMid and its sdpMLineIndex, initialised to empty strings and zero.
 */
package com.example.voicecalltest

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.BaseResponse

/**
 * One ICE candidate of the peer (signalCandidate).
 */
class IceCandidateReceivedResponse : BaseResponse() {
    @SerializedName("candidate")
    var candidate: Candidate? = null

    class Candidate {
        @SerializedName("candidate")
        var candidate: String = ""

        @SerializedName("sdpMid")
        var sdpMid: String = ""

        @SerializedName("sdpMLineIndex")
        var sdpMLineIndex: Int = 0
    }
}
