/*
 * Handles the end of a file download for a sent chat response. On success it passes the target
 * file's path and the file name to the repository. On error it opens the default Realm, marks the
 * stored message with the same chat hash as "FAILED", and posts a detached copy over EventBus
 * unless the user deleted that message. The Realm is closed in every case.
 */
package com.garnotor.chat

import com.downloader.OnDownloadListener
import com.garnotor.chat.home.model.Message
import com.garnotor.chat.userChat.model.SendChatResponse
import io.realm.Realm
import java.io.File
import org.greenrobot.eventbus.EventBus

class AppRepositorySendChatMessageDownloadListener(private val repository:AppRepository, private val sendChatResponse:SendChatResponse, private val chatImages:File, private val fileName:String):OnDownloadListener{
    override fun onDownloadComplete() {
        val path = chatImages.path
        repository.receivedFileDownloadCompleted(sendChatResponse,path,fileName)
    }

    override fun onError(error: com.downloader.Error?) {
        val realmUserStore = Realm.getDefaultInstance()
        try {
            realmUserStore.executeTransaction { realm: Realm ->
                val message = realm.where(Message::class.java).equalTo("chatHash",sendChatResponse.chatHash).findFirst()
                // findFirst returns null when no message has this chat hash, and the !! then
                // throws inside the transaction.
                message!!.uploadStatus = "FAILED"
                realm.insertOrUpdate(message)
                // copyFromRealm gives an unmanaged copy, so subscribers can still read it after
                // the Realm is closed below.
                val computedMessage = realm.copyFromRealm(message)
                if (!computedMessage.isDeletedByMe) {
                    EventBus.getDefault().post(computedMessage)
                }
            }
        } finally {
            realmUserStore.close()
        }
    }

}
