package com.garnotor.chat

import android.app.Activity

/**
 * Dialog helper of a screen (BaseActivity keeps one per screen); it holds the screen its dialogs
 * belong to.
 */
class DialogUtil(val activity: Activity)
