package com.garnotor.chat.chatkit.commons

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that shows one item of DATA.
 */
abstract class ViewHolder<DATA>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun onBind(data: DATA)
}
