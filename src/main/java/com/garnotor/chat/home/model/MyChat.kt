package com.garnotor.chat.home.model

import io.realm.RealmObject

/**
 * The unread counts shown on the dashboard tabs, for the user with this phone number.
 */
open class MyChat : RealmObject() {
    var authorPhoneNum: String? = null
    var authourName: String? = null
    var unreadedPrivateCount: Int = 0
    var unreadedGroupCount: Int = 0
    var unreadedCallCount: Int = 0
}
