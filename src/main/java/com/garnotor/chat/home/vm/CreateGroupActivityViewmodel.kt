/*
 * Creates a chat group with an optional uploaded image, using server events, EventBus replies and
 * S3. uploadRequest sends an upload_request for uploadItem. A successful groupimage reply makes
 * uploadFileToS3 upload the file with the temporary credentials, region, bucket and key from that
 * reply. When the transfer completes, the reply is posted and createGroup sends group_create from
 * groupName, the image key and type, and participants. The server's GroupCreateResponse is
 * forwarded to mGroupCreateResponse. Replies arrive only while this object is registered with
 * EventBus, and uploadItem must be set before uploadRequest and kept until the transfer ends.
 */
package com.garnotor.chat.home.vm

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
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garnotor.chat.MyApp
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.response.GroupCreateResponse
import com.garnotor.chat.profile.model.response.UploadConfirmResponse
import com.garnotor.chat.profile.model.response.UploadRequestResponse

import java.io.File
import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateGroupActivityViewmodel(application: Application) : AndroidViewModel(application) {

    val myApp: MyApp = application as MyApp
    var mUploadRequestResponse: MutableLiveData<UploadRequestResponse> = MutableLiveData()
    var groupName: MutableLiveData<String> = MutableLiveData()
    var participants: ArrayList<Author> = ArrayList()
    var mGroupCreateResponse: MutableLiveData<GroupCreateResponse> = MutableLiveData()
    var uploadItem: File? = null


    fun uploadRequest() {

        val uploadjson = JsonObject()
        uploadjson.addProperty("mypath", uploadItem?.path)
        val uploadDataJson = JsonObject()
        uploadDataJson.addProperty("ev", "upload_request")
        uploadDataJson.addProperty("case", "groupimage")
        uploadDataJson.addProperty("name", uploadItem?.name)
        // name and type describe the file to the server. Both are null when uploadItem is null.
        uploadDataJson.addProperty("type", uploadItem?.getMimeType())
        myApp.send(uploadDataJson.toString())

    }

    fun File.getMimeType(fallback: String = "image/*"): String {
        var type: String? = null
        val url = this.toString()
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            val mime = MimeTypeMap.getSingleton()
            type = mime.getMimeTypeFromExtension(extension.toLowerCase())
            return type ?: fallback
        }
        return fallback
    }

    /**
     * Runs on a background thread. Only a successful reply for the groupimage case starts an
     * upload, so replies for other upload cases are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onUploadRequestResponse(uploadRequestResponse: UploadRequestResponse) {
        if (uploadRequestResponse.status && uploadRequestResponse.case.equals("groupimage")) {
            uploadFileToS3(uploadRequestResponse)

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupCreateResponse(groupCreateResponse: GroupCreateResponse) {
        mGroupCreateResponse.postValue(groupCreateResponse)
    }

    /**
     * Every part is optional: groupname only if set, image only when a reply is passed, and
     * participants only if the list is non-empty. Within image, key and type are each added only
     * if present, so image may be an empty object. Passing null sends a group with no image. Two
     * participants give an array of two {phoneno, countryid} objects.
     */
    fun createGroup(uploadRequestResponse: UploadRequestResponse?) {
        val createGrp = JsonObject()
        groupName.value?.let { createGrp.addProperty("groupname", it) }

        uploadRequestResponse?.let {
            val imageJson = JsonObject()
            it.storageRequestInfo?.key?.let { key ->
                imageJson.addProperty(
                    "key",
                    key
                )
            }
            it.storageRequestInfo?.type?.let { type ->
                imageJson.addProperty(
                    "type",
                    type
                )
            }
            createGrp.add("image", imageJson)
        }


        if (participants.size > 0) {
            val participantsJosnArry = JsonArray()
            participants.forEach {
                val contactsObject = JsonObject()
                contactsObject.addProperty("phoneno", it.phoneNumber)
                contactsObject.addProperty("countryid", it.countryCode)
                participantsJosnArry.add(contactsObject)
            }
            createGrp.add("participants", participantsJosnArry)
        }

        createGrp.addProperty("ev", "group_create")
        myApp.send(createGrp.toString())

    }

    /**
     * Called from the background subscriber. The credentials are session credentials from the
     * reply, so the upload depends on them still being valid. TransferUtility.upload starts the
     * transfer and returns an observer, and the listener below receives its callbacks.
     */
    fun uploadFileToS3(uploadRequestResponse: UploadRequestResponse) {
        val credentials: AWSCredentials = BasicSessionCredentials(
            uploadRequestResponse.storageRequestInfo?.accessKeyId,
            uploadRequestResponse.storageRequestInfo?.secretAccessKey,
            uploadRequestResponse.storageRequestInfo?.sessionToken
        )
        val BEIJING = Region.getRegion(uploadRequestResponse.storageRequestInfo?.region)
        val s3Client = myApp.s3Client(credentials, BEIJING)
        val transferUtility =
            TransferUtility.builder().s3Client(s3Client).context(myApp).build()
        val observer = transferUtility.upload(
            uploadRequestResponse.storageRequestInfo?.bucket,
            uploadRequestResponse.storageRequestInfo?.key,
            uploadItem
        )
        observer.setTransferListener(object : TransferListener {
            // A failed upload is handed on too, so the screen closes its loading popup.
            override fun onError(id: Int, ex: Exception) {
                mUploadRequestResponse.postValue(uploadRequestResponse)
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            }

            // Only COMPLETED leads on to group creation; failed or cancelled transfers create no
            // group.
            override fun onStateChanged(id: Int, state: TransferState) {
                if (state == TransferState.COMPLETED) {
                    mUploadRequestResponse.postValue(uploadRequestResponse)
                    // The same reply is passed on, so the group's image key is the key the file
                    // was just uploaded under.
                    createGroup(uploadRequestResponse)
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadConfirmResponse(uploadConfirmResponse: UploadConfirmResponse) {

    }
}
