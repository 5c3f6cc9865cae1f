/*
 * Dispatches a room's message events through app.processResponse on its own thread, last entry
 * first. Each one is stamped with status, msg, code and the response's roomHash.
 */
package com.garnotor.chat

import com.google.gson.Gson
import com.garnotor.chat.userChat.model.MsgByRoomResponse

class ReversedMsgByRoomThread(
    private val msgByRoomResponse: MsgByRoomResponse,
    private val app: MyApp
) : Thread() {

    override fun run() {

        // reversed() builds a new list, so returnData [a, b, c] is dispatched as c, b, a and keeps
        // its own order.
        msgByRoomResponse.returnData.reversed().forEach { event ->

            event.addProperty("status", msgByRoomResponse.status)
            event.addProperty("msg", msgByRoomResponse.msg)
            event.addProperty("code", msgByRoomResponse.code)
            event.addProperty("roomHash", msgByRoomResponse.roomHash)

            val msgByRoomEvent = Gson().fromJson(
                event.toString(),
                BaseResponse::class.java
            )

            app.processResponse(msgByRoomEvent.ev, event.toString())
        }
    }
}
