/*
 * Loads the messages of one chat room, matched by the room's local id, asynchronously. It exposes
 * them as LiveData that updates when matching messages change.
 */
package com.garnotor.chat.repository.dao

import androidx.lifecycle.LiveData
import com.garnotor.chat.home.model.Message
import io.realm.Realm
import io.realm.RealmResults

class ChatRoomDao(val realm: Realm) {
     fun getMessage(localRoomId:Long?): LiveData<RealmResults<Message>> {
        return realm.where(Message::class.java)
            .equalTo("chatRoom.localRoomId",localRoomId)
            .findAllAsync().asLiveData()
    }


}
