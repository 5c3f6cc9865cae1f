package com.garnotor.chat.chatkit.dialogue

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnotor.chat.chatkit.commons.models.IDialog

/**
 * The chat room list. Setting its adapter also gives the adapter the row style, which the adapter
 * needs before its first bind.
 */
class DialogsList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    private val dialogStyle = DialogListStyle(context)

    fun <DIALOG : IDialog<*>> setAdapter(adapter: ChatroomListAdapter<DIALOG>, reverseLayout: Boolean) {
        adapter.setStyle(dialogStyle)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, reverseLayout)
        itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        super.setAdapter(adapter)
    }
}
