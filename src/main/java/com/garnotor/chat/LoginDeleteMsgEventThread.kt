/*
 * Replays the deleted-message and deleted-room events from a login response through
 * app.processResponse on its own thread. Each event object is stamped with the outer status, msg
 * and code, parsed as BaseResponse just to read ev, and then sent as JSON text with that name. All
 * deleted-message events are sent before any deleted-room event.
 */
package com.garnotor.chat

import com.google.gson.Gson
import com.garnotor.chat.home.model.response.LoginDeleteRoomResponse
import com.garnotor.chat.home.model.response.LoginDeleteMsgEventResponse

class LoginDeleteMsgEventThread(
    private val loginDeleteMsgEventResponse: LoginDeleteMsgEventResponse,
    private val app: MyApp
) : Thread() {

    override fun run() {

        val data = loginDeleteMsgEventResponse.loginDeleteMsgEventData

        // When the login payload has no delete data, nothing is dispatched.
        if (data != null) {
            data.deletemsg.forEach { event ->

                event.addProperty("status", loginDeleteMsgEventResponse.status)
                event.addProperty("msg", loginDeleteMsgEventResponse.msg)
                event.addProperty("code", loginDeleteMsgEventResponse.code)

                val deleteMsgResponse = Gson().fromJson(
                    event.toString(),
                    BaseResponse::class.java
                )

                app.processResponse(deleteMsgResponse.ev, event.toString())
            }

            // The room event is parsed before it is stamped, so its nested data can be read below.
            data.deleteRoom.forEach { event ->
                val deleteRoomResponse = Gson().fromJson(
                    event.toString(),
                    LoginDeleteRoomResponse::class.java
                )

                event.addProperty("status", loginDeleteMsgEventResponse.status)
                event.addProperty("msg", loginDeleteMsgEventResponse.msg)
                event.addProperty("code", loginDeleteMsgEventResponse.code)

                // Copies type, chatHash and roomHash from the nested data object up to the event's
                // top level before it is serialised again.
                event.addProperty("type", deleteRoomResponse.data?.type)
                event.addProperty("chatHash", deleteRoomResponse.data?.chatHash)
                event.addProperty("roomHash", deleteRoomResponse.data?.roomHash)

                val baseResponse = Gson().fromJson(
                    event.toString(),
                    BaseResponse::class.java
                )

                app.processResponse(baseResponse.ev, event.toString())
            }
        }
    }
}
