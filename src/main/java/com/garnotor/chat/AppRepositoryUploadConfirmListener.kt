/*
 * Acts as an S3 transfer listener for group profile uploads. Once an upload reaches COMPLETED, it
 * sends an upload_confirm message through send, carrying the storage key, the type and the
 * roomHash. Other states, progress updates and errors are ignored.
 */
package com.garnotor.chat

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.google.gson.JsonObject
import com.garnotor.chat.profile.model.response.UploadRequestResponse

class AppRepositoryUploadConfirmListener (private val uploadRequestResponse: UploadRequestResponse, private val repository: AppRepository):TransferListener {
    override fun onStateChanged(id: Int, state: TransferState?) {
        if (state == TransferState.COMPLETED){
            val `object` = JsonObject()
            `object`.addProperty("ev", "upload_confirm")
            `object`.addProperty("case", "groupProfile")
            `object`.addProperty("name", uploadRequestResponse.storageRequestInfo?.key)
            `object`.addProperty("type", uploadRequestResponse.storageRequestInfo?.type)
            // Unlike name and type, which Gson records as JSON null when missing, roomHash is
            // mandatory: the !! operators throw if storageRequestInfo, callback or roomHash is
            // null.
            `object`.addProperty("roomHash", uploadRequestResponse.storageRequestInfo!!.callback!!.roomHash!!)

            repository.myApp.send(`object`.toString())
        }
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
    }

    override fun onError(id: Int, ex: Exception?) {
    }
}
