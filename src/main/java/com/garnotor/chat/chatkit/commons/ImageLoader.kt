package com.garnotor.chat.chatkit.commons

import android.widget.ImageView

/**
 * Loads a picture by url into a view; the screens implement it with Glide. resourceId is the
 * picture shown when loading fails.
 */
interface ImageLoader {
    fun loadImage(imageView: ImageView?, url: String?, payload: Any?)

    fun loadImage(imageView: ImageView?, url: String?, resourceId: Int, payload: Any?)

    fun loadImageNormal(imageView: ImageView?, url: String?, resourceId: Int, payload: Any?)
}
