package com.garnotor.chat.chatkit.dialogue

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue

/**
 * Look of the chat room rows: text sizes in pixels, colours, text styles, divider and unread
 * bubble. DialogsList hands one to its adapter before the first row is bound.
 */
class DialogListStyle(context: Context) {
    private val metrics = context.resources.displayMetrics
    private fun sp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, metrics)
    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics).toInt()

    val dialogItemBackground = Color.TRANSPARENT
    val dialogUnreadItemBackground = Color.TRANSPARENT

    val dialogTitleTextSize = sp(16f)
    val dialogMessageTextSize = sp(14f)
    val dialogMessageTextColor = Color.GRAY
    val dialogMessageTextStyle = Typeface.NORMAL
    val dialogDateSize = sp(12f)
    val dialogDateColor = Color.GRAY
    val dialogDateStyle = Typeface.NORMAL

    val dialogAvatarWidth = dp(52f)
    val dialogAvatarHeight = dp(52f)
    val dialogMessageAvatarWidth = dp(20f)
    val dialogMessageAvatarHeight = dp(20f)

    val isDialogUnreadBubbleEnabled = true
    val dialogUnreadBubbleTextSize = sp(12f)
    val dialogUnreadBubbleTextColor = Color.WHITE
    val dialogUnreadBubbleTextStyle = Typeface.BOLD
    val dialogUnreadBubbleBackgroundColor = Color.parseColor("#CEA552")

    val isDialogDividerEnabled = true
    val dialogDividerColor = Color.parseColor("#E0E0E0")
    val dialogDividerLeftPadding = dp(84f)
    val dialogDividerRightPadding = 0
}
