/*
 * Records a contact's changed profile image once its download completes. The saved file's path and
 * a content URI for it are written onto the Author whose stored phone equals the response phone
 * with dashes removed. No row is created when none matches, and download errors are ignored.
 */
package com.garnotor.chat

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.garnotor.chat.Utils.Files
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.response.ProfileImageChangeResponse
import io.realm.Realm
import java.io.File

class ProfileChangeImageDownloadListener(
    private val chatImages: File,
    private val fileName: String,
    private val repository: AppRepository,
    private val profileImageChangeResponse: ProfileImageChangeResponse
) : OnDownloadListener {
    override fun onDownloadComplete() {
        val outputfile = File(chatImages.path, fileName)

        val uri = Files.getUriToFile(repository.myApp.applicationContext, outputfile)

        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
            // The response phone must be non-null; "1-555" is looked up as "1555".
            val author: Author? =
                it.where(Author::class.java)
                    .equalTo("authorPhoneNum", profileImageChangeResponse.phone!!.replace("-", ""))
                    .findFirst()

            if (author != null) {
                author.authourAvatarPath = outputfile.path
                author.authorAvatarUri = uri.toString()

                it.insertOrUpdate(author)
            }
        }
        }
    }

    override fun onError(error: Error?) {

    }

}
