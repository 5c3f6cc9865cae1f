/*
 * Runs first-time profile setup by sending JSON requests, each tagged with an "ev" field, through
 * myApp.send, and by receiving the replies later as EventBus events in the @Subscribe methods,
 * which fire only while the instance is registered. The picture upload is a chain: uploadRequest
 * announces uploadItem, onUploadRequestResponse starts the S3 transfer with the temporary
 * credentials in the reply, a COMPLETED transfer calls uploadConfirm, and onUploadConfirmResponse
 * stores the icon and refetches the user info. uploadItem is shared state and must be set before
 * uploadRequest and kept until the transfer starts. Results reach the UI through the
 * MutableLiveData fields.
 */
package com.garnotor.chat.profile.vm

import android.app.Application
import android.webkit.MimeTypeMap

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.google.gson.JsonObject
import com.garnotor.chat.AppRepository
import com.garnotor.chat.MyApp
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.profile.model.response.NickNameAvailabilityResponse
import com.garnotor.chat.profile.model.response.SaveProfileNameResponse
import com.garnotor.chat.profile.model.response.UploadConfirmResponse
import com.garnotor.chat.profile.model.response.UploadRequestResponse

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FirstTimeProfileSetupViewmodel(application: Application) : AndroidViewModel(application) {
    // context reference
    var mApplication: Application = application
    var appRepository: AppRepository = AppRepository(application)
    val myApp: MyApp = application as MyApp

    var mNickNameAvailableResponse = MutableLiveData<NickNameAvailabilityResponse>()
    /**
     * The file used by both uploadRequest and uploadFileToS3; if it is null, the request carries
     * null path, name and type.
     */
    var uploadItem: java.io.File? = null

    var uploadConfirmSucces = MutableLiveData<Boolean>()
    val mSaveProfileNameResponse = MutableLiveData<SaveProfileNameResponse>()

    /**
     * The reply arrives asynchronously in onCheckNickNameAvailable and is exposed through
     * mNickNameAvailableResponse.
     */
    fun checkNickNameAvaialble(newNickName: String) {
        val innerJsonObject = JsonObject()
        innerJsonObject.addProperty("ev", "store_my_info_display_name")
        innerJsonObject.addProperty("displayName", newNickName)

        val gsonStr = innerJsonObject.toString()
        myApp.send(gsonStr)
    }

    fun getMyInfo() {
        val innerJsonObject = JsonObject()
        innerJsonObject.addProperty("ev", "get_my_info")

        val gsonStr = innerJsonObject.toString()
        myApp.send(gsonStr)
    }

    fun uploadRequest(uploadCallback: String) {
        var callBackJson = JsonObject()
        callBackJson.addProperty("mypath", uploadItem?.path)

        val innerJsonObject = JsonObject()
        innerJsonObject.addProperty("ev", "upload_request")
        innerJsonObject.add("callback", callBackJson)
        innerJsonObject.addProperty("case", "profile")
        innerJsonObject.addProperty("name", uploadItem?.name)
        innerJsonObject.addProperty("type", uploadItem?.getMimeType())

        val gsonStr = innerJsonObject.toString()
        myApp.send(gsonStr)
    }

    /**
     * Builds an S3 client from the session credentials and region in the reply, then uploads
     * uploadItem to the returned bucket and key; the transfer runs asynchronously and the method
     * returns once the listener is attached.
     */
    fun uploadFileToS3(uploadRequestResponse: UploadRequestResponse) {

        var storageRequestInfo = uploadRequestResponse.storageRequestInfo

        var awsCredentials: AWSCredentials = BasicSessionCredentials(
            storageRequestInfo?.accessKeyId,
            storageRequestInfo?.secretAccessKey,
            storageRequestInfo?.sessionToken
        )

        var regionName = Region.getRegion(storageRequestInfo?.region)

        var amazonS3Client = myApp.s3Client(awsCredentials, regionName)
        var transferUtility = TransferUtility.builder().
                s3Client(amazonS3Client)
                .context(mApplication)
                .build()

        var uploadObserver = transferUtility.upload(
            storageRequestInfo?.bucket,
            storageRequestInfo?.key,
            uploadItem
        )

        // Attach a listener to the observer to get state update and progress notifications
        uploadObserver.setTransferListener(object : TransferListener {

            // Only the COMPLETED state leads to confirmation; every other state sends nothing
            // further.
            override fun onStateChanged(id: Int, state: TransferState) {
                if (TransferState.COMPLETED == state) {
                    uploadConfirm(uploadRequestResponse)
                }
            }

            override fun onProgressChanged(id: Int, current: Long, total: Long) {

            }

            override fun onError(id: Int, ex: Exception) {

            }
        })

    }

    /**
     * Reports the stored object key as the name and the server-given type, not the local file's
     * name or MIME type.
     */
    private fun uploadConfirm(uploadRequestResponse: UploadRequestResponse) {
        val innerJsonObject = JsonObject()
        innerJsonObject.addProperty("ev", "upload_confirm")
        innerJsonObject.addProperty("case", "profile")
        innerJsonObject.addProperty("name", uploadRequestResponse.storageRequestInfo?.key)
        innerJsonObject.addProperty("type", uploadRequestResponse.storageRequestInfo?.type)
        val gsonStr = innerJsonObject.toString()
        myApp.send(gsonStr)
    }

    /**
     * Runs on the main thread, so the synchronous value setter is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckNickNameAvailable(nickNameAvailabilityResponse: NickNameAvailabilityResponse) {
        mNickNameAvailableResponse.value = nickNameAvailabilityResponse
    }

    /**
     * Runs off the main thread so the S3 client setup does not block the UI; replies for other
     * cases or with a false status are ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onUploadRequestResponse(uploadRequestResponse: UploadRequestResponse) {
        if (uploadRequestResponse.status && uploadRequestResponse.case == "profile") {
            uploadFileToS3(uploadRequestResponse)
        }
    }

    /**
     * Runs whatever the status is: the icon is saved first, then the status is published, then
     * fresh user info is requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadConfirmResponse(uploadConfirmResponse: UploadConfirmResponse) {
        SharedPrefs.myIcon = uploadConfirmResponse.icon
        uploadConfirmSucces.value = uploadConfirmResponse.status
        getMyInfo()
    }

    /**
     * Only failed saves are published, using postValue because this runs on a background thread;
     * successful replies leave the LiveData unchanged.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onSaveProfileNameResponse(saveProfileNameResponse: SaveProfileNameResponse) {
        if (!saveProfileNameResponse.status)
            mSaveProfileNameResponse.postValue(saveProfileNameResponse)
    }

    fun File.getMimeType(fallback: String = "image/*"): String {
        return MimeTypeMap.getFileExtensionFromUrl(this.toString())
            ?.run { MimeTypeMap.getSingleton().getMimeTypeFromExtension(this.toLowerCase()) } ?: fallback
    }

}
