/*
 * Keeps a local contact store in step with the server while running as a foreground service with
 * an ongoing notification. A start intent carries a member-list response in a bundle, and a fetch
 * only happens when that response's lastUpdated is newer than the stored one. The contact file is
 * downloaded and parsed. Each host and member entry is upserted as an Author in Realm, and the
 * stored timestamp is advanced. Then every Author is sent on as a get_member_list message over
 * EventBus. A separate helper downloads an avatar into app storage and links it to the matching
 * Author, and it can ask the server to renew a failed link.
 */
package com.garnotor.chat.Utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.webkit.MimeTypeMap

import androidx.core.app.NotificationCompat

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garnotor.chat.MyApp
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.api.NetworkManager
import com.garnotor.chat.api.ResourceAPI
import com.garnotor.chat.api.StatusAPI
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.response.ContactListResponse
import com.garnotor.chat.home.model.response.CountryModel
import com.garnotor.chat.home.model.response.GetMemberListResponse
import com.garnotor.chat.home.ui.SplashActivity
import com.garnotor.chat.MyFirebaseCrashlytics
import com.garnotor.chat.filepicker.utils.FileUtils
import com.garnotor.chat.webzuttelo.response.SendRtcMessage

import io.realm.Realm

import java.io.File

import org.greenrobot.eventbus.EventBus

/**
 * Used twice: as the intent extra name for the bundle and as the key of the serialized response
 * inside that bundle.
 */
const val GET_MEMBER_LIST_RESPONSE = "get_memberlist_response"

class SyncMemberListService : Service() {

    /**
     * Both texts are filled in onCreate before notification() runs, because the builder reads
     * these fields.
     */
    private var notificationTitle = ""
    private var notificationText = ""

    override fun onCreate() {
        super.onCreate()
        notificationTitle = MyApp.resourceProvider.getString(R.string.app_name)
        notificationText = MyApp.resourceProvider.getString(R.string.text_Syncing_Contacts)
        // The service enters the foreground at creation, before any start command is handled.
        notification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null){
            // With a null intent or no bundle, nothing is fetched and the service is not stopped
            // here.
            val getMemberResponseBundle = intent.getBundleExtra(GET_MEMBER_LIST_RESPONSE)
            if (getMemberResponseBundle != null){
                // The cast throws if the bundle holds another type, and fileUrl must be non-null
                // because of the !! below.
                val getMemberResponse = getMemberResponseBundle.getSerializable(GET_MEMBER_LIST_RESPONSE) as GetMemberListResponse
                // Strictly newer only: with a stored value of 100, a response with lastUpdated 100
                // is skipped and the service stops without fetching.
                if (SharedPrefs.lastContactUpdated < getMemberResponse.lastUpdated) {
                    // lastUpdated is written to prefs only at the end of the Realm transaction
                    // body, so a failed download or parse leaves the old value and a later
                    // response with the same timestamp still passes the check.
                    getMembersList(getMemberResponse.fileUrl!!, getMemberResponse.lastUpdated)
                } else {
                    stopSelf(startId)
                }
            }
        }
        // Returns the default Service restart mode; the sync work continues asynchronously after
        // this returns.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Posts stopSelf() to the main thread 30 * 1000 = 30,000 ms later; the no-argument stopSelf
     * stops the service whatever start ids are pending.
     */
    private fun autoStop() {
        Handler(Looper.getMainLooper()).postDelayed({
            stopSelf()
        },30*1000L)
    }

