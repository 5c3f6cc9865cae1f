package com.garnotor.chat.StatusBarCompat

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * Colours the status bar of a screen; lightStatusBar asks for dark icons (Android 6 and later).
 */
object StatusBarCompat {
    fun setStatusBarColor(activity: Activity, statusColor: Int, lightStatusBar: Boolean) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = statusColor
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = window.decorView
            val light = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decor.systemUiVisibility = if (lightStatusBar) decor.systemUiVisibility or light else decor.systemUiVisibility and light.inv()
        }
    }
}
