/*
 * Loads a chat room by its local id and gives the screen the contact list that the repository
 * builds from a copy of that room's user list. init must have found the room, and its posted value
 * must have been delivered, before getAddParticipantsList is called.
 */
package com.garnotor.chat.home.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.garnotor.chat.AppRepository
import com.garnotor.chat.MyApp
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom

import io.realm.OrderedRealmCollection
import io.realm.Realm

import java.util.ArrayList

class AddParticipantSelectActivityViewmodel(application: Application) : AndroidViewModel(application) {
    val myApp: MyApp = application as MyApp
    val realm: Realm by lazy {
        Realm.getDefaultInstance()
    }
    val repository: AppRepository = AppRepository(application)


    var mChatRoom = MutableLiveData<ChatRoom>()
    var localRoomId=MutableLiveData<String>()

    fun init(localRoomId: Long) {
        var mChatRoom = realm.where(ChatRoom::class.java).equalTo("localRoomId", localRoomId).findFirst()
        // When no room matches, nothing is posted and mChatRoom stays empty, so
        // getAddParticipantsList would throw.
        if(mChatRoom!=null){
            this.mChatRoom.postValue(mChatRoom)
        }

    }
    fun getAddParticipantsList():OrderedRealmCollection<Author>{
       // userList is copied into a plain ArrayList, so the repository gets a snapshot and not the
       // live Realm list.
       return repository.getAddParticipantsList(ArrayList(mChatRoom.value!!.userList.toList()))
    }

    override fun onCleared() {
        super.onCleared()
        realm.close()
    }

}
