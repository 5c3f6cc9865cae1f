/*
 * Handles a finished group image download by making the saved file the chat room's profile picture
 * in Realm and announcing the change. The announcement goes out as a group_image_change event
 * through sendRTCMessage, followed by a group_image_change_ack through send. The Realm lookups,
 * the writes and both sends all run inside one transaction on a default Realm instance, which is
 * closed in finally.
 */
package com.garnotor.chat

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.google.gson.JsonObject
import com.garnotor.chat.Utils.Files
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.model.response.GroupImageChangeResponse
import io.realm.Realm
import java.io.File

class AppRepositoryGroupImageChangeDownloadListener (private val chatImages:File, private val fileName:String, private val repository: AppRepository, private val groupImageChangeResponse: GroupImageChangeResponse):OnDownloadListener {
    override fun onDownloadComplete() {

        // The downloaded file is expected at chatImages/fileName, and this one path feeds both the
        // stored profile reference and the base64 payload.
        val imagePath = File(chatImages.path, fileName)

        val uri = Files.getUriToFile(repository.myApp.applicationContext, imagePath)
        val r = Realm.getDefaultInstance()
        try {
        r.executeTransaction { realm ->
            var chatRoom = realm.where(ChatRoom::class.java).equalTo("identity",groupImageChangeResponse.roomHash).findFirst()
            if (chatRoom != null) {
                chatRoom.profilePathRef = imagePath.path
                chatRoom.profilePathUri = uri.toString()
                realm.insertOrUpdate(chatRoom!!)
            }

            var author: Author? = null
            if (groupImageChangeResponse.changeBy != null) {
                // Dashes are stripped before the lookup, so a changeBy of 12-345 is queried as
                // 12345.
                val num = groupImageChangeResponse.changeBy!!.replace("-","")
                author = realm.where(Author::class.java)
                        .equalTo("authorPhoneNum",num)
                        .findFirst()
            }

            val root = JsonObject()
            root.addProperty("ev", "group_image_change")
            root.addProperty("status", true)
            root.addProperty("code", 200)
            val `object` = JsonObject()
            `object`.addProperty("roomHash", groupImageChangeResponse.roomHash)

            if (imagePath.path != null && !imagePath.path.isNullOrEmpty()) {
                // An encoding failure is swallowed, and the event then goes out without file_data
                // or filename.
                try {
                    `object`.addProperty("file_data", repository.encodeBase64(imagePath.path))

                    val file = File(imagePath.path)
                    if (file.exists()) {
                        `object`.addProperty("filename", file.name)
                    }
                } catch (e: Exception) {
                }

            } else {

                // Without a local file, only a remote https URI is sent as file data
                if (uri.toString().isNotEmpty()) {
                    if (uri.toString().startsWith("https://")) {
                        `object`.addProperty("file_data", uri.toString())
                    }
                } else {
                    // An empty URI string is sent as an explicit empty file_data.
                    `object`.addProperty("file_data", "")
                }
            }


            // changeBy is left out when the sender is null or matches no stored Author.
            if (author != null) {
                `object`.addProperty("changeBy", author.memberId)
            }
            root.add("data", `object`)
            repository.myApp.sendRTCMessage(root)

            val acknoledge = JsonObject()
            acknoledge.addProperty("ev", "group_image_change_ack")
            acknoledge.addProperty("roomHash", groupImageChangeResponse.roomHash)
            repository.myApp.send(acknoledge.toString())
        }
        } finally {
            r.close()
        }

    }

    /**
     * Download errors are ignored, so neither Realm nor the peers learn of a failed download.
     */
    override fun onError(error: Error?) {
    }

}
