/*
 * Loads the Author for a given localAuthorId from Realm and exposes it as LiveData that follows
 * later changes to that record. It also passes chat-room lookups through to AppRepository.
 */
package com.garnotor.chat.Call.webrtc

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.garnotor.chat.AppRepository
import com.garnotor.chat.MyApp
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import io.realm.Realm

class CallInfoViewmodel(application: Application) : AndroidViewModel(application) {
    val myApp: MyApp = application as MyApp
    val repository= AppRepository(application)
    private var mLocalAuthorId: Long = 0



    var mAuthour = MutableLiveData<Author>()



    private var mRealmOpened = false
    private var mAuthorRef: Author? = null
    /**
     * Opened lazily on first use. The flag records that opening, so onCleared closes only an
     * instance that exists.
     */
    val  realm:Realm by lazy { mRealmOpened = true; Realm.getDefaultInstance() }
    fun setMLocalAuthorId(ml:Long){mLocalAuthorId=ml}
    fun getMLocalAuthorId():Long{return mLocalAuthorId}
    fun init(localAuthId: Long) {
        mLocalAuthorId   = localAuthId
        val author = realm
                .where(Author::class.java)
                .equalTo("localAuthorId",localAuthId)
                .findFirst()!!

            // Each later change to the stored Author is posted to mAuthour, so observers see edits
            // without having to query again.
            author.addChangeListener {
                t: Author ->
                    mAuthour.postValue(t)

            }
        mAuthorRef = author
        mAuthour.postValue(author)

    }

    override fun onCleared() {
        // Listeners are removed only while the Author object is still valid. The reference is then
        // dropped before the Realm closes.
        if (mRealmOpened && !realm.isClosed) {
            mAuthorRef?.let { if (it.isValid) it.removeAllChangeListeners() }
            mAuthorRef = null
            realm.close()
        }
        super.onCleared()
    }





    fun getchatRoom(
        authPhoneNum: String
    ): MutableLiveData<ChatRoom> {

        return repository.getMyChatRoom(authPhoneNum)


    }
}
