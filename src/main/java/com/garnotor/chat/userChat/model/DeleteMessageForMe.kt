/*
 * Carries one optional Message, which is null when built without arguments.
 */
package com.garnotor.chat.userChat.model

import com.garnotor.chat.home.model.Message

class DeleteMessageForMe(val deletedMessage: Message? = null)
