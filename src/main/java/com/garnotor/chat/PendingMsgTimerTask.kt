package com.garnotor.chat

import java.util.TimerTask

/**
 * TimerTask - This class is normally used to do something at a time which is supplied while
 * creating Timer
 * This timer task is used to send pending messages to the server
 */
class PendingMsgTimerTask(private val app: MyApp) : TimerTask() {

    /**
     * Runs on the Timer's thread each time the schedule fires.
     */
    override fun run() {
        app.sendPendingMsg()
    }
}
