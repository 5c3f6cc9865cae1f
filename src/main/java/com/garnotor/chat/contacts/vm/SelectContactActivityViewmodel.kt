/*
 * Backs the contact-selection screen. On creation it looks up the signed-in user's Author row in
 * the default Realm by country code plus phone number, creates it if absent, and publishes it
 * through mMe, posting again whenever that object changes. EventBus handlers turn a
 * chat-from-contact response into LiveData and react to member-list metadata. Reading contactList
 * sends a get_member_list request over the app connection. The Realm opened at construction serves
 * every query and is closed in onCleared after the change listener is removed.
 */
package com.garnotor.chat.contacts.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.garnotor.chat.AppRepository
import com.garnotor.chat.MyApp
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.api.ResourceAPI
import com.garnotor.chat.contacts.model.ChatFromContactResponse
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.response.GetMemberListResponse
import io.realm.Realm
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectContactActivityViewmodel(application: Application) : AndroidViewModel(application) {

    val myApp = application as MyApp
    /**
     * Opened once per view model and held until onCleared, so the authors results and any
     * listeners stay live only while this instance exists.
     */
    val realm = Realm.getDefaultInstance()
    val authors = realm.where(Author::class.java).findAll()
    var lastValue: Int = 5
    val repository: AppRepository = AppRepository(application)
    var mChatFromContactResponse = MutableLiveData<ChatFromContactResponse>()

    var mMe = MutableLiveData<Author>()
    private var meListenerTarget: Author? = null
    val me: Author
        get() = repository.me

    var showHost = MutableLiveData<Boolean>()
    var showMember = MutableLiveData<Boolean>()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestTacResponse(chatFromContactResponse: ChatFromContactResponse) {
        // postValue is used even though delivery is already on the main thread, so observers get
        // the value on a later main-loop pass rather than inside this call.
        mChatFromContactResponse.postValue(chatFromContactResponse)
    }

    val contactListFromLocal: Unit get() = repository.contactList

    /**
     * Reading this property sends the request as a side effect; the value itself is only Unit.
     */
    val contactList: Unit
        get() {
            val jsonObject = JsonObject()
            jsonObject.addProperty("ev", "get_member_list")
            myApp.send(jsonObject.toString())
        }

    init {

        showHost.value = true
        showMember.value = false
        var meAuthor: Author? = realm.where(Author::class.java)
                .equalTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
                .findFirst()
        // The new author's id is one above the current highest localAuthorId, or 1 when there are
        // no authors. With ids 1 to 4 present, the new author gets 5.
        if (meAuthor == null) {
            realm.executeTransaction { // Realm creates objects only inside a transaction
            //Create the local author with the next free id
            val newAuthor = realm.createObject(Author::class.java,
                    (realm.where(Author::class.java).max("localAuthorId") ?: 0).toLong() + 1).apply {
                authorPhoneNum = SharedPrefs.countryCode + SharedPrefs.phoneNum
                countryCode = SharedPrefs.countryCode
                phoneNumber = SharedPrefs.phoneNum
            }
            meAuthor = realm.copyToRealmOrUpdate(newAuthor)
            }
        }

        // Kept so that onCleared can detach the listener registered on this same object.
        meListenerTarget = meAuthor
        meAuthor?.addChangeListener<Author> { data ->
            if (data.isValid) {

                mMe.postValue(meAuthor)
            }
        }

        mMe.postValue(meAuthor)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(getMemberListResponse: GetMemberListResponse) {

        //if up-to-date no need to call api
        if (SharedPrefs.lastContactUpdated < getMemberListResponse.lastUpdated) {
            // Fetches only when the server's lastUpdated is newer than the stored one, for example
            // stored 100 and received 150. fileUrl must be non-null here, or the !! throws.
            getMembersList(getMemberListResponse.fileUrl!!, getMemberListResponse.lastUpdated)
        }
    }

    fun getMembersList(url: String, lastUpdated: Long): MutableLiveData<ResourceAPI<Any>> {
        val data = MutableLiveData<ResourceAPI<Any>>()
        data.value = ResourceAPI.loading(null)
        return data
    }

    override fun onCleared() {
        // Listeners are removed before the Realm closes, while the managed object is still valid.
        meListenerTarget?.removeAllChangeListeners()
        realm.close()
        super.onCleared()
    }
}
