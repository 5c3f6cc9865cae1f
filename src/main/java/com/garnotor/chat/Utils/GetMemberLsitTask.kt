/*
 * Parses a JSON contact list on a background thread and merges its hosts, then its members, into
 * Realm Author records keyed by the phone number with dashes removed. Any ChatRoom whose private
 * opponent is that author is then pointed at the updated record. For each author with no stored
 * avatar path, the member icon is downloaded, compressed, and written back as the author's avatar
 * path and URI in a second asynchronous transaction found by the same phone key. The
 * last-contact-updated preference is set at the end of the first transaction, after both lists are
 * written.
 */
package com.garnotor.chat.Utils

import android.content.Context
import android.os.AsyncTask
import android.webkit.MimeTypeMap
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.gson.Gson
import com.garnotor.chat.MyFirebaseCrashlytics
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.filepicker.utils.FileUtils
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.model.response.ContactListResponse
import com.garnotor.chat.home.model.response.CountryModel
import io.realm.Realm
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Expects params[0] to be the contact-list JSON and params[1] a numeric timestamp string, which is
 * forced non-null with !! when the preference is stored.
 */
class GetMemberLsitTask(val myapp: Context) : AsyncTask<String?, Void?, Boolean>() {
    override fun doInBackground(vararg params: String?): Boolean {
        val results = params[0]
        val lastContactUpdatedSince = params[1]
        val memberList: ContactListResponse =
            Gson().fromJson(results, ContactListResponse::class.java)
        // The transaction is queued asynchronously, so doInBackground returns true without waiting
        // for the writes to finish.
        Realm.getDefaultInstance().use { it.executeTransactionAsync { realm ->
            for (member in memberList.host) {
                // Matching ignores dashes, so "86-13800000000" finds the author stored as
                // "8613800000000".
                var newPhoneContact =
                    realm.where(Author::class.java).equalTo("authorPhoneNum", member.phone
                        ?.replace("-", "")
                    ).findFirst()
                if (newPhoneContact == null) {
                    // New keys are the current maximum plus one: an empty table gives 0 + 1 = 1,
                    // and a maximum of 7 gives 8.
                    val currentIdNum = realm.where(Author::class.java).max("localAuthorId")
                    val nextId =
                        if (currentIdNum == null) 0 else currentIdNum
                    newPhoneContact =
                        realm.createObject(Author::class.java, nextId.toLong() + 1)
                }
                // With no dash in the phone, substringAfter and substringBefore both return the
                // whole string, so number and country code get the same value.
                newPhoneContact.phoneNumber = member.phone?.substringAfter("-")
                newPhoneContact.countryCode = member.phone?.substringBefore("-")
                newPhoneContact.authorPhoneNum = member.phone?.replace("-", "")
                newPhoneContact.memberId = member.id
                newPhoneContact.authourName = member.nickName
                // A country code that is not an integer, such as "abc", skips the lookup and
                // leaves countryLogo as it was.
                val countryModel: CountryModel? = member.phone?.substringBefore("-")?.toIntOrNull()?.let { code ->
                    realm.where(CountryModel::class.java).equalTo("phonecode", code).findFirst()
                }
                if (countryModel != null) {
                    // An empty logoUrl is stored as null rather than "".
                    newPhoneContact.countryLogo =
                        if (countryModel.logoUrl.isNullOrEmpty()) null else countryModel.logoUrl
                }
                // Hosts get level 1 and members level 0; a phone in both lists ends at 0 because
                // the member loop runs second.
                newPhoneContact.userLevel = 1
                val author: Author = realm.copyToRealmOrUpdate(newPhoneContact)
                // An author that already has an avatar path is not downloaded again.
                if (author.authourAvatarPath.isNullOrEmpty()) {
                    val newAvatarUrl = member.icon
                    if (newAvatarUrl != null) {
                        // baseUri and icon are joined with no separator added, so baseUri must end
                        // where icon begins.
                        processProfileDownloadImage(
                            myapp,
                            memberList.baseUri + newAvatarUrl,
                            author.authorPhoneNum!!
                        )
                    }
                }
                // Chats are linked by the opponent's localAuthorId, so the key assigned above must
                // stay stable for existing authors.
                val chat =
                    realm.where(ChatRoom::class.java).equalTo("privateOpponent.localAuthorId", author.localAuthorId)
                        .findFirst()
                if (chat != null) {
                    chat.privateOpponent = author
                    realm.copyToRealmOrUpdate(chat)
                }
            }
            // Same merge as the host loop, except for userLevel 0 and the debug print.
            for (member in memberList.member) {
                var newPhoneContact =
                    realm.where(Author::class.java).equalTo("authorPhoneNum", member.phone
                        ?.replace("-", "")
                    ).findFirst()
                if (newPhoneContact == null) {
                    val currentIdNum = realm.where(Author::class.java).max("localAuthorId")
                    val nextId =
                        if (currentIdNum == null) 0 else currentIdNum
                    newPhoneContact =
                        realm.createObject(Author::class.java, nextId.toLong() + 1)
                }
                newPhoneContact.phoneNumber = member.phone?.substringAfter("-")
                newPhoneContact.countryCode = member.phone?.substringBefore("-")
                newPhoneContact.authorPhoneNum = member.phone?.replace("-", "")
                newPhoneContact.memberId = member.id
                newPhoneContact.authourName = member.nickName
                val countryModel: CountryModel? = member.phone?.substringBefore("-")?.toIntOrNull()?.let { code ->
                    realm.where(CountryModel::class.java).equalTo("phonecode", code).findFirst()
                }
                if (countryModel != null) {
                    newPhoneContact.countryLogo =
                        if (countryModel.logoUrl.isNullOrEmpty()) null else countryModel.logoUrl
                }
                newPhoneContact.userLevel = 0
                val member1: Author = realm.copyToRealmOrUpdate(newPhoneContact)
                if (member1.authourAvatarPath.isNullOrEmpty()) {
                    println("socket download icon async task:" + member.icon)
                    val newAvatarUrl = member.icon
                    if (newAvatarUrl != null) {
                        processProfileDownloadImage(
                            myapp,
                            memberList.baseUri + newAvatarUrl,
                            member1.authorPhoneNum!!
                        )
                    }
                }
                val chat =
                    realm.where(ChatRoom::class.java).equalTo("privateOpponent.localAuthorId", member1.localAuthorId)
                        .findFirst()
                if (chat != null) {
                    chat.privateOpponent = member1
                    realm.copyToRealmOrUpdate(chat)
                }
            }
            // Runs inside the transaction, so the timestamp is written together with both lists.
            SharedPrefs.lastContactUpdated = lastContactUpdatedSince!!.toLong()
        }
        }
        return true
    }