    /**
     * The service is only started, never bound, so binding yields no interface.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the ongoing sync notification.
        stopForeground(true)

        (application as MyApp).suspendedList
        (application as MyApp).blockedList
    }

    private fun notification() {
        val context: Context = this
        val notificationIntent = Intent(context, SplashActivity::class.java)
        // The request code is the current time truncated to Int; FLAG_IMMUTABLE exists from API
        // 23, so older devices pass 0.
        val contentIntent: PendingIntent = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            else -> PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), notificationIntent, 0)
        }

        // Channels are required from Android O; calling this again with the same id on each
        // onCreate is allowed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channelId = "imin_sync_contacts"
            val mChannel = NotificationChannel(channelId, "chatapp.example Sync Contacts", NotificationManager.IMPORTANCE_LOW)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // A null sound keeps the sync notification silent on this channel.
            mChannel.setSound(null,null)
            val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }

        @Suppress("SpellCheckingInspection")

        val notification = NotificationCompat.Builder(context, "imin_sync_contacts")
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_content_copy)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setContentTitle(notificationTitle)
                .setContentText(notificationText)
                .setContentIntent(contentIntent)
                .build()
        // The same notification id is used on every start, so a new run replaces rather than
        // stacks the notification.
        startForeground(NotificationUtil.notificationId_syncContact, notification)
    }

    /**
     * Does nothing for a null imageUrl. identity is matched against authorPhoneNum, so it must be
     * the number without the dash. The Author is updated only after the download completes.
     */
    fun processProfileDownloadImage(imageUrl: String?, identity: String, canRenewLink: Boolean = false) {
        imageUrl?.let {
            // Both directories are under the app's private filesDir; PRDownloader is given the
            // ChatProfile path and the new file name.
            val chatProfileDir = File(MyApp.contextApp.filesDir, File.separator + "Garnotor" + File.separator + "Media" + File.separator + "ChatProfile")
            val compressedDir = File(MyApp.contextApp.filesDir, File.separator + "Garnotor")
            val timeStamp: String = "" + System.nanoTime()
            val extension = it.split("?")[0].substringAfterLast(".", "")
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            val newFileName = "IMG_PROFILE_" + timeStamp + if (extension.isEmpty()) "" else ".$extension"
                        PRDownloader.download(imageUrl, chatProfileDir.path, newFileName)
                .build()
                .setOnProgressListener {
                }
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        try {
                            val outputFile = File(chatProfileDir.path, newFileName)
                            // Opened on the downloader's callback thread and closed in both the
                            // success and error callbacks of the async transaction.
                            val realm = Realm.getDefaultInstance()
                            realm.executeTransactionAsync({
                                // If no Author has this number, the downloaded file stays on disk
                                // and nothing is written.
                                val author = it.where(Author::class.java).equalTo("authorPhoneNum", identity).findFirst()
                                author?.let { author ->
                                    try {
                                        outputFile.let {
                                            // If building the URI throws, the error is reported
                                            // and neither path field is changed, but the author is
                                            // still written back below.
                                            val newMessageUri = Files.getUriToFile(MyApp.contextApp, it)
                                            author.authourAvatarPath = it.path
                                            author.authorAvatarUri = newMessageUri.toString()
                                        }
                                    } catch (throwable: Exception) {
                                        MyFirebaseCrashlytics().apiNetworkError(imageUrl, throwable)
                                    }
                                    it.insertOrUpdate(author)
                                }
                            }, { realm.close() }, { realm.close() })
                        } catch (e: Exception) {
                            MyFirebaseCrashlytics().apiNetworkError(imageUrl, e)
                        }
                    }

                    // Returns the compressed copy, falls back to the downloaded file when
                    // compression yields null, and returns null when the download is missing.
                    private fun compressImage(outputfile: File): File? {
                        if (outputfile.exists()) {
                            val compressedFile = FileUtils.CompressAndSaveLocal(outputfile.path, compressedDir.path, newFileName)
                            return compressedFile ?: outputfile
                        }
                        return null
                    }

                    override fun onError(error: Error) {
                        // Ask the server again for this contact so the avatar link gets renewed
                        if (canRenewLink) {
                            // canRenewLink defaults to false, so callers must opt in before a
                            // failed download triggers a server request.
                            val realm = Realm.getDefaultInstance()
                            realm.executeTransactionAsync({
                                val author = it.where(Author::class.java).equalTo("authorPhoneNum", identity).findFirst()
                                author?.let { author ->
                                    val payload = JsonObject().apply {
                                        // The callback object echoes the contact reference and
                                        // phone parts, so the reply can be tied back to this
                                        // Author.
                                        addProperty("ev", "chat_from_contact")
                                        addProperty("countryid", author.countryCode)
                                        addProperty("phoneno", author.phoneNumber)
                                        val callBack = JsonObject()
                                        with(callBack) {
                                            addProperty("authRef", author.contactReferenceId)
                                            addProperty("phoneCode", author.countryCode)
                                            addProperty("phone", author.phoneNumber)
                                        }
                                        add("callback", callBack)
                                    }
                                    (applicationContext as MyApp).send(payload.toString())
                                }
                            }, { realm.close() }, { realm.close() })
                        }
                    }

                })
        }
    }

    /**
     * Fetches the contact JSON at url, upserts every entry in one async Realm transaction, then
     * pushes the whole list to the web side in updateRoomListToWeb.
     */
    fun getMembersList(url: String, lastUpdated: Long) {
        NetworkManager.getInstance().callGETAPI(url, object : NetworkManager.OnRequestListener {
            override fun onRequest(html: String, repository: ResourceAPI<Any>?) {
                try {
                    // Only SUCCESS is handled; any other status does nothing and does not stop the
                    // service.
                    when (repository?.status) {
                        StatusAPI.SUCCESS -> {
                            // A parse failure here is caught by the outer catch, which stops the
                            // service.
                            val contactListResponse = Gson().fromJson(html, ContactListResponse::class.java)

                            val realm = Realm.getDefaultInstance()
                            realm.executeTransactionAsync({
                                // Starts true when there are no hosts, so the member loop can stop
                                // the service on its last item.
                                var isEndOfList = contactListResponse.host.isEmpty()
                                contactListResponse.host.forEachIndexed { index, hostItem ->
                                    // Reuse the stored author for this phone number or create one with the next local id
                                    val author: Author? = it.where(Author::class.java).equalTo("authorPhoneNum", hostItem.phone?.replace("-", "")).findFirst()
                                            ?: it.createObject(Author::class.java, (it.where(Author::class.java).max("localAuthorId")?.toLong() ?: 0) + 1)
                                    // Phones come as "code-number": "91-98765" gives phoneNumber
                                    // "98765", countryCode "91" and authorPhoneNum "9198765";
                                    // without a dash, both substring calls return the whole
                                    // string.
                                    author?.phoneNumber = hostItem.phone?.substringAfter("-")
                                    author?.countryCode = hostItem.phone?.substringBefore("-")
                                    author?.authorPhoneNum = hostItem.phone?.replace("-", "")
                                    author?.memberId = hostItem.id
                                    author?.authourName = hostItem.nickName
                                    // The block runs only for a non-null value, so a missing field
                                    // keeps what is already stored.
                                    hostItem.newUserPeriod?.toLong()?.let {
                                        author?.newUserPeriod = hostItem.newUserPeriod!!
                                    }
                                    hostItem.newPeriod?.let {
                                        author?.newPeriod = hostItem.newPeriod
                                    }
                                    hostItem.icon?.let {
                                        author?.authorAvatarUri = contactListResponse.baseUri + it
                                    }
                                    hostItem.lastSeen?.toLong()?.let {
                                        author?.lastSeen = hostItem.lastSeen
                                    }
                                    try {
                                        // The country code is compared as an Int ("91" becomes
                                        // 91); a null or non-numeric code throws and the logo is
                                        // cleared in the catch.
                                        val country = it.where(CountryModel::class.java).equalTo("phonecode", hostItem.phone?.substringBefore("-")!!.toInt()).findFirst()
                                        if (country != null) {
                                            // An empty logo URL is stored as null.
                                            author!!.countryLogo = if (country.logoUrl.isNullOrEmpty()) null else country.logoUrl
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        author!!.countryLogo = null
                                    }
                                    // Hosts get level 1 and members level 0; a number in both
                                    // lists ends at 0 because the member loop runs second.
                                    author?.userLevel = 1
                                    it.copyToRealmOrUpdate(author)

                                    // On the last host, the service is stopped now if no members
                                    // follow; stopSelf runs inside the transaction, before it
                                    // commits.
                                    if (index + 1 == contactListResponse.host.size) {
                                        if (contactListResponse.member.isEmpty()) {
                                            stopSelf()
                                        }
                                        isEndOfList = true
                                    }
                                }
                                contactListResponse.member.forEachIndexed { index, memberItem ->
                                    val author: Author? = it.where(Author::class.java).equalTo("authorPhoneNum", memberItem.phone?.replace("-", "")).findFirst()
                                            ?: it.createObject(Author::class.java, (it.where(Author::class.java).max("localAuthorId")?.toLong() ?: 0) + 1)
                                    author?.phoneNumber = memberItem.phone?.substringAfter("-")
                                    author?.countryCode = memberItem.phone?.substringBefore("-")
                                    author?.authorPhoneNum = memberItem.phone?.replace("-", "")
                                    author?.memberId = memberItem.id
                                    author?.authourName = memberItem.nickName
                                    memberItem.newUserPeriod?.toLong()?.let {
                                        author?.newUserPeriod = memberItem.newUserPeriod!!
                                    }
                                    memberItem.newPeriod?.let {
                                        author?.newPeriod = memberItem.newPeriod
                                    }
                                    memberItem.icon?.let {
                                        author?.authorAvatarUri = contactListResponse.baseUri + it
                                    }
                                    memberItem.lastSeen?.toLong()?.let {
                                        author?.lastSeen = memberItem.lastSeen
                                    }
                                    try {
                                        val country = it.where(CountryModel::class.java).equalTo("phonecode", memberItem.phone?.substringBefore("-")!!.toInt()).findFirst()
                                        if (country != null) {
                                            author!!.countryLogo = if (country.logoUrl.isNullOrEmpty()) null else country.logoUrl
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        author!!.countryLogo = null
                                    }
                                    // Members are level 0; this overwrites the 1 a matching host
                                    // entry set earlier in this transaction.
                                    author?.userLevel = 0
                                    it.copyToRealmOrUpdate(author)

                                    // isEndOfList is already true here once the host loop has
                                    // finished, so the stop happens on the last member.
                                    if (index + 1 == contactListResponse.member.size && isEndOfList) {
                                        stopSelf()
                                    }
                                }
                                // Prefs are outside Realm, so this write is not undone if the
                                // commit later fails.
                                SharedPrefs.lastContactUpdated = lastUpdated
                            },
                                    {
                                        // Runs only after a successful commit, so the web side
                                        // sees the updated rows.
                                        updateRoomListToWeb()
                                        realm.close()
                                    },
                                    { realm.close() }
                            )
                        }
                        else -> {}
                    }
                } catch (e: Exception) {
                    // Any exception thrown synchronously in this callback stops the service;
                    // failures inside the async transaction go to its error callback instead.
                    e.printStackTrace()
                    stopSelf()
                }
            }
        })
    }

    /**
     * Reads every Author inside an async transaction and posts one get_member_list payload through
     * EventBus from Realm's background thread; with no rows, member_list is an empty array.
     */
    fun updateRoomListToWeb() {
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionAsync({
            val list = it.where(Author::class.java).findAll()
            list?.let {
                val payload = JsonObject().apply {
                    addProperty("status", true)
                    addProperty("code", 200)
                    addProperty("ev", "get_member_list")
                    val dataObj = JsonObject().apply {
                        // Reads the value the preceding sync transaction just stored.
                        addProperty("last_updated", SharedPrefs.lastContactUpdated)
                        val jsonArray = JsonArray()
                        list.forEach {
                            jsonArray.add(JsonObject().apply {
                                addProperty("member_id", it.memberId)
                                addProperty("user_level",it.userLevel)
                                // nick_name is omitted entirely when the name is null.
                                it.authourName?.let {
                                    addProperty("nick_name", it)
                                }
                                addProperty("isSuspended", it.isSuspended)
                                // avatarUrl is sent as an empty string for every member.
                                addProperty("avatarUrl", "")
                                // A null logo is added to the JSON as a JSON null.
                                addProperty("country_logo", it.countryLogo)
                            })
                        }
                        add("member_list", jsonArray)
                    }
                    add("data", dataObj)
                }
                EventBus.getDefault().post(SendRtcMessage(payload))
            }

        }, { realm.close() }, { realm.close() })
    }

}
