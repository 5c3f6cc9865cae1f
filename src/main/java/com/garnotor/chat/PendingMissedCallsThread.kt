/*
 * Runs on its own thread and sends each missed-call event in the response's data to
 * app.processResponse in list order. The event objects are changed in place: status, msg and code
 * are added before the object is parsed as BaseResponse for ev and passed on as JSON text.
 */
package com.garnotor.chat

import com.google.gson.Gson
import com.garnotor.chat.home.model.response.PendingMissedCallResponse

class PendingMissedCallsThread(
    private val pendingMissedCallResponse: PendingMissedCallResponse,
    private val app: MyApp
) : Thread() {

    override fun run() {

        val returnData = pendingMissedCallResponse.data

        returnData.forEach { event ->
            event.addProperty("status", pendingMissedCallResponse.status)
            event.addProperty("msg", pendingMissedCallResponse.msg)
            event.addProperty("code", pendingMissedCallResponse.code)

            val missedCallResponse = Gson().fromJson(
                event.toString(),
                BaseResponse::class.java
            )

            app.processResponse(missedCallResponse.ev, event.toString())
        }
    }
}
