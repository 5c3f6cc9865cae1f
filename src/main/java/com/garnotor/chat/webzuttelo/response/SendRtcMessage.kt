package com.garnotor.chat.webzuttelo.response

import com.google.gson.JsonObject

/**
 * EventBus event: a JSON message for the web client, which GarnotorWebService sends over its
 * data channel.
 */
class SendRtcMessage(val data: JsonObject?)
