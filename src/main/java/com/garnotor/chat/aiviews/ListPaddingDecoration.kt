package com.garnotor.chat.aiviews

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Extra space, in dp, above the first row and below the last row of a list.
 */
class ListPaddingDecoration(context: Context, paddingTop: Int, paddingBottom: Int) : RecyclerView.ItemDecoration() {
    private val top = (paddingTop * context.resources.displayMetrics.density).toInt()
    private val bottom = (paddingBottom * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) outRect.top = top
        if (position == state.itemCount - 1) outRect.bottom = bottom
    }
}
