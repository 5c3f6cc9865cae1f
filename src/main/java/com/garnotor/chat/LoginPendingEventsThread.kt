/*
 * Dispatches each event in the given data's otherEventObj through app.processResponse on its own
 * thread, in list order. Before that, each event is stamped with status, msg and code taken from
 * the separate loginPendingEventsResponse. The ev name comes from parsing the stamped object as
 * BaseResponse.
 */
package com.garnotor.chat

import com.google.gson.Gson
import com.garnotor.chat.home.model.response.LoginPendingEventsResponse

class LoginPendingEventsThread(
    private val data: LoginPendingEventsResponse.LoginPendingEventsData,
    private val loginPendingEventsResponse: LoginPendingEventsResponse,
    private val app: MyApp
) : Thread() {

    override fun run() {

        val otherEventObj = data.otherEventObj

        otherEventObj.forEach { event ->
            event.addProperty("status", loginPendingEventsResponse.status)
            event.addProperty("msg", loginPendingEventsResponse.msg)
            event.addProperty("code", loginPendingEventsResponse.code)

            val baseResponse = Gson().fromJson(
                event.toString(),
                BaseResponse::class.java
            )

            app.processResponse(baseResponse.ev, event.toString())
        }
    }
}
