/*
 * Sends each pending receive acknowledgement in the response's data to app.processResponse on its
 * own thread, in list order. Each object is stamped with the response's status, msg and code, then
 * parsed for ev.
 */
package com.garnotor.chat

import com.google.gson.Gson
import com.garnotor.chat.home.model.response.PendingReceiveAcknowledgmentResponse

class PendingReceiveAcknowledgementsThread(
    private val pendingReceiveAcknowledgmentResponse: PendingReceiveAcknowledgmentResponse,
    private val app: MyApp
) : Thread() {

    override fun run() {
        val data = pendingReceiveAcknowledgmentResponse.data

        // Mutates the objects held by the response, so its data list still carries the added
        // fields afterwards.
        data.forEach { event ->
            event.addProperty("status", pendingReceiveAcknowledgmentResponse.status)
            event.addProperty("msg", pendingReceiveAcknowledgmentResponse.msg)
            event.addProperty("code", pendingReceiveAcknowledgmentResponse.code)

            val acknowledgmentResponse = Gson().fromJson(
                event.toString(),
                BaseResponse::class.java
            )

            app.processResponse(acknowledgmentResponse.ev, event.toString())
        }
    }
}
