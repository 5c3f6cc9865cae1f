package com.garnotor.chat

import com.google.gson.Gson
import com.garnotor.chat.userChat.model.MsgByRoomResponse

/**
 * Dispatches room messages in reverse of returnData order; reversed() leaves returnData unchanged.
 */
class ReversedMsgByRoomThread(
    private val msgByRoomResponse: MsgByRoomResponse,
    private val app: MyApp
) : Thread() {

    override fun run() {

        msgByRoomResponse.returnData.reversed().forEach { product ->

            product.addProperty("status", msgByRoomResponse.status)
            product.addProperty("msg", msgByRoomResponse.msg)
            product.addProperty("code", msgByRoomResponse.code)
            // roomHash comes from the envelope and is added beside status, msg and code.
            product.addProperty("roomHash", msgByRoomResponse.roomHash)

            val msgByRoomEvent = Gson().fromJson(
                product.toString(),
                BaseResponse::class.java
            )

            app.processResponse(msgByRoomEvent.ev, product.toString())
        }
    }
}
