/*
 * Acknowledgement reply that carries no fields beyond those BaseResponse provides.
 */
package com.garnotor.chat.userChat.model

import com.garnotor.chat.BaseResponse

class SenderReceiveMessageAck : BaseResponse()
