package com.garnotor.chat.home.ui

/**
 * Intent extra key under which the caller passes the local id that onCreate hands to
 * viewmodel.init.
 */
const val AUTHOUR_LOCAL_ID ="chat_room_id"
