/*
 * Turns substrings of a message into clickable regions on a TextView. Each (substring, listener)
 * pair becomes a ClickableSpan over the first occurrence of that substring, and the view gets
 * LinkMovementMethod so that taps reach the spans.
 */
package com.garnotor.chat.chatkit.utils

import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class LinkUtils {

    companion object {

        @JvmStatic
        fun makeLinks(text: TextView, actualMsg: String, vararg links: Pair<String, View.OnClickListener>) {
            val spannableString = SpannableString(actualMsg)
            for (link in links) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        // Clear the selection left behind by the click before forwarding it
                        Selection.setSelection((view as AppCompatTextView).text as Spannable, 0)
                        view.invalidate()
                        link.second.onClick(view)
                    }
                }
                val startIndexOfLink = actualMsg.indexOf(link.first)
                // Only the first occurrence is linked. A substring that is absent from the message
                // is skipped, because passing -1 to setSpan would throw.
                if (startIndexOfLink < 0) continue
                spannableString.setSpan(
                    clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Without LinkMovementMethod the TextView does not route touches to the
            // ClickableSpans, so the links would never fire.
            text.movementMethod = LinkMovementMethod.getInstance()
            text.setText(spannableString, TextView.BufferType.SPANNABLE)
        }
    }
}
