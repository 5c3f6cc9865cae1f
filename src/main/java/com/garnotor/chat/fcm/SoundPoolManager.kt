/*
 * Keeps one process-wide player for the default ringtone. getInstance creates it on the first
 * call, or again after release; play and stop act on it; release stops it and drops the shared
 * reference.
 */
package com.garnotor.chat.fcm

import android.content.Context
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager

/**
 * The ringing of a call (incoming ring and outgoing ringback): one shared instance, plays the
 * device's ringtone until stopped; release() drops the instance.
 */
class SoundPoolManager private constructor(context: Context) {

    /**
     * Null when the device resolves no default ringtone, in which case playRinging and stopRinging
     * do nothing.
     */
    private val ringtone: Ringtone? = RingtoneManager.getRingtone(
        context.applicationContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
    )?.apply {
        audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
    }

    fun playRinging() {
        // The isPlaying check keeps repeated calls from restarting the tone.
        if (ringtone != null && !ringtone.isPlaying) ringtone.play()
    }

    fun stopRinging() {
        ringtone?.stop()
    }

    fun release() {
        stopRinging()
        instance = null
    }

    companion object {
        private var instance: SoundPoolManager? = null

        @JvmStatic
        fun getInstance(context: Context): SoundPoolManager? {
            if (instance == null) instance = SoundPoolManager(context)
            return instance
        }
    }
}
