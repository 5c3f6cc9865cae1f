/*
 * Hashes the string's bytes with a named MessageDigest algorithm and returns the digest as
 * uppercase hex, two characters per byte.
 */
package com.garnotor.chat.Utils

import java.security.MessageDigest

object HashUtils {

    fun sha512(input: String) = hashString("SHA-512", input)

    fun sha256(input: String) = hashString("SHA-256", input)

    fun sha1(input: String) = hashString("SHA-1", input)

    private fun hashString(type: String, input: String): String {
        val HEX_CHARS = "0123456789ABCDEF"
        val bytes = MessageDigest
            .getInstance(type)
            .digest(input.toByteArray())
        val result = StringBuilder(bytes.size * 2)

        bytes.forEach {
            val i = it.toInt()
            // For byte 0xAB (int -85), the high nibble is (-85 shr 4) and 15 = 10, which gives
            // "A", and the low nibble is 11, which gives "B".
            result.append(HEX_CHARS[i shr 4 and 0x0f])
            result.append(HEX_CHARS[i and 0x0f])
        }

        return result.toString()
    }
}
