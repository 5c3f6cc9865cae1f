/*
 * Loads one author and the private chat room held with that author from the default Realm,
 * publishes both through LiveData, and turns the screen's actions into JSON events passed to
 * MyApp.send. init must run first, and its values arrive through postValue, so they can be read
 * only after the main thread handles that post. The block, suspend and mute methods read those
 * values with !!, so they throw if the author or room was not found. Change listeners keep both
 * LiveData values current until onCleared removes them and closes the Realm.
 */
package com.garnotor.chat.home.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.garnotor.chat.AppRepository
import com.garnotor.chat.MyApp
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom

import io.realm.Realm

class ActivityAuthourInfoViewmodel(application: Application) : AndroidViewModel(application) {

    val myApp: MyApp = application as MyApp

    /**
     * Opened on first use, which is normally init; onCleared closes it, so managed objects read
     * from it are invalid after that.
     */
    val realm: Realm by lazy {
        Realm.getDefaultInstance()
    }


    val repository: AppRepository = AppRepository(application)

    /**
     * Holds a live Realm-managed Author, or null when no author has that local id.
     */
    var mAuthour = MutableLiveData<Author?>()
    var mChatRoom = MutableLiveData<ChatRoom?>()
    var mLocalAuthorId: Long = 0


    /**
     * localAuthId is a decimal string: "42" selects localAuthorId 42L. A null id does nothing, and
     * non-numeric text throws NumberFormatException from toLong.
     */
    fun init(localAuthId: String?) {
        localAuthId?.let { authId ->
            mLocalAuthorId = authId.toLong()
            var mAuthor = realm.where(Author::class.java).equalTo("localAuthorId", authId.toLong()).findFirst()
            // Each change to the stored author is posted again, so observers see edits without
            // reloading.
            mAuthor?.addChangeListener<Author> { updateAuthor, _ ->
                mAuthour.postValue(updateAuthor)
            }
            mAuthour.postValue(mAuthor)


            // type 1 is a private (one-to-one) room
            var mChatRoom = realm.where(ChatRoom::class.java).equalTo("type", 1).equalTo("privateOpponent.localAuthorId", authId.toLong()).findFirst()
            // The isValid check stops a post once the room has been deleted from Realm.
            mChatRoom?.addChangeListener<ChatRoom> { updatedChatRoom, _ ->
                if (updatedChatRoom.isValid) {
                    this.mChatRoom.postValue(mChatRoom)
                }
            }
            this.mChatRoom.postValue(mChatRoom)


        }
    }


    /**
     * Sends the same block_user event as block with case 0, in the form
     * {"ev":"block_user","case":0,"countryid":…,"phoneno":…,"callback":{"phoneno":…,"case":0}}.
     * The callback object repeats the case and the author's own number.
     */
    fun unblock() {
        val data = JsonObject()
        data.addProperty("ev", "block_user")
        data.addProperty("case", 0)
        data.addProperty("countryid", mAuthour.value!!.countryCode)
        data.addProperty("phoneno", mAuthour.value!!.phoneNumber)

        val callback = JsonObject()
        callback.addProperty("phoneno",mAuthour.value!!.authorPhoneNum)
        callback.addProperty("case", 0)
        data.add("callback", callback)

        myApp.send("$data")

    }

    /**
     * Mirrors unblock field for field; only the case value differs, 1 here against 0 there.
     */
    fun block() {

        val data = JsonObject()
        data.addProperty("ev", "block_user")
        data.addProperty("case",1 )
        data.addProperty("countryid", mAuthour.value!!.countryCode)
        data.addProperty("phoneno", mAuthour.value!!.phoneNumber)

        val callback = JsonObject()
        callback.addProperty("phoneno",  mAuthour.value!!.authorPhoneNum)
        callback.addProperty("case", 1)

        data.add("callback", callback)

        myApp.send("$data")


    }
    /**
     * Unlike block, the callback here is a bare string rather than an object, and authorPhoneNum
     * must be non-null or !! throws.
     */
    fun unSuspend() {
        val obj2 = JsonObject()
        obj2.addProperty("ev", "unsuspend")
        obj2.addProperty("targetcountryid", mAuthour.value!!.countryCode)
        obj2.addProperty("targetphoneno", mAuthour.value!!.phoneNumber)
        obj2.addProperty("callback", mAuthour.value!!.authorPhoneNum!!)
        myApp.send("$obj2")

    }

