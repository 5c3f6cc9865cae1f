/*
 * Keeps the signed-in user's profile in step with the server by sending JSON events through
 * myApp.send and handling the EventBus replies. A photo change runs as a chain: set uploadItem,
 * call uploadRequest, the reply starts an S3 upload with the returned session credentials,
 * completion sends upload_confirm, and that reply stores the icon and asks for my info again. The
 * my-info reply goes to Realm through appRepository, and the Realm listener on my Author pushes
 * the change into mMe.
 */
package com.garnotor.chat.profile.vm

import android.app.Application
import android.webkit.MimeTypeMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.google.gson.JsonObject
import com.garnotor.chat.AppRepository
import com.garnotor.chat.ChatListRepository
import com.garnotor.chat.MyApp
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.profile.model.response.MyInfoResponse
import com.garnotor.chat.profile.model.response.SaveProfileNameResponse
import com.garnotor.chat.profile.model.response.SaveProfileStatusResponse
import com.garnotor.chat.profile.model.response.UploadConfirmResponse
import com.garnotor.chat.profile.model.response.UploadRequestResponse
import io.realm.Realm
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class SetProfileViewmodel(application: Application) : AndroidViewModel(application) {

    val myApp: MyApp = application as MyApp
    var appRepository: AppRepository = AppRepository(application)
    var chatListRepository: ChatListRepository = ChatListRepository(application)
    /**
     * Filled with postValue, so it can be set from the Realm listener as well as during
     * construction.
     */
    var mMe: MutableLiveData<Author> = MutableLiveData()

    var mApplication: Application = application

    /**
     * First touched in init, so this Realm is opened on the thread that builds the view model.
     */
    val realm: Realm by lazy {
        Realm.getDefaultInstance()
    }

    init {

        // Matches on country code joined to phone number, e.g. "44" and "7700" give "447700"; null
        // if no row exists yet.
        val me: Author? = realm.where(Author::class.java)
            .equalTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
            .findFirst()
        // Later changes to this row are posted to mMe; with no row, no listener is set and mMe
        // only ever gets null.
        me?.addChangeListener { t: Author ->
            mMe.postValue(t)
        }
        mMe.postValue(me)

    }

    /**
     * Closes the Realm opened in init before the view model goes away.
     */
    override fun onCleared() {
        realm.close()
        super.onCleared()
    }

    /**
     * Only sends the request; the reply is handled by onMyInforResponse.
     */
    fun getMyInfo() {
        val myObject = JsonObject()
        myObject.addProperty("ev", "get_my_info")
        myApp.send(myObject.toString())
    }


    /**
     * Posted only when a name save fails, so observers see failures and never successes.
     */
    val mSaveProfileNameResponse: MutableLiveData<SaveProfileNameResponse> = MutableLiveData()
    fun saveProfileName(newName: String) {
        val myObject = JsonObject()
        myObject.addProperty("ev", "store_my_info_display_name")
        myObject.addProperty("displayName", newName)
        myApp.send(myObject.toString())
    }


    fun saveProfileStatus(newStatus: String) {
        val myObject = JsonObject()
        myObject.addProperty("ev", "store_my_info_away_status")
        myObject.addProperty("awayStatus", newStatus)
        myApp.send(myObject.toString())
    }

    var uploadItem: File? = null
    /**
     * Reads uploadItem, so it must be set first; its path is also sent under callback.
     */
    fun uploadRequest() {
        val mypath = JsonObject()
        mypath.addProperty("mypath", uploadItem?.path)
        val myObject = JsonObject()
        myObject.addProperty("ev", "upload_request")
        myObject.add("callback", mypath)
        myObject.addProperty("case", "profile")
        myObject.addProperty("name", uploadItem?.name)

        myObject.addProperty("type", uploadItem?.getMimeType())
        myApp.send(myObject.toString())
    }

    fun File.getMimeType(fallback: String = "image/*"): String {
        return MimeTypeMap.getFileExtensionFromUrl(this.path)
            ?.run {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(this)
            } ?: fallback
    }

    /**
     * Called from onUploadRequestResponse on a background thread; sends uploadItem to the bucket
     * and key the server returned, using its temporary credentials and region.
     */
    fun uploadFileToS3(uploadRequestResponse: UploadRequestResponse) {

        val myCredentials = BasicSessionCredentials(
            uploadRequestResponse.storageRequestInfo?.accessKeyId,
            uploadRequestResponse.storageRequestInfo?.secretAccessKey,
            uploadRequestResponse.storageRequestInfo?.sessionToken
        )
        val s3Client = myApp.s3Client(
            myCredentials,
            Region.getRegion(uploadRequestResponse.storageRequestInfo?.region)
        )
        val transferUtility = TransferUtility.builder()
            .s3Client(s3Client)
            .context(mApplication)
            .build()
        val uploadObserver = transferUtility.upload(
            uploadRequestResponse.storageRequestInfo?.bucket,
            uploadRequestResponse.storageRequestInfo?.key,
            uploadItem
        )


        // Once the file is in the bucket, tell the server the upload is done
        uploadObserver.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState?) {
                // Progress and errors are not acted on, so only a completed transfer moves the
                // chain on.
                if (state === TransferState.COMPLETED) {
                    uploadConfirm(uploadRequestResponse)
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            }

            override fun onError(id: Int, localException: Exception?) {
            }
        })
    }

    /**
     * Names the file by its S3 key rather than its local name.
     */
    private fun uploadConfirm(uploadRequestResponse: UploadRequestResponse) {
        val myObject = JsonObject()
        myObject.addProperty("ev", "upload_confirm")
        myObject.addProperty("case", "profile")
        myObject.addProperty("name", uploadRequestResponse.storageRequestInfo?.key)
        myObject.addProperty("type", uploadRequestResponse.storageRequestInfo?.type)
        myApp.send(myObject.toString())
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyInforResponse(myInfoResponse: MyInfoResponse) {
        // The Realm listener set in init then carries the stored info into mMe.
        appRepository.updateMyProfileInfo(myInfoResponse)
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onSaveProfileStatusResponse(saveProfileStatusResponse: SaveProfileStatusResponse) {
        // Expects the reply to carry saveProfileStatus with the new away status.
        appRepository.updateMyProfileStatus(saveProfileStatusResponse.saveProfileStatus!!.awayStatus)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onUploadRequestResponse(uploadRequestResponse: UploadRequestResponse) {
        // Replies with a false status or another case are ignored.
        if (uploadRequestResponse.status && uploadRequestResponse.case == "profile") {

            uploadFileToS3(uploadRequestResponse)

        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onSaveProfileNameResponse(saveProfileNameResponse: SaveProfileNameResponse) {
        if (!saveProfileNameResponse.status) {
            mSaveProfileNameResponse.postValue(saveProfileNameResponse)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadConfirmResponse(uploadConfirmResponse: UploadConfirmResponse) {
        // the stored photo becomes mine; my info again brings it into my Author
        if (uploadConfirmResponse.status && uploadConfirmResponse.case == "profile") {
            // Stored before getMyInfo, so the icon is kept even if the info reply is slow.
            SharedPrefs.myIcon = uploadConfirmResponse.icon
            getMyInfo()
        }
    }
}
