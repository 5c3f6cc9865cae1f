/*
 * Turns chat message text into display-ready HTML-style markup. getReplacedText replaces each
 * "@{number}" mention with a colored "@name", looking the number up among Realm Author records and
 * wrapping the result with getColoredSpanned. getDecodedText separately repairs text whose UTF-8
 * bytes were read as ISO-8859-1.
 */
package com.garnotor.chat.Utils

import com.garnotor.chat.home.model.Author

import io.realm.Realm

import java.io.UnsupportedEncodingException

import org.apache.commons.lang3.StringUtils

class TextUtils {
    companion object {

        fun getColoredSpanned(text: String, color: String): String {
            return "<font color=$color>$text</font>"

        }

        fun getReplacedText(message: String): String {
            var message = message
            // Only the first "@{...}" pair is found per pass. StringUtils.replace then swaps every
            // identical mention, and the recursion below handles any different ones.
            val subString = StringUtils.substringBetween(message, "@{", "}")
            if (subString != null) {
                val realm = Realm.getDefaultInstance()
                val author =
                    realm.where(Author::class.java).equalTo("authorPhoneNum", subString.replace("-", ""))
                        .findFirst()
                if (author != null && !author.authourName.isNullOrEmpty()) {
                    message = StringUtils.replace(
                        message, "@{" + subString + "}",
                        getColoredSpanned(
                            "@" + author.authourName,
                            "#CEA552"
                        )
                    )
                } else {
                    // With no matching author, or an author with an empty name, the raw number is
                    // shown as "@+number" in the same color.
                    message = StringUtils.replace(
                        message, "@{" + subString + "}",
                        getColoredSpanned("@+$subString", "#CEA552")
                    )
                }
                realm.close()

                // Resolve any remaining mentions
                if (StringUtils.substringBetween(message, "@{", "}") != null) {
                    message = getReplacedText(message)
                }

            }
            return message
        }

        fun getDecodedText(message: String): String {
            var message = message
            try {
                val iso = Charsets.ISO_8859_1
                val newEncoder = iso.newEncoder()
                // Only text that fits in ISO-8859-1 can be turned back into its original bytes.
                // Re-reading those bytes as UTF-8 turns, for example, "Ã©" into "é". If the decode
                // yields the replacement character U+FFFD, the bytes were not valid UTF-8, so the
                // original text is kept.
                if (newEncoder.canEncode(message)) {
                    val decoded = String(message.toByteArray(iso), Charsets.UTF_8)
                    if (!decoded.contains('\uFFFD')) message = decoded
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            return message
        }

    }


}
