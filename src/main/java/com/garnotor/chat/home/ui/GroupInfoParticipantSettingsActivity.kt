package com.garnotor.chat.home.ui

/**
 * These are intent extra keys. GROUP_DETAIL carries localRoomId, and SELECTED_AUTHOUR_DETAIL
 * carries a Bundle.
 */
const val GROUP_DETAIL="group_detail"
const val GROUP_EXTRA="extra"
const val SELECTED_AUTHOUR_DETAIL="selected_authour"
