/*
 * Checkbox whose label can contain clickable phrases. makeLinks wraps the current text in a
 * SpannableString and attaches a click span to each given phrase. It then installs
 * LinkMovementMethod, so a tap on one of those spans runs the matching listener.
 */
package com.garnotor.chat.aiviews

import android.content.Context
import android.text.SpannableString
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

class LinkedCheckbox : AppCompatCheckBox {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Call this after the text is set. Only the first occurrence of each phrase is linked, and
     * every phrase must appear in the text, since indexOf gives -1 otherwise.
     */
    fun makeLinks(vararg links: Pair<String, View.OnClickListener>) {
        val spannableString = SpannableString(this.text)
        var startIndexOfLink: Int
        for (link in links) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Clears the selection highlight left by the link tap and redraws before
                    // running the listener.
                    Selection.setSelection((view as AppCompatCheckBox).text as Spannable, 0)
                    view.invalidate()
                    link.second.onClick(view)
                }
            }
            startIndexOfLink = this.text.toString().indexOf(link.first)
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod the spans would not receive taps.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }


}
