/*
 * Looks up the current user's Author record in Realm, creating it if absent, and the chat room
 * with the given local id, then publishes both through LiveData. Each record gets a change
 * listener that republishes it on every Realm change. init must be called before the LiveData hold
 * anything. The Realm instance opens on first use and stays open until onCleared. mMe receives
 * detached copies, while mChatRoom receives the managed Realm object itself.
 */
package com.garnotor.chat.home.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.garnotor.chat.AppRepository
import com.garnotor.chat.MyApp
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom

import io.realm.Realm

class GroupInfoParticipantSearchViewModel(application: Application) : AndroidViewModel(application) {

    val myApp = application as MyApp
    val repository = AppRepository(application)
    val me: Author?
        get() = repository.me
    var mChatRoom = MutableLiveData<ChatRoom>()
    var mMe = MutableLiveData<Author>()
    var mLocalRoomId: Long? = null
    /**
     * Opened lazily on first access, which in practice is the first init call. Realm instances are
     * bound to the thread that opened them.
     */
    val realm: Realm by lazy {
        Realm.getDefaultInstance()
    }



    fun getChatRoom(authPhoneNum: String) = repository.getMyChatRoom(authPhoneNum)

    fun init(localRoomId: Long) {

        mLocalRoomId = localRoomId

        //find author from realm
        var realmAuthor: Author ? = realm.where(Author::class.java)
            .equalTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
            .findFirst()

        // Creates the record inside a transaction, because Realm rejects createObject outside one.
        if (realmAuthor == null) {
            realm.beginTransaction()
            // With no Author rows, max returns null and the id falls back to 0 + 1 = 1. If the
            // highest existing id is 7, the new record gets 8.
            val lastId:Number = realm.where(Author::class.java).max("localAuthorId") ?: 0
            realmAuthor = realm.createObject(Author::class.java, lastId.toLong() + 1)
            realmAuthor.authorPhoneNum  = SharedPrefs.countryCode + SharedPrefs.phoneNum
            realmAuthor.countryCode  = SharedPrefs.countryCode
            realmAuthor.phoneNumber  = SharedPrefs.phoneNum
            realmAuthor = realm.copyToRealmOrUpdate(realmAuthor)
            realm.commitTransaction()
        }

        //listen to author
        realmAuthor?.addChangeListener<Author> { t ->
            if (t.isValid) {
                // copyFromRealm gives observers an unmanaged snapshot, so later Realm writes do
                // not change a value they already hold.
                mMe.postValue(realm.copyFromRealm(realmAuthor))
            }
        }

        // Posts once immediately so observers get a value before any change happens; postValue
        // hands it to the main thread.
        mMe.postValue(realm.copyFromRealm(realmAuthor))

        //find chatRoom from realm
        var realmChatRoom: ChatRoom?  = realm.where(ChatRoom::class.java)
            .equalTo("localRoomId", localRoomId)
            .findFirst()

        //listen to chat room
        realmChatRoom?.addChangeListener<ChatRoom> { t ->
            if (t.isValid) {
                // If no room matches localRoomId, no listener is attached and the line below posts
                // null.
                mChatRoom.postValue(realmChatRoom)
            }
        }

        mChatRoom.postValue(realmChatRoom)

    }

    override fun onCleared() {
        super.onCleared()
        // Closing the Realm ends the change listeners registered in init.
        realm.close()
    }



}
