/*
 * Runs as a Realm transaction that finds the chat room a mute notification refers to, stores its
 * mute flag and reports the result as a mute_notify event. How the room is looked up depends on
 * the payload. With a callback, the target type chooses between a private-chat phone match and a
 * roomHash match. Without a callback, the data block is used.
 */
package com.garnotor.chat

import com.google.gson.JsonObject
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.model.response.GroupMuteNotificationNotifyResponse
import io.realm.Realm

class AppRepositoryGroupMuteNotificationTransaction (private val groupMuteNotificationNotifyResponse: GroupMuteNotificationNotifyResponse, private val repository: AppRepository):Realm.Transaction {
    override fun execute(realm: Realm) {
        val chatRoom: ChatRoom?

        if (groupMuteNotificationNotifyResponse.callback != null) {
            // Target type 1 means a private room (type 1), matched by the opponent's number built
            // from targetcountryid and targetphoneno.
            if (groupMuteNotificationNotifyResponse.callback!!.targettype == 1)
                chatRoom = realm.where(ChatRoom::class.java).equalTo("type", 1)
                        .equalTo("privateOpponent.authorPhoneNum", groupMuteNotificationNotifyResponse.callback!!.targetcountryid + groupMuteNotificationNotifyResponse.callback!!.targetphoneno)
                        .findFirst()
            else
                chatRoom = realm.where(ChatRoom::class.java).equalTo("identity", groupMuteNotificationNotifyResponse.callback!!.roomHash).findFirst()
        } else {
            // A target phone number selects the private room, with dashes removed. Otherwise the
            // roomHash in data is used, and with no data there is no room.
            if (groupMuteNotificationNotifyResponse.data != null && groupMuteNotificationNotifyResponse.data!!.targetPhoneNo != null)
                chatRoom = realm.where(ChatRoom::class.java).equalTo("type", 1)
                        .equalTo("privateOpponent.authorPhoneNum", groupMuteNotificationNotifyResponse.data!!.targetPhoneNo!!.replace("-", ""))
                        .findFirst()
            else if (groupMuteNotificationNotifyResponse.data != null)
                chatRoom = realm.where(ChatRoom::class.java).equalTo("identity", groupMuteNotificationNotifyResponse.data!!.roomHash).findFirst()
            else
                chatRoom = null
        }

        // When no room is found, nothing is written or sent.
        if (chatRoom != null) {
            // A callback arriving without data leaves the stored mute flag as it was, yet the
            // event still reports it.
            if (groupMuteNotificationNotifyResponse.data != null) {
                chatRoom.isMuteNotification = groupMuteNotificationNotifyResponse.data!!.mute
                realm.insertOrUpdate(chatRoom)
            }

            val root = JsonObject()
            root.addProperty("ev", "mute_notify")
            root.addProperty("status", true)
            root.addProperty("code", 200)
            val `object` = JsonObject()
            // The fields are read back from the room after the update, so the event reflects the
            // saved state.
            `object`.addProperty("targettype", chatRoom.type)
            `object`.addProperty("roomHash", chatRoom.identity)
            `object`.addProperty("mute", chatRoom.isMuteNotification)
            root.add("data", `object`)

            repository.myApp.sendRTCMessage(root)
        }
    }
}
