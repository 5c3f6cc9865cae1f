/*
 * Connects the download library to the app repository for a file attached to a received message.
 * On completion it passes the file's location and the shared ack flag, read at that moment, on to
 * the repository.
 */
package com.garnotor.chat

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.garnotor.chat.home.model.Message
import com.garnotor.chat.userChat.model.ReceivedMessageResponse
import io.realm.Realm
import java.io.File
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

class ReceivedMessageDownloadListener(
    private val repository: AppRepository,
    private val receivedMessageResponse: ReceivedMessageResponse,
    private val chatImages: File,
    private val fileName: String,
    private val updateReceiveAck: Ref.BooleanRef
) : OnDownloadListener {

    override fun onDownloadComplete() {
        repository.receivedFileDownloadCompleted(
            receivedMessageResponse,
            chatImages.path,
            fileName,
            updateReceiveAck.element
        )
    }

    /**
     * The message with this chatHash must already exist; it is marked FAILED and a detached copy
     * is posted on the EventBus.
     */
    override fun onError(error: Error?) {
        Realm.getDefaultInstance().use { it.executeTransaction { realm ->
            val messageDb = realm.where(Message::class.java)
                .equalTo("chatHash", receivedMessageResponse.chatHash).findFirst()!!
            messageDb.uploadStatus = "FAILED"

            realm.insertOrUpdate(messageDb)
            EventBus.getDefault().post(realm.copyFromRealm(messageDb))
        } }
    }

}
