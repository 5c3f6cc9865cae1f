/*
 * Callback the media adapters use to report which message was tapped.
 */
package com.garnotor.chat.home.adapter

import com.garnotor.chat.home.model.Message

interface MediaItemListener {
    fun onClickMedia(message: Message)
}
