package com.garnotor.chat.home.ui

/**
 * Bundle and intent keys; whoever writes and whoever reads must share these constants.
 */
const val CHAT_ROOM_ID = "chat_room_id"
const val PARTICIPANTS_TO_ADD = "participants_to_add"
const val REQ_ADD_PARTICIPANT = 1231
