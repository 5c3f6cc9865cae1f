/*
 * Mirrors an S3 upload's state and progress onto the pending Message whose tempMsgId equals the
 * callback's chatId. After each change it posts a detached copy of that Message on EventBus. Every
 * callback opens its own default Realm instance and closes it through use.
 */
package com.garnotor.chat

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.garnotor.chat.home.model.Message
import com.garnotor.chat.profile.model.response.UploadRequestResponse
import io.realm.Realm
import org.greenrobot.eventbus.EventBus

class AppRepositoryUploadTransferListener (private val uploadRequestResponse: UploadRequestResponse, private val repository: AppRepository):TransferListener {
    override fun onStateChanged(id: Int, state: TransferState?) {
        var status: String? = null
        // A null state or any state not listed here (for example WAITING) becomes FRESH.
        when(state){
            TransferState.IN_PROGRESS -> status = "INPROGRESS"
            TransferState.CANCELED -> status = "CANCELED"
            TransferState.FAILED -> status = "FAILED"
            TransferState.COMPLETED ->{
                // The upload confirmation is requested before the message status is written.
                repository.uploadConfirm(uploadRequestResponse)
                status = "COMPLETED"
            }
            else ->{
                status = "FRESH"
            }
        }

        val r = Realm.getDefaultInstance()
        // chatId is converted with toInt, and the !! operators throw if the callback info is
        // missing. copyFromRealm gives subscribers an unmanaged copy that stays usable after this
        // Realm closes.
        r.use { r.executeTransaction { realm -> val message = realm.where(Message::class.java).equalTo("tempMsgId",uploadRequestResponse.storageRequestInfo!!.callback!!.chatId.toInt()).findFirst()
            if (message!= null){
                message.uploadStatus = status
                realm.insertOrUpdate(message)
                EventBus.getDefault().post(realm.copyFromRealm(message))
            }
        } }
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        val r = Realm.getDefaultInstance()
        r.use { r.executeTransaction { realm ->
            try{
                // Integer percent: 512 of 2048 bytes gives 25. A bytesTotal of 0 throws
                // ArithmeticException, which is caught below and leaves the message unchanged.
                val progress = bytesCurrent*100/bytesTotal
                val message = realm.where(Message::class.java).equalTo("tempMsgId",uploadRequestResponse.storageRequestInfo!!.callback!!.chatId.toInt()).findFirst()
                if (message!= null){
                    message.uploadProgress = progress
                    realm.insertOrUpdate(message)
                    EventBus.getDefault().post(realm.copyFromRealm(message))
                }
            }catch (e: Exception){
                e.printStackTrace()
            }

        } }
    }

    /**
     * Errors are not handled here; the message status only changes through onStateChanged.
     */
    override fun onError(id: Int, ex: Exception?) {
    }

}
