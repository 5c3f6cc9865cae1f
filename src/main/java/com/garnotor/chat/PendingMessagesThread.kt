/*
 * Dispatches each pending message event in returnData through app.processResponse on its own
 * thread, in list order. Each event object is stamped in place with the response's status, msg and
 * code, then parsed as BaseResponse to read the ev name sent with it.
 */
package com.garnotor.chat

import com.google.gson.Gson
import com.garnotor.chat.home.model.response.PendingMessagesResponse

class PendingMessagesThread(
    private val pendingMessagesResponse: PendingMessagesResponse,
    private val app: MyApp
) : Thread() {

    override fun run() {

        pendingMessagesResponse.returnData.forEach { event ->

            event.addProperty("status", pendingMessagesResponse.status)
            event.addProperty("msg", pendingMessagesResponse.msg)
            event.addProperty("code", pendingMessagesResponse.code)

            val pendingMessagesEvent = Gson().fromJson(
                event.toString(),
                BaseResponse::class.java
            )

            app.processResponse(pendingMessagesEvent.ev, event.toString())
        }
    }
}