    fun suspend() {
        val obj2 = JsonObject()
        obj2.addProperty("ev", "suspend")
        obj2.addProperty("targetcountryid", mAuthour.value!!.countryCode)
        obj2.addProperty("targetphoneno", mAuthour.value!!.phoneNumber)
        obj2.addProperty("callback", mAuthour.value!!.authorPhoneNum!!)
        myApp.send("$obj2")
    }


    /**
     * Values are sent as strings ("on", "off", "-1"), and the callback repeats the target so the
     * reply can be matched to the room.
     */
    fun muteNotification() {
        val obj2 = JsonObject()
        obj2.addProperty("ev", "mute_notify")
        obj2.addProperty("muteNotify", "on")
        obj2.addProperty("showNotify", "off")
        obj2.addProperty("muteNotifyDuration", "-1")
        obj2.addProperty("targettype", mChatRoom.value!!.type)

        val callback = JsonObject()
        callback.addProperty("targettype", mChatRoom.value!!.type)

        // A type 1 room is addressed by the opponent's country id and phone number. If
        // privateOpponent is null, neither the event nor the callback gets any target fields.
        if (mChatRoom.value!!.type == 1) {
            mChatRoom.value!!.privateOpponent?.let {
                obj2.addProperty("targetcountryid", it.countryCode)
                callback.addProperty("targetcountryid", it.countryCode)
                obj2.addProperty("targetphoneno", it.phoneNumber)
                callback.addProperty("targetphoneno", it.phoneNumber)

            }
        } else {
            // Any other room type is addressed by its identity, sent as roomHash; a null identity
            // throws here.
            obj2.addProperty("roomHash", mChatRoom.value!!.identity!!)

            callback.addProperty("roomHash", mChatRoom.value!!.identity!!)

        }
        obj2.add("callback", callback)

        myApp.send("$obj2")
    }

    /**
     * Sends only muteNotify "off", with no showNotify or duration fields; the target rules are the
     * same as in muteNotification.
     */
    fun unMuteNotification() {
        val obj2 = JsonObject()
        obj2.addProperty("ev", "mute_notify")
        obj2.addProperty("muteNotify", "off")
        obj2.addProperty("targettype", mChatRoom.value!!.type)

        val callback = JsonObject()
        callback.addProperty("targettype", mChatRoom.value!!.type)

        if (mChatRoom.value!!.type == 1) {
            mChatRoom.value!!.privateOpponent?.let {
                obj2.addProperty("targetcountryid", it.countryCode)
                callback.addProperty("targetcountryid", it.countryCode)

                obj2.addProperty("targetphoneno", it.phoneNumber)
                callback.addProperty("targetphoneno", it.phoneNumber)
            }

        } else {

            obj2.addProperty("roomHash", mChatRoom.value!!.identity!!)

            callback.addProperty("roomHash", mChatRoom.value!!.identity!!)
        }
        obj2.add("callback", callback)

        myApp.send("$obj2")
    }


    fun clearChatHistory() {
        // Passes the identity of the room loaded by init; mChatRoom must be set first or !!
        // throws.
        repository.clearChatHistory(mChatRoom.value!!.identity)

    }

    override fun onCleared() {
        // Listeners are removed before the Realm is closed, while the objects are still valid.
        mAuthour.value?.removeAllChangeListeners()
        mChatRoom.value?.removeAllChangeListeners()
        realm.close()
        super.onCleared()
    }

}
