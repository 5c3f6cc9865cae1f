package com.garnotor.chat

import com.google.gson.Gson
import com.garnotor.chat.home.model.response.PendingMessagesResponse

/**
 * Dispatches each pending message as its own response, in returnData order.
 */
class PendingMessagesThread(
    private val pendingMessagesResponse: PendingMessagesResponse,
    private val app: MyApp
) : Thread() {

    override fun run() {

        // Each item gets the envelope's status, msg and code so it parses as a full response.
        pendingMessagesResponse.returnData.forEach { product ->

            product.addProperty("status", pendingMessagesResponse.status)
            product.addProperty("msg", pendingMessagesResponse.msg)
            product.addProperty("code", pendingMessagesResponse.code)

            val pendingMessagesEvent = Gson().fromJson(
                product.toString(),
                BaseResponse::class.java
            )

            app.processResponse(pendingMessagesEvent.ev, product.toString())
        }
    }
}
