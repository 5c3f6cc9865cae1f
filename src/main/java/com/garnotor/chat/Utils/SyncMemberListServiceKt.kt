package com.garnotor.chat.Utils

/**
 * Used both as the intent extra name and as the key inside that bundle.
 */
const val GET_MEMBER_LIST_RESPONSE = "get_memberlist_response"
