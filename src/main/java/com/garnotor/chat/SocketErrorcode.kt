/*
 * Holds a single socket error code, kept as a string constant.
 */
package com.garnotor.chat

object SocketErrorcode {
    const val UN_SUPPORTED_COUNTRY = "101"
}
