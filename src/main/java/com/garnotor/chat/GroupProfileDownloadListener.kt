/*
 * Saves where a downloaded group profile image ended up. When the download library reports
 * completion, the file at the image directory plus file name is turned into a content URI. Its
 * path and that URI are then written, in one Realm transaction, onto the chat room whose identity
 * matches. Download errors are ignored.
 */
package com.garnotor.chat

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.garnotor.chat.Utils.Files
import com.garnotor.chat.home.model.ChatRoom
import io.realm.Realm
import java.io.File

class GroupProfileDownloadListener(
    private val chatImages: File,
    private val fileName: String,
    private val repository: AppRepository,
    private val identity: String
) : OnDownloadListener {
    override fun onDownloadComplete() {
        val outputfile = File(chatImages.path, fileName)

        val uri = Files.getUriToFile(repository.myApp.applicationContext, outputfile)

        Realm.getDefaultInstance().use { realm -> realm.executeTransaction {
            val chatRoom: ChatRoom? =
                it.where(ChatRoom::class.java).equalTo("identity", identity).findFirst()

            if (chatRoom != null) {
                chatRoom.profilePathRef = outputfile.path
                chatRoom.profilePathUri = uri.toString()

                it.insertOrUpdate(chatRoom)
            }
        } }
    }

    override fun onError(error: Error?) {

    }

}
