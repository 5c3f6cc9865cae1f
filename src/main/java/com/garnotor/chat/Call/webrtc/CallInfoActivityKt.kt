package com.garnotor.chat.Call.webrtc

/**
 * Intent extra key for the author's local id, read as a Long by CallInfoActivity.
 */
const val ARG_LOCAL_AUTHOUR= "localAuthourId"
