/*
 * Loads three Realm records into LiveData and keeps each updated through change listeners: the
 * current user, a target participant matched by phone number, and a chat room matched by local id.
 * The action methods then build JSON events about that target and pass them as strings to
 * MyApp.send. init must run first and must find both the room and the target. Every action
 * dereferences mChatRoom.value or mAuthour.value with !!, so a missing record throws
 * NullPointerException. The Realm opens lazily on first use and is closed in onCleared.
 */
package com.garnotor.chat.home.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.garnotor.chat.AppRepository
import com.garnotor.chat.MyApp
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom

import io.realm.Realm

class GroupInfoParticipantSettingViewmodel(application: Application) : AndroidViewModel(application) {

    val myApp = application as MyApp
    var mChatRoom = MutableLiveData<ChatRoom>()
    var mAuthour = MutableLiveData<Author>()
    var mMe = MutableLiveData<Author>()
    var mLocalRoomId: Long = 0
    var muted: Boolean = false
    var suspended: Boolean = false
    var authorizedTire2: Boolean = false
    val repository = AppRepository(application)

    fun getchatRoom(authPhoneNum: String) = repository.getMyChatRoom(authPhoneNum)

    val realm: Realm by lazy {
        Realm.getDefaultInstance()
    }

    /**
     * tagetPhoenNumer must equal authorPhoneNum exactly. For the current user, that field holds
     * the country code and the number joined together.
     */
    fun init(localRoomId: Long, tagetPhoenNumer: String) {

        mLocalRoomId = localRoomId

        //find author from realm
        var realmAuthor: Author? = realm.where(Author::class.java)
            .equalTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
            .findFirst()

        // Same bootstrap as the search view model: inside a transaction, the new id is the max
        // localAuthorId plus 1, or 1 when the table is empty.
        if (realmAuthor == null) {
            realm.beginTransaction()
            val lastId:Number = realm.where(Author::class.java).max("localAuthorId") ?: 0
            realmAuthor = realm.createObject(Author::class.java, lastId.toLong() + 1)
            realmAuthor.authorPhoneNum  = SharedPrefs.countryCode + SharedPrefs.phoneNum
            realmAuthor.countryCode  = SharedPrefs.countryCode
            realmAuthor.phoneNumber  = SharedPrefs.phoneNum
            realmAuthor = realm.copyToRealmOrUpdate(realmAuthor)
            realm.commitTransaction()
        }

        //listen to me author
        realmAuthor?.addChangeListener<Author> { t ->
            if (t.isValid) {
                // Unlike the search view model, this posts the managed Realm object rather than a
                // copy, so observers see its live state.
                mMe.postValue(realmAuthor)
            }
        }

        // Initial post so observers get the current user before any change occurs.
        mMe.postValue(realmAuthor)

        //find authhour model from realm
        var realmauthor: Author? = realm.where(Author::class.java)
            .equalTo("authorPhoneNum",  tagetPhoenNumer)
            .findFirst()


        //listen to target author
        realmauthor?.addChangeListener<Author> { t ->
            if (t.isValid) {
                mAuthour.postValue(realmauthor)
            }
        }

        mAuthour.postValue(realmauthor)


        //find chatRoom from realm
        var realmChatRoom: ChatRoom?  = realm.where(ChatRoom::class.java)
            .equalTo("localRoomId", localRoomId)
            .findFirst()

        //listen to chat room
        realmChatRoom?.addChangeListener<ChatRoom> { t ->
            if (t.isValid) {
                mChatRoom.postValue(realmChatRoom)
            }
        }

        mChatRoom.postValue(realmChatRoom)


    }

    override fun onCleared() {
        super.onCleared()
        realm.close()
    }

    fun unMuteAuthour() {

        // All five group events share one shape: ev, roomHash taken from the room's identity, and
        // the target's countryid and phoneno. They differ only in the ev name.
        val obj = JsonObject()
        obj.addProperty("ev", "group_unmute_member")
        obj.addProperty("roomHash", mChatRoom.value!!.identity!!)
        obj.addProperty("countryid", mAuthour.value!!.countryCode)
        obj.addProperty("phoneno", mAuthour.value!!.phoneNumber)

        // The JSON is serialised to a string before sending, so key names must match what the
        // receiver of MyApp.send expects.
        myApp.send(obj.toString())
    }

    fun muteAuthour() {
        val obj = JsonObject()
        obj.addProperty("ev", "group_mute_member")
        obj.addProperty("roomHash", mChatRoom.value!!.identity!!)
        obj.addProperty("countryid", mAuthour.value!!.countryCode)
        obj.addProperty("phoneno", mAuthour.value!!.phoneNumber)

        myApp.send(obj.toString())
    }

    fun unAuthorizeTire2Host() {
        val obj = JsonObject()
        obj.addProperty("ev", "group_remove_admin")
        obj.addProperty("roomHash", mChatRoom.value!!.identity!!)
        obj.addProperty("countryid", mAuthour.value!!.countryCode)
        obj.addProperty("phoneno", mAuthour.value!!.phoneNumber)

        myApp.send(obj.toString())
    }

    fun authorizeTire2Host() {
        val obj = JsonObject()
        obj.addProperty("ev", "group_add_admin")
        obj.addProperty("roomHash", mChatRoom.value!!.identity!!)
        obj.addProperty("countryid", mAuthour.value!!.countryCode)
        obj.addProperty("phoneno", mAuthour.value!!.phoneNumber)

        myApp.send(obj.toString())
    }

    fun removeParticipant() {

        val obj = JsonObject()
        obj.addProperty("ev", "group_remove_user")
        obj.addProperty("roomHash", mChatRoom.value!!.identity!!)
        obj.addProperty("countryid", mAuthour.value!!.countryCode)
        obj.addProperty("phoneno", mAuthour.value!!.phoneNumber)

        myApp.send(obj.toString())

    }

    /**
     * The suspend events omit the room. They name the target with targetcountryid and
     * targetphoneno, and send the target's authorPhoneNum as callback, which throws if that field
     * is null.
     */
    fun unSuspend() {
        val obj = JsonObject()
        obj.addProperty("ev", "unsuspend")
        obj.addProperty("targetcountryid", mAuthour.value!!.countryCode)
        obj.addProperty("targetphoneno", mAuthour.value!!.phoneNumber)
        obj.addProperty("callback", mAuthour.value!!.authorPhoneNum!!)

        myApp.send(obj.toString())
    }

    fun suspend() {
        val obj = JsonObject()
        obj.addProperty("ev", "suspend")
        obj.addProperty("targetcountryid", mAuthour.value!!.countryCode)
        obj.addProperty("targetphoneno", mAuthour.value!!.phoneNumber)
        obj.addProperty("callback", mAuthour.value!!.authorPhoneNum!!)

        myApp.send(obj.toString())
    }



}
