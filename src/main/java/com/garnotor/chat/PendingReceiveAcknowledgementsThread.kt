package com.garnotor.chat

import com.google.gson.Gson
import com.garnotor.chat.home.model.response.PendingReceiveAcknowledgmentResponse

/**
 * Dispatches each pending receive acknowledgement through app.processResponse, one item at a time,
 * in list order.
 */
class PendingReceiveAcknowledgementsThread(
    private val pendingReceiveAcknowledgmentResponse: PendingReceiveAcknowledgmentResponse,
    private val app: MyApp
) : Thread() {

    override fun run() {
        val data = pendingReceiveAcknowledgmentResponse.data

        // Status, msg and code from the envelope are copied into each item before parsing.
        data.forEach { product ->
            product.addProperty("status", pendingReceiveAcknowledgmentResponse.status)
            product.addProperty("msg", pendingReceiveAcknowledgmentResponse.msg)
            product.addProperty("code", pendingReceiveAcknowledgmentResponse.code)

            val acknowledgmentResponse = Gson().fromJson(
                product.toString(),
                BaseResponse::class.java
            )

            app.processResponse(acknowledgmentResponse.ev, product.toString())
        }
    }
}
