/*
 * Routes the delete dialog's three answers into ChatRoomActivity: delete for me, delete for
 * everyone with the current selection, or cancel. Every path except delete-for-me clears the
 * selection right away.
 */
package com.garnotor.chat.userChat.ui

import com.garnotor.chat.Utils.AlertUtils

class ChatRoomDeleteAlertListener(private val activity: ChatRoomActivity) :
    AlertUtils.DeleteAlertListener {

    override fun onDeleteforMe() {
        activity.deleteForMe()
    }

    override fun onCancelClicked() {
        activity.adapter.unselectAllItems()
    }

    override fun onDeleteForEveryOne() {
        activity.viewmodel.deleteForEveryOne(activity.adapter.selectedMessages)
        activity.adapter.unselectAllItems()

    }
}
