package com.garnotor.chat

import com.google.gson.Gson
import com.garnotor.chat.home.model.response.LoginPendingEventsResponse

/**
 * Dispatches each pending event through app.processResponse, keyed by the ev field parsed from it.
 */
class LoginPendingEventsThread(
    private val data: LoginPendingEventsResponse.LoginPendingEventsData,
    private val loginPendingEventsResponse: LoginPendingEventsResponse,
    private val app: MyApp
) : Thread() {

    override fun run() {

        val otherEventObj = data.otherEventObj

        // Items are edited in place: the envelope's status, msg and code are added before parsing.
        otherEventObj.forEach { product ->
            product.addProperty("status", loginPendingEventsResponse.status)
            product.addProperty("msg", loginPendingEventsResponse.msg)
            product.addProperty("code", loginPendingEventsResponse.code)

            val descriptionResponse = Gson().fromJson(
                product.toString(),
                BaseResponse::class.java
            )

            app.processResponse(descriptionResponse.ev, product.toString())
        }
    }
}
