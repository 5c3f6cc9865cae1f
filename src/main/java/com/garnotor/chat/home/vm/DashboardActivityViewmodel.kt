package com.garnotor.chat.home.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garnotor.chat.AppRepository
import com.garnotor.chat.MyApp
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.Utils.Constants
import com.garnotor.chat.api.NetworkManager
import com.garnotor.chat.api.ResourceAPI
import com.garnotor.chat.api.StatusAPI
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.model.MyChat
import com.garnotor.chat.home.model.response.VersionCheckResponse
import com.garnotor.chat.profile.model.response.MyInfoResponse
import io.realm.Realm
import io.realm.RealmChangeListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The dashboard: which tab shows (private chats, groups, calls), my own Author and my unread
 * counts (kept live from Realm), the room and contact refresh, room deletion and the version check.
 */
class DashboardActivityViewmodel(application: Application) : AndroidViewModel(application) {

    val myApp = application as MyApp
    val repository = AppRepository(application)

    val isPrivate = MutableLiveData(true)
    val isGroupChat = MutableLiveData(false)
    val isCall = MutableLiveData(false)

    val mMe = MutableLiveData<Author>()
    val mMyChat = MutableLiveData<MyChat?>()

    private val realm: Realm by lazy { Realm.getDefaultInstance() }

    private val myPhone: String
        get() = SharedPrefs.countryCode + SharedPrefs.phoneNum

    /**
     * Shows my stored Author (and its later changes) and asks the server for my latest info.
     */
    fun getMyInfo() {
        // my Author, once stored (on a first start it comes with the reply), and its later changes
        val me = realm.where(Author::class.java).equalTo("authorPhoneNum", myPhone).findAll()
        me.addChangeListener(RealmChangeListener { it.firstOrNull()?.let { t -> mMe.postValue(t) } })
        me.firstOrNull()?.let { mMe.postValue(it) }
        rooms.addChangeListener(RealmChangeListener { mMyChat.postValue(unread(it)) })
        mMyChat.postValue(unread(rooms))
        repository.getMyLatestInfo()
    }

    private val rooms by lazy { realm.where(ChatRoom::class.java).findAll() }

    /** My unread counts: the sums over my private rooms and over my groups. */
    private fun unread(rooms: List<ChatRoom>) = MyChat().apply {
        authorPhoneNum = myPhone
        unreadedPrivateCount = rooms.filter { it.type == 1 }.sumOf { it.unreadedCount }
        unreadedGroupCount = rooms.filter { it.type == 2 }.sumOf { it.unreadedCount }
    }

    /**
     * Asks the server for the home data (rooms and their latest state).
     */
    fun getChatroomList() {
        val obj = JsonObject()
        obj.addProperty("ev", Constants.SOCKET_EVENT_HOME)
        myApp.send(obj.toString())
    }

    fun getContactList() {
        repository.getContactList()
    }

    /**
     * Asks the server to delete the room: a group by its roomHash, a private room by its opponent.
     */
    fun deleteChat(identity: String) {
        val chatRoom = realm.where(ChatRoom::class.java).equalTo("identity", identity).findFirst() ?: return
        val callback = JsonObject()
        callback.addProperty("roomHash", identity)
        callback.addProperty("targettype", chatRoom.type)
        chatRoom.privateOpponent?.let {
            callback.addProperty("targetcountryid", it.countryCode)
            callback.addProperty("targetphoneno", it.phoneNumber)
        }
        val obj = JsonObject()
        obj.addProperty("ev", Constants.SOCKET_EVENT_DELETE_ROOM)
        for ((key, value) in callback.entrySet()) obj.add(key, value)
        obj.add("callback", callback)
        myApp.send(obj.toString())
    }

    /**
     * Reads the published app versions (version.json among the chat server's files); SUCCESS
     * carries a VersionCheckResponse.
     */
    fun getLatestVersion(): LiveData<ResourceAPI<Any>> {
        val result = MutableLiveData<ResourceAPI<Any>>(ResourceAPI.loading(null))
        val url = myApp.apiUrl.substringBeforeLast("api/") + "files/version.json"
        NetworkManager.getInstance().callGETAPI(url, object : NetworkManager.OnRequestListener {
            override fun onRequest(html: String, repository: ResourceAPI<Any>?) {
                try {
                    if (repository?.status == StatusAPI.SUCCESS) {
                        result.postValue(ResourceAPI.success(Gson().fromJson(html, VersionCheckResponse::class.java)))
                    } else {
                        result.postValue(repository ?: ResourceAPI.error(null))
                    }
                } catch (e: Exception) {
                    result.postValue(ResourceAPI.error(null))
                }
            }
        })
        return result
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onMyInfoResponse(myInfoResponse: MyInfoResponse) {
        repository.updateMyProfileInfo(myInfoResponse)
    }
}
