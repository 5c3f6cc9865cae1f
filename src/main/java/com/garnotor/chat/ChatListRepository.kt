/*
 * Declares an EventBus subscriber method for String events, delivered on a background thread.
 */
package com.garnotor.chat

import android.app.Application
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatListRepository (application: Application) {
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onMessageEvent(event: String) {

    }
}
