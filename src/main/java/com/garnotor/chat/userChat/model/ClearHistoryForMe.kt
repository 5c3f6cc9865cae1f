/*
 * Carries one optional ChatRoom, which is null when built without arguments.
 */
package com.garnotor.chat.userChat.model

import com.garnotor.chat.home.model.ChatRoom

class ClearHistoryForMe(val chatroom: ChatRoom? = null)
