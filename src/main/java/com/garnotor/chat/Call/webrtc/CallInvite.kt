package com.garnotor.chat.Call.webrtc

import android.os.Parcel
import android.os.Parcelable

/**
 * An incoming call as delivered by a push: who calls whom, the call id (callSid, the caller's
 * call reference) and, for a second call during a call, bridgeToken "countryid-phoneno".
 */
class CallInvite(
    val from: String?,
    val to: String?,
    val callSid: String?,
    val bridgeToken: String,
    val messageId: String?,
    val params: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
        parcel.writeString(to)
        parcel.writeString(callSid)
        parcel.writeString(bridgeToken)
        parcel.writeString(messageId)
        parcel.writeString(params)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CallInvite> {
        override fun createFromParcel(parcel: Parcel): CallInvite = CallInvite(parcel)

        override fun newArray(size: Int): Array<CallInvite?> = arrayOfNulls(size)

        /**
         * Builds an invite from the push keys twi_from, twi_to, twi_call_sid, twi_bridge_token,
         * twi_message_id and twi_params.
         */
        @JvmStatic
        fun create(data: Map<String, String>): CallInvite = CallInvite(
            data["twi_from"], data["twi_to"], data["twi_call_sid"],
            data["twi_bridge_token"] ?: "", data["twi_message_id"], data["twi_params"]
        )
    }
}
