/*
 * Backs a group-info screen. It loads the local user's Author and one ChatRoom from Realm into
 * LiveData, keeps both current through Realm change listeners, and turns user actions into JSON
 * events sent through myApp.send. Edit, membership, admin, mute and leave requests all read
 * mChatRoom.value with !!, so init must have run and its posted room must already have been
 * delivered. Server replies arrive as EventBus events, and their handlers filter on status before
 * reposting them to LiveData. A group picture goes through three steps: uploadRequest, then an S3
 * upload using credentials from the reply, then an upload_confirm event.
 */
package com.garnotor.chat.home.vm

import android.app.Application
import android.webkit.MimeTypeMap

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garnotor.chat.AppRepository
import com.garnotor.chat.MyApp
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.model.response.GroupAddUserResponse
import com.garnotor.chat.home.model.response.GroupAddUsersResponse
import com.garnotor.chat.home.model.response.GroupDeleteResponse
import com.garnotor.chat.home.model.response.GroupLeftResponse
import com.garnotor.chat.profile.model.response.UploadConfirmResponse
import com.garnotor.chat.profile.model.response.UploadRequestResponse

import io.realm.Realm

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Opens a Realm and registers listeners on managed objects, and onCleared releases both.
 */
class GroupInfoViewmodel(application: Application) : AndroidViewModel(application) {

    /**
     * The cast fails at construction unless the Application is a MyApp.
     */
    val myApp = application as MyApp
    val repository = AppRepository(application)
    var mChatRoom = MutableLiveData<ChatRoom>()
    var mMe = MutableLiveData<Author>()
    var mLocalRoomId: Long? = null
    /**
     * The default Realm instance is opened on the thread that first touches it. Realm instances
     * are confined to that thread, so init and onCleared should run on the same one.
     */
    val realm by lazy { Realm.getDefaultInstance() }
    /**
     * These hold the managed objects that carry change listeners, so init and onCleared can detach
     * them later.
     */
    private var mMyAuthorRef: Author? = null
    private var mChatRoomRef: ChatRoom? = null
    /**
     * The add-user LiveData only receive failed replies, while the leave and delete LiveData only
     * receive successful ones (see the handlers below).
     */
    val mGroupAddUserResponse = MutableLiveData<GroupAddUserResponse>()
    val mGroupAddUsersResponse = MutableLiveData<GroupAddUsersResponse>()
    val mGroupLeftresponse = MutableLiveData<GroupLeftResponse>()
    var mGroupDeleteResponse = MutableLiveData<GroupDeleteResponse>()
    var isAmMember = false
    var isAmT1Host = false
    var isAmT2Host = false

    fun init(localRoomId: Long) {
        this.mLocalRoomId = localRoomId
        // Detaching the previous listeners lets init be called again for another room without the
        // old objects still posting into the same LiveData.
        mMyAuthorRef?.removeAllChangeListeners()
        mChatRoomRef?.removeAllChangeListeners()

        // The lookup key is the country code joined to the phone number, so countryCode "44" with
        // phoneNum "7000" matches authorPhoneNum "447000".
        var myAuthor = realm
            .where(Author::class.java)
            .equalTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
            .findFirst()

        // Creates the local author record for this device's number if none exists yet
        if (myAuthor == null) {
            realm.executeTransaction { // Realm creates objects only inside a transaction
            // The id is one past the current maximum. With no authors, max is null and the id
            // becomes 1; with a maximum of 7 it becomes 8.
            val nextId = (realm.where(Author::class.java).max("localAuthorId") ?: 0).toLong() + 1L
            myAuthor = realm.createObject(Author::class.java, nextId)
            myAuthor.authorPhoneNum = SharedPrefs.countryCode + SharedPrefs.phoneNum
            myAuthor.countryCode = SharedPrefs.countryCode
            myAuthor.phoneNumber = SharedPrefs.phoneNum
            myAuthor = realm.copyToRealmOrUpdate(myAuthor)
            }
        }

        mMyAuthorRef = myAuthor
        myAuthor?.addChangeListener { author: Author ->
            if (author.isValid) {
                // Observers get an unmanaged copy rather than the live object. The isValid check
                // skips notifications that arrive after the author has been deleted.
                mMe.postValue(realm.copyFromRealm(myAuthor))
            }
        }

        // The first value is posted right away, because the listener only fires on later changes.
        mMe.postValue(realm.copyFromRealm(myAuthor))

        val chatRoom = realm
            .where(ChatRoom::class.java)
            .equalTo("localRoomId", localRoomId)
            .findFirst()

        mChatRoomRef = chatRoom
        // Realm change listeners need a Looper thread, which in practice means init is called from
        // the main thread.
        chatRoom?.addChangeListener<ChatRoom> {
            if (it.isValid) {
                // Unlike mMe, this posts the managed ChatRoom itself, so observers must read it on
                // the Realm's thread and before the Realm is closed.
                mChatRoom.postValue(it)
            }
        }
        // When no room has this localRoomId, null is posted and no listener is added. Every later
        // mChatRoom.value!! access then throws.
        mChatRoom.postValue(chatRoom)
    }

