package com.garnotor.chat

import com.google.gson.Gson
import com.garnotor.chat.home.model.response.DeleteRoomResponse2
import com.garnotor.chat.home.model.response.LoginDeleteMsgEventResponse

/**
 * Replays deleted-message events, then deleted-room events, through app.processResponse in list
 * order.
 */
class LoginDeleteMsgEventThread(
    private val loginDeleteMsgEventResponse: LoginDeleteMsgEventResponse,
    private val app: MyApp
) : Thread() {

    override fun run() {

        val data = loginDeleteMsgEventResponse.loginDeleteMsgEventData

        // A null data block dispatches nothing.
        if (data != null) {
            // Each item lacks the envelope fields, so status, msg and code are copied into it in
            // place before it is parsed and dispatched.
            data.deletemsg.forEach { movie ->

                movie.addProperty("status", loginDeleteMsgEventResponse.status)
                movie.addProperty("msg", loginDeleteMsgEventResponse.msg)
                movie.addProperty("code", loginDeleteMsgEventResponse.code)

                val deleteMsgResponse = Gson().fromJson(
                    movie.toString(),
                    BaseResponse::class.java
                )

                app.processResponse(deleteMsgResponse.ev, movie.toString())
            }

            // Parsed before any fields are added so the nested data values can be read and lifted
            // to the top level below.
            data.deleteRoom.forEach { movie ->
                val deleteRoomResponse = Gson().fromJson(
                    movie.toString(),
                    DeleteRoomResponse2::class.java
                )

                movie.addProperty("status", loginDeleteMsgEventResponse.status)
                movie.addProperty("msg", loginDeleteMsgEventResponse.msg)
                movie.addProperty("code", loginDeleteMsgEventResponse.code)

                // When data is null these keys are written as JSON null.
                movie.addProperty("type", deleteRoomResponse.data?.type)
                movie.addProperty("chatHash", deleteRoomResponse.data?.chatHash)
                movie.addProperty("roomHash", deleteRoomResponse.data?.roomHash)

                val baseResponse = Gson().fromJson(
                    movie.toString(),
                    BaseResponse::class.java
                )

                app.processResponse(baseResponse.ev, movie.toString())
            }
        }
    }
}
