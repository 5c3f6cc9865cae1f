package com.garnotor.chat.pix.pix

import android.app.Activity
import android.content.Intent

/**
 * Takes photos or videos with the device camera. The result comes back to the caller's
 * onActivityResult under options' request code: a Bundle extra IMAGE_RESULTS holding, under the
 * same key, an ArrayList of Attachment.
 */
object Pix {
    const val IMAGE_RESULTS = "image_results"

    fun start(context: Activity, options: Options) {
        context.startActivityForResult(
            Intent(context, PixActivity::class.java).putExtra(PixActivity.EXTRA_OPTIONS, options),
            options.requestCode
        )
    }
}
