/*
 * Lets the user drag the button anywhere inside its parent's bounds while still delivering clicks.
 * ACTION_DOWN records the raw touch point and the offset from the view's position. ACTION_MOVE
 * places the view at the touch point plus that offset, clamped to the parent. ACTION_UP clicks
 * only if the finger stayed within the tolerance on both axes.
 */
package com.garnotor.chat

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.abs

/**
 * A floating action button that can be dragged anywhere inside its parent. A touch that barely
 * moves is a click.
 */
class MovableFloatingActionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FloatingActionButton(context, attrs) {

    private var downX = 0f
    private var downY = 0f
    private var offsetX = 0f
    private var offsetY = 0f
    /**
     * Ten dp in pixels, for example 30 px at density 3.
     */
    private val clickTolerance = 10 * resources.displayMetrics.density

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a View parent there are no bounds to clamp to, so the touch is handled as a
        // plain button.
        val parent = parent as? View ?: return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                offsetX = x - downX
                offsetY = y - downY
            }
            MotionEvent.ACTION_MOVE -> {
                // The upper bound is floored at 0 so that a parent narrower than the button never
                // gives coerceIn an empty range, which throws. For example, a parent 300 wide and
                // a button 100 wide allow x from 0 to 200.
                x = (event.rawX + offsetX).coerceIn(0f, maxOf(0, parent.width - width).toFloat())
                y = (event.rawY + offsetY).coerceIn(0f, maxOf(0, parent.height - height).toFloat())
            }
            MotionEvent.ACTION_UP -> {
                if (abs(event.rawX - downX) < clickTolerance && abs(event.rawY - downY) < clickTolerance) performClick()
            }
            else -> return super.onTouchEvent(event)
        }
        // Returning true for DOWN keeps the MOVE and UP events coming to this view; the click
        // itself comes only from performClick.
        return true
    }
}
