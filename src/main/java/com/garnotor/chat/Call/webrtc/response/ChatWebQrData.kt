/*
 * Gson-mapped pair of socket id and QR code, both defaulting to empty strings.
 */
package com.garnotor.chat.Call.webrtc.response

import com.google.gson.annotations.SerializedName

class ChatWebQrData {
    @SerializedName("socket_id")
    var socketId = ""
    @SerializedName("qrcode")
    var qrCode = ""
}
