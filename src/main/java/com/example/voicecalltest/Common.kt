package com.example.voicecalltest

import android.Manifest

/**
 * Permission name and request code of the voice call screen.
 */
object Common {
    const val AUDIO_PERMISSION = Manifest.permission.RECORD_AUDIO
    const val AUDIO_PERMISSION_REQUEST_CODE = 1
}
