/*
 * Sends each pending read acknowledgement in the response's data to app.processResponse on its own
 * thread, in list order. Each object first gets the response's status, msg and code.
 */
package com.garnotor.chat

import com.google.gson.Gson
import com.garnotor.chat.home.model.response.PendingReadAcknowledgmentResponse

class PendingReadAcknowledgementsThread(
    private val pendingReadAcknowledgmentResponse: PendingReadAcknowledgmentResponse,
    private val app: MyApp
) : Thread() {

    override fun run() {
        val data = pendingReadAcknowledgmentResponse.data

        data.forEach { event ->
            event.addProperty("status", pendingReadAcknowledgmentResponse.status)
            event.addProperty("msg", pendingReadAcknowledgmentResponse.msg)
            event.addProperty("code", pendingReadAcknowledgmentResponse.code)

            // Only ev is read from this parse; the full stamped object is forwarded as text.
            val acknowledgmentResponse = Gson().fromJson(
                event.toString(),
                BaseResponse::class.java
            )

            app.processResponse(acknowledgmentResponse.ev, event.toString())
        }
    }
}
