/*
 * Handles a profile image download for the author stored under the given phone identity. On
 * completion the file is compressed into a separate directory, and the resulting file's path and
 * content URI are saved on that Author. Failures there are reported to crash reporting with the
 * image URL instead of propagating. On a download error, and only when link renewal is allowed, it
 * asks the app to fetch that author's user info again from the stored country code and phone
 * number.
 */
package com.garnotor.chat

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.garnotor.chat.Utils.Files
import com.garnotor.chat.filepicker.utils.FileUtils
import com.garnotor.chat.home.model.Author
import io.realm.Realm
import java.io.File

class ProfileDownloadImageListener(
    private val chatImages: File,
    private val fileName: String,
    private val imageUrl: String,
    private val identity: String,
    private val repository: AppRepository,
    private val compressedDir: File,
    private val canRenewLink: Boolean
) :
    OnDownloadListener {
    override fun onDownloadComplete() {
        try {
            // A null result means the downloaded file was missing, so the database is left
            // untouched.
            val outputfile = compressImage(File(chatImages.path, fileName))
            if (outputfile != null) {
                Realm.getDefaultInstance().use { realm -> realm.executeTransaction {
                    val author: Author? =
                        it.where(Author::class.java)
                            .equalTo("authorPhoneNum", identity)
                            .findFirst()

                    author?.let { author ->

                        try {
                            // The path and URI are assigned only after this succeeds, so if it
                            // throws the author is written back with its old avatar values.
                            val uri = Files.getUriToFile(repository.myApp.applicationContext, outputfile)

                            author.authourAvatarPath = outputfile.path
                            author.authorAvatarUri = uri.toString()

                        } catch (e: Exception) {
                            MyFirebaseCrashlytics().apiNetworkError(imageUrl, e)
                        }

                        it.insertOrUpdate(author)
                    }
                } }
            }
        } catch (e: Exception) {
            MyFirebaseCrashlytics().apiNetworkError(imageUrl, e)
        }
    }


    /**
     * Falls back to the uncompressed download when the compressor returns null.
     */
    private fun compressImage(outputfile: File): File? {
        return if (outputfile.exists()) {
            //GET PATH TO COMPRESSED FILE
            FileUtils.CompressAndSaveLocal(
                outputfile.path,
                compressedDir.path,
                fileName
            ) ?: outputfile
        } else {
            null
        }
    }

    override fun onError(error: Error?) {
        if (canRenewLink) {
            Realm.getDefaultInstance().use { realm -> realm.executeTransaction {
                val author: Author? =
                    it.where(Author::class.java)
                        .equalTo("authorPhoneNum", identity)
                        .findFirst()

                author?.let { it1 ->
                    repository.myApp.getUserInfo(
                        it1.countryCode,
                        it1.phoneNumber
                    )
                }
            } }
        }

    }

}