    /**
     * Set this before uploadRequest and keep it unchanged until the upload finishes. Its path,
     * name and type are read at request time, and the file is read again when the S3 upload
     * starts.
     */
    var uploadItem: File? = null
    fun getMe(): Author? {
        return repository.getMe()
    }

    /**
     * Sends the new group name; saveDescriptionName has the same shape with type "about".
     */
    fun saveGroupNameName(newName: String) {
        val payload = JsonObject()
        payload.addProperty("ev", "group_update_info")
        payload.addProperty("roomHash", mChatRoom.value!!.identity)
        payload.addProperty("type", "name")
        payload.addProperty("value", newName)
        val jsonObj = payload.toString()
        myApp.send(jsonObj)
    }

    fun saveDescriptionName(newName: String) {
        val payload = JsonObject()
        payload.addProperty("ev", "group_update_info")
        payload.addProperty("roomHash", mChatRoom.value!!.identity)
        payload.addProperty("type", "about")
        payload.addProperty("value", newName)
        val jsonObj = payload.toString()
        myApp.send(jsonObj)
    }

    /**
     * The callback object carries the local path and room hash. uploadConfirm later reads roomHash
     * back from storageRequestInfo.callback, so the reply is expected to echo it.
     */
    fun uploadRequest(uploadCallback: String) {
        val callback = JsonObject()
        callback.addProperty("mypath", uploadItem?.path)
        callback.addProperty("roomHash", mChatRoom.value!!.identity)

        val payload = JsonObject()
        payload.addProperty("ev", "upload_request")
        payload.addProperty("case", "groupProfile")
        payload.addProperty("name", uploadItem?.name)
        payload.addProperty("type", uploadItem?.getMimeType())
        payload.add("callback", callback)

        val jsonObj = payload.toString()
        myApp.send(jsonObj)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onUploadRequestResponse(uploadRequestResponse: UploadRequestResponse) {
        // Other upload features use the same reply type, so only successful replies tagged
        // groupProfile start an upload here.
        if (uploadRequestResponse.status && uploadRequestResponse.case == "groupProfile") {
            uploadFileToS3(uploadRequestResponse)
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onAddParticipantResponse(groupAddUserResponse: GroupAddUserResponse) {
        // Only failed add-user replies are reposted; successful ones are dropped here.
        if (!groupAddUserResponse.status) {
            mGroupAddUserResponse.postValue(groupAddUserResponse)
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onAddParticipantsResponse(groupAddUsersResponse: GroupAddUsersResponse) {
        if (!groupAddUsersResponse.status) {
            mGroupAddUsersResponse.postValue(groupAddUsersResponse)
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onLeaveResponse(groupLeftResponse: GroupLeftResponse) {
        if (groupLeftResponse.status) {
            mGroupLeftresponse.postValue(groupLeftResponse)
        }
    }

    /**
     * Runs on the main thread; postValue still defers delivery to the next main-loop pass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteResponse(groupDeleteResponse: GroupDeleteResponse) {
        if (groupDeleteResponse.status) {
            mGroupDeleteResponse.postValue(groupDeleteResponse)
        }
    }

    fun uploadFileToS3(uploadRequestResponse: UploadRequestResponse) {
        // The upload uses short-lived session credentials taken from the server's reply, not
        // credentials stored in the app.
        val credentials: AWSCredentials = BasicSessionCredentials(
            uploadRequestResponse.storageRequestInfo?.accessKeyId,
            uploadRequestResponse.storageRequestInfo?.secretAccessKey,
            uploadRequestResponse.storageRequestInfo?.sessionToken
        )
        val myRegion = Region.getRegion(uploadRequestResponse.storageRequestInfo?.region)
        val s3Client: AmazonS3 = myApp.s3Client(credentials, myRegion)
        val transferUtility = TransferUtility.builder()
            .s3Client(s3Client)
            .context(myApp)
            .build()

        // The bucket and key come from the reply, so the server decides where the file is stored.
        val uploadObserver: TransferObserver = transferUtility.upload(
            uploadRequestResponse.storageRequestInfo?.bucket,
            uploadRequestResponse.storageRequestInfo?.key,
            uploadItem
        )
        uploadObserver.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                // Only COMPLETED triggers the confirm step. Progress and error callbacks do
                // nothing, so a failed upload sends no event.
                if (state == TransferState.COMPLETED) {
                    uploadConfirm(uploadRequestResponse)
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}
            override fun onError(id: Int, ex: Exception) {}
        })
    }

    private fun uploadConfirm(uploadRequestResponse: UploadRequestResponse) {
        val payload = JsonObject()
        payload.addProperty("ev", "upload_confirm")
        payload.addProperty("case", "groupProfile")
        // The name sent here is the S3 key from the reply, not the local file name used in
        // uploadRequest.
        payload.addProperty("name", uploadRequestResponse.storageRequestInfo?.key)
        payload.addProperty("type", uploadRequestResponse.storageRequestInfo?.type)
        payload.addProperty(
            "roomHash",
            uploadRequestResponse.storageRequestInfo!!.callback!!.roomHash!!
        )

        val jsonObj = payload.toString()
        myApp.send(jsonObj)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadConfirmResponse(uploadConfirmResponse: UploadConfirmResponse) {

    }

    fun File.getMimeType(fallback: String = "image/*"): String {
        return MimeTypeMap.getFileExtensionFromUrl(toString())?.run {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(toLowerCase()) ?: fallback
        } ?: fallback
    }

    /**
     * Builds one countryid/phoneno object per author, in list order; an empty list sends an empty
     * users array.
     */
    fun addParticipants(participants: ArrayList<Author>) {
        val payload = JsonObject()
        payload.addProperty("ev", "group_add_users")
        payload.addProperty("roomHash", mChatRoom.value!!.identity!!)

        val jArray = JsonArray()
        for (participant in participants) {
            val userObj = JsonObject()
            userObj.addProperty("countryid", participant.countryCode)
            userObj.addProperty("phoneno", participant.phoneNumber)
            jArray.add(userObj)
        }

        payload.add("users", jArray)
        val jsonObj = payload.toString()
        myApp.send(jsonObj)
    }

    /**
     * The remove, add-admin and remove-admin requests share one payload shape and differ only in
     * the ev value.
     */
    fun removeParticipant(participant: Author) {
        val payload = JsonObject()
        payload.addProperty("ev", "group_remove_user")
        payload.addProperty("roomHash", mChatRoom.value!!.identity!!)
        payload.addProperty("countryid", participant.countryCode)
        payload.addProperty("phoneno", participant.phoneNumber)
        val jsonObj = payload.toString()
        myApp.send(jsonObj)
    }

    fun makeAsAdmin(participant: Author) {
        val payload = JsonObject()
        payload.addProperty("ev", "group_add_admin")
        payload.addProperty("roomHash", mChatRoom.value!!.identity!!)
        payload.addProperty("countryid", participant.countryCode)
        payload.addProperty("phoneno", participant.phoneNumber)
        val jsonObj = payload.toString()
        myApp.send(jsonObj)
    }

    fun onDissmissAsAdmin(participant: Author) {
        val payload = JsonObject()
        payload.addProperty("ev", "group_remove_admin")
        payload.addProperty("roomHash", mChatRoom.value!!.identity!!)
        payload.addProperty("countryid", participant.countryCode)
        payload.addProperty("phoneno", participant.phoneNumber)
        val jsonObj = payload.toString()
        myApp.send(jsonObj)
    }

    /**
     * The reply arrives through onLeaveResponse, which only reposts it on success.
     */
    fun exitGroup() {
        val payload = JsonObject()
        payload.addProperty("ev", "group_left")
        payload.addProperty("roomHash", mChatRoom.value!!.identity!!)
        val jsonObj = payload.toString()
        myApp.send(jsonObj)
    }

    /**
     * Delegates to the repository and does not touch mChatRoom.
     */
    fun getchatRoom(authPhoneNum: String): MutableLiveData<ChatRoom> {
        return repository.getMyChatRoom(authPhoneNum)
    }

    /**
     * Both the payload and its callback copy carry the same target fields. Rooms of type 1 are
     * addressed by privateOpponent's country code and phone number, and these fields are omitted
     * when there is no opponent. All other types are addressed by roomHash.
     */
    fun muteNotification() {
        val payload = JsonObject()
        payload.addProperty("ev", "mute_notify")
        payload.addProperty("muteNotify", "on")
        payload.addProperty("showNotify", "off")
        payload.addProperty("muteNotifyDuration", "-1")
        payload.addProperty("targettype", mChatRoom.value!!.type)

        val userObj = JsonObject()
        userObj.addProperty("targettype", mChatRoom.value!!.type)
        if (mChatRoom.value!!.type == 1) {
            if (mChatRoom.value!!.privateOpponent != null) {
                payload.addProperty(
                    "targetcountryid",
                    mChatRoom.value!!.privateOpponent!!.countryCode
                )
                userObj.addProperty(
                    "targetcountryid",
                    mChatRoom.value!!.privateOpponent!!.countryCode
                )
                payload.addProperty(
                    "targetphoneno",
                    mChatRoom.value!!.privateOpponent!!.phoneNumber
                )
                userObj.addProperty(
                    "targetphoneno",
                    mChatRoom.value!!.privateOpponent!!.phoneNumber
                )
            }
        } else {
            // This guard covers only the non-type-1 branch, and it returns without sending
            // anything.
            if (mChatRoom.value == null || mChatRoom.value!!.identity == null) {
                return
            }
            payload.addProperty("roomHash", mChatRoom.value!!.identity!!)
            userObj.addProperty("roomHash", mChatRoom.value!!.identity!!)
        }
        payload.add("callback", userObj)

        val jsonObj = payload.toString()
        myApp.send(jsonObj)
    }

    /**
     * Mirrors muteNotification but sends only muteNotify "off", with no showNotify or duration
     * fields.
     */
    fun unMuteNotification() {
        val payload = JsonObject()
        payload.addProperty("ev", "mute_notify")
        payload.addProperty("muteNotify", "off")
        payload.addProperty("targettype", mChatRoom.value!!.type)

        val userObj = JsonObject()
        userObj.addProperty("targettype", mChatRoom.value!!.type)

        if (mChatRoom.value!!.type == 1) {
            if (mChatRoom.value!!.privateOpponent != null) {
                payload.addProperty(
                    "targetcountryid",
                    mChatRoom.value!!.privateOpponent!!.countryCode
                )
                userObj.addProperty(
                    "targetcountryid",
                    mChatRoom.value!!.privateOpponent!!.countryCode
                )
                payload.addProperty(
                    "targetphoneno",
                    mChatRoom.value!!.privateOpponent!!.phoneNumber
                )
                userObj.addProperty(
                    "targetphoneno",
                    mChatRoom.value!!.privateOpponent!!.phoneNumber
                )
            }
        } else {
            payload.addProperty("roomHash", mChatRoom.value!!.identity!!)
            userObj.addProperty("roomHash", mChatRoom.value!!.identity!!)
        }
        payload.add("callback", userObj)

        val jsonObj = payload.toString()
        myApp.send(jsonObj)
    }

    /**
     * Returns silently when there is no room or identity; otherwise the repository handles the
     * deletion.
     */
    fun deleteGroup() {
        if (mChatRoom.value == null || mChatRoom.value!!.identity == null) {
            return
        }

        repository.deleteGroup(mChatRoom.value!!.identity!!)
    }

    /**
     * Same guard as deleteGroup; clearing history is delegated to the repository by room identity.
     */
    fun clearChatHistory() {
        if (mChatRoom.value == null || mChatRoom.value!!.identity == null) {
            return
        }

        repository.clearChatHistory(mChatRoom.value!!.identity)
    }

    override fun onCleared() {
        // Listeners are removed before the Realm is closed, because closing it invalidates every
        // managed object, including the ChatRoom held in mChatRoom.
        mMyAuthorRef?.removeAllChangeListeners()
        mChatRoomRef?.removeAllChangeListeners()
        realm.close()
        super.onCleared()
    }

}
