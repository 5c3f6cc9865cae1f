/*
 * Fixed notification IDs; posting again under one ID replaces that notification.
 */
package com.garnotor.chat.Utils

class NotificationUtil {
    companion object {
        const val notificationId_clockIn = 8800
        const val notificationId_syncContact = 8801
        const val notificationId_breakTime = 9927
    }
}