    /**
     * Does nothing for a null url. Otherwise it downloads into
     * filesDir/Garnotor/Media/ChatProfile, then updates the author whose authorPhoneNum equals
     * identity.
     */
    fun processProfileDownloadImage(
        context: Context,
        url: String?,
        identity: String
    ) {
        when (url) {
            null -> return
            else -> {

                val outpath = File(
                    context.applicationContext.filesDir,
                    File.separator + "Garnotor" + File.separator + "Media" + File.separator + "ChatProfile"
                )
                // The identity and a millisecond timestamp keep names apart for downloads started close together.
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(Date())
                // The query string is dropped before taking the text after the last dot:
                // "x/pic.png?s=1" gives "png", and a path with no dot gives "".
                val extension = url.split("?")[0].substringAfterLast(".", "")
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                // The result looks like "IMG_PROFILE_<identity>_<timestamp>.png", or has no suffix
                // when the extension is empty.
                val fileName =
                    "IMG_PROFILE_${identity}_${timeStamp}${if (extension.isNotEmpty()) ".$extension" else ""}"
                PRDownloader.download(url, outpath.path, fileName)
                    .build()
                    .setOnProgressListener {
                        // Download progress
                    }
                    .start(object : OnDownloadListener {

                        // Holds the last compressed file for this listener; it is assigned on each
                        // completed download.
                        private var compressedImageFile: File? = null

                        override fun onDownloadComplete() {
                            var outputfile: File

                            try {
                                outputfile = File(outpath.path, fileName)

                                // Null means the downloaded file was not found, and the author
                                // update is skipped.
                                compressedImageFile = compressImage(outputfile, fileName)

                                compressedImageFile?.let { theFile ->
                                    val authorRealm = Realm.getDefaultInstance()
                                    authorRealm
                                        .executeTransactionAsync(
                                            { realm ->

                                                val dbAuthor = realm
                                                    .where(Author::class.java)
                                                    .equalTo(
                                                        "authorPhoneNum",
                                                        identity
                                                    )
                                                    .findFirst()

                                                // The author is looked up again by phone key; if no
                                                // row matches, nothing is written.
                                                dbAuthor?.let { theAuthor ->

                                                    try {
                                                        // If getUriToFile throws, the error is reported and
                                                        // the avatar fields keep their old values, but
                                                        // insertOrUpdate below still runs.
                                                        val contentUri = Files.getUriToFile(context.applicationContext, theFile)
                                                        with(theAuthor) {
                                                            authourAvatarPath = theFile.path
                                                            authorAvatarUri = contentUri.toString()
                                                        }
                                                    } catch (e: Exception) {
                                                        MyFirebaseCrashlytics().apiNetworkError(url, e)
                                                        e.printStackTrace()
                                                    }

                                                    realm.insertOrUpdate(theAuthor)
                                                }
                                            },
                                            {
                                                //success
                                                authorRealm.close()
                                            },
                                            {
                                                //failure
                                                authorRealm.close()
                                            })


                                }

                            } catch (e: Exception) {
                                // Errors raised before the transaction is queued, such as in
                                // compression, are reported together with the download url.
                                MyFirebaseCrashlytics().apiNetworkError(url, e)
                            }
                        }

                        // Writes the compressed copy under filesDir/Garnotor with the same file
                        // name. If compression returns null, the uncompressed download is used
                        // instead.
                        private fun compressImage(
                            outputfile: File,
                            fileName: String
                        ): File? {

                            return if (outputfile.exists()) {

                                val compressionOutputDirectory =
                                    File(context.applicationContext.filesDir, File.separator + "Garnotor")

                                val compressedImagePath = FileUtils.CompressAndSaveLocal(
                                    outputfile.path,
                                    compressionOutputDirectory.path,
                                    fileName
                                )
                                compressedImagePath ?: outputfile
                            } else null
                        }

                        // A failed download leaves the avatar path empty, so a later sync of the
                        // same contact starts another download.
                        override fun onError(error: com.downloader.Error) {

                        }
                    })
            }
        }
    }
}
