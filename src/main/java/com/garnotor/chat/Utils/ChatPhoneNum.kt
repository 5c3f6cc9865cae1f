package com.garnotor.chat.Utils

/**
 * A phone number split into its country code and the number, as "1-5550100" gives ("1", "5550100").
 */
data class ChatPhoneNum(val code: String, val number: String)
