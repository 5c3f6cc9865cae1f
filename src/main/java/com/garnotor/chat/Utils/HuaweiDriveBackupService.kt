/*
 * Runs as a foreground service that backs up the local Realm database to Huawei Drive. onCreate
 * posts an ongoing notification right away. onStartCommand signs in silently with Drive scopes,
 * builds a DriveCredential and a Drive client, then calls getHuaweiDriveBackupFileId. That step
 * resolves the backup file ID before huaweiDriveBackup either overwrites the existing Drive file
 * or uploads a new one named garnotor.realm. SharedPrefs.backupFileId carries this ID between runs
 * and decides between update and upload, and each outcome ends with stopSelf.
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
import android.os.IBinder
import android.widget.Toast

import androidx.core.app.NotificationCompat

import com.huawei.cloud.base.auth.DriveCredential
import com.huawei.cloud.base.util.StringUtils
import com.huawei.cloud.services.drive.Drive
import com.huawei.hms.support.api.entity.auth.Scope
import com.huawei.hms.support.hwid.HuaweiIdAuthAPIManager
import com.huawei.hms.support.hwid.HuaweiIdAuthManager
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper
import com.garnotor.chat.MyApp
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.home.ui.SplashActivity
import com.garnotor.chat.repository.HuaweiDriveServiceHelper
import com.garnotor.chat.userChat.RealmBackupRestore

import io.realm.Realm

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class HuaweiDriveBackupService : Service() {
    /**
     * Built after a successful silent sign-in from the union ID and the refresh callback, then
     * given the fresh access token.
     */
    private var mHuaweiCredential: DriveCredential? = null
    /**
     * Created only when null, so a later start command on the same service instance reuses the
     * existing helper and Drive client.
     */
    private var mHuaweiDriveServiceHelper: HuaweiDriveServiceHelper? = null
    /**
     * Holds the latest token from sign-in; mHuaweiRefreshAccessToken reads this field, so the
     * credential sees whatever value it holds when the callback runs.
     */
    private var mHuaweiAccessToken: String? = null
    private var mHuaweiUnionId: String? = null

    /**
     * Name given to the Drive file when no stored file ID exists and a new upload is made.
     */
    private val BACKUP_FILE = "garnotor.realm"

    private var notificationTitle = ""
    private var notificationText = ""

    override fun onCreate() {
        super.onCreate()
        notificationTitle = MyApp.resourceProvider.getString(R.string.app_name)
        notificationText = MyApp.resourceProvider.getString(R.string.huawei_drive_uploading)
        // Goes foreground in onCreate, before any sign-in work, so the ongoing notification is
        // shown while the asynchronous backup runs.
        notification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Scope list passed to the auth params so the silent sign-in requests Drive access along
        // with the base Huawei ID scope.
        val scopes = ArrayList<Scope>()
        scopes.add(Scope("https://www.huawei.com/auth/drive"))
        scopes.add(Scope("https://www.huawei.com/auth/drive.readonly"))
        scopes.add(Scope("https://www.huawei.com/auth/drive.file"))
        scopes.add(Scope("https://www.huawei.com/auth/drive.metadata"))
        scopes.add(Scope("https://www.huawei.com/auth/drive.metadata.readonly"))
        scopes.add(Scope("https://www.huawei.com/auth/drive.appdata"))
        scopes.add(HuaweiIdAuthAPIManager.HUAWEIID_BASE_SCOPE)
        val authParams = HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setAccessToken()
            .setIdToken()
            .setScopeList(scopes)
            .createParams()
        val mAuthManager = HuaweiIdAuthManager.getService(this, authParams)
        // Silent sign-in shows no UI; success continues to the Drive calls, while failure and
        // cancellation only stop the service.
        val getTokenTask = mAuthManager.silentSignIn()
        getTokenTask.addOnSuccessListener {
            mHuaweiAccessToken = it.accessToken
            mHuaweiUnionId = it.unionId

            // Both the union ID and the access token are needed to build the credential; if either
            // is null or empty the user gets an error toast and the service stops.
            if (!StringUtils.isNullOrEmpty(mHuaweiUnionId) && !StringUtils.isNullOrEmpty(
                    mHuaweiAccessToken
                )) {
                // The AccessMethod passed here is mHuaweiRefreshAccessToken, which returns the
                // current token field rather than requesting a new one.
                mHuaweiCredential = DriveCredential.Builder(mHuaweiUnionId, mHuaweiRefreshAccessToken).build()
                mHuaweiCredential?.setAccessToken(mHuaweiAccessToken)
                if (mHuaweiDriveServiceHelper == null) {
                    val mDrive = Drive.Builder(mHuaweiCredential, this)
                        .setApplicationName(getString(R.string.app_name))
                        .build()
                    mHuaweiDriveServiceHelper = HuaweiDriveServiceHelper(mDrive)
                }
                // Starts the backup chain: resolve the Drive file ID, then update or upload.
                if (mHuaweiDriveServiceHelper != null) {
                    getHuaweiDriveBackupFileId()
                }
            } else {
                Toast.makeText(this, getString(R.string.error_something_went_wrong),
                    Toast.LENGTH_LONG).show()
                stopSelf()
            }
        }
        getTokenTask.addOnFailureListener {
            it.printStackTrace()
            stopSelf()
        }
        getTokenTask.addOnCanceledListener { stopSelf() }
        // Returns right away while the sign-in task runs; from here the service is ended by
        // stopSelf in the callbacks.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the ongoing notification once the service is destroyed.
        stopForeground(true)
    }


    private fun notification() {
        val notificationIntent = Intent(this, SplashActivity::class.java)
        // FLAG_IMMUTABLE is used from API 23 and flags are 0 on older versions; the request code
        // is the current time in milliseconds truncated to Int.
        val pendingIntent = if (Build.VERSION.SDK_INT >= 23) PendingIntent.getActivity(
            this,
            System.currentTimeMillis().toInt(),
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        ) else PendingIntent.getActivity(this,
            System.currentTimeMillis().toInt(),
            notificationIntent,
            0)

        val CHANNEL_ID = "garnotor_huawei_drive"
        val notificationBuilder: Notification
        // From API 26 a channel must exist before posting; it is low importance with sound
        // disabled. Both branches build the same notification.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(CHANNEL_ID,
                getString(R.string.app_name) + " Upload Huawei Drive",
                NotificationManager.IMPORTANCE_LOW)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.setSound(null, null)
            val service =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            service.createNotificationChannel(channel)
            notificationBuilder =
                NotificationCompat.Builder(this, CHANNEL_ID)
                    .setOngoing(true)
                    .setSmallIcon(R.drawable.ic_drive_backup)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationText)
                    .setContentIntent(pendingIntent)
                    .build()
        } else {
            notificationBuilder =
                NotificationCompat.Builder(this, CHANNEL_ID)
                    .setOngoing(true)
                    .setSmallIcon(R.drawable.ic_drive_backup)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationText)
                    .setContentIntent(pendingIntent)
                    .build()
        }
        // Uses the sync-contact notification ID from NotificationUtil for this foreground
        // notification.
        startForeground(NotificationUtil.notificationId_syncContact, notificationBuilder)
    }


    /**
     * Fills SharedPrefs.backupFileId when possible before huaweiDriveBackup runs. With no stored
     * ID the helper is asked for one; a null or empty result leaves the pref empty, and
     * huaweiDriveBackup then uploads a new file.
     */
    private fun getHuaweiDriveBackupFileId() {
        if (SharedPrefs.backupFileId.isNullOrEmpty()) {
            mHuaweiDriveServiceHelper?.getBackupFileId(object :
                HuaweiDriveServiceHelper.OnTaskStringListener {
                override fun onCompleted(result: String?) {
                    if (!result.isNullOrEmpty()) {
                        SharedPrefs.backupFileId = result
                    }
                    huaweiDriveBackup()
                }

                override fun onFailure(e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this@HuaweiDriveBackupService,
                        getString(R.string.backup_upload_failed),
                        Toast.LENGTH_LONG).show()
                    // Posts the helper instance on the default EventBus, as each Drive outcome
                    // path does, before stopping.
                    EventBus.getDefault().post(mHuaweiDriveServiceHelper)
                    stopSelf()
                }
            })
        } else {
            huaweiDriveBackup()
        }
    }

    /**
     * Chooses by the stored ID: with one, the existing Drive file is overwritten with a fresh
     * Realm export; without one, a new file named BACKUP_FILE is uploaded and its returned ID
     * stored.
     */
    private fun huaweiDriveBackup() {
        if (!SharedPrefs.backupFileId.isNullOrEmpty()) {
            mHuaweiDriveServiceHelper?.updateFile(SharedPrefs.backupFileId,
                generateFile(),
                object : HuaweiDriveServiceHelper.OnTaskFileListener {
                    override fun onCompleted(result: com.huawei.cloud.services.drive.model.File) {
                        Toast.makeText(this@HuaweiDriveBackupService,
                            getString(R.string.backup_upload_successfully),
                            Toast.LENGTH_LONG).show()
                        EventBus.getDefault().post(mHuaweiDriveServiceHelper)
                        stopSelf()
                    }

                    override fun onFailure(e: Exception) {
                        e.printStackTrace()
                        // Clearing the stored ID makes the next run look the file up again, or
                        // upload a new file if none is found.
                        SharedPrefs.backupFileId = ""
                        Toast.makeText(this@HuaweiDriveBackupService,
                            getString(R.string.backup_upload_failed),
                            Toast.LENGTH_LONG).show()
                        EventBus.getDefault().post(mHuaweiDriveServiceHelper)
                        stopSelf()
                    }
                })
        } else {
            mHuaweiDriveServiceHelper?.uploadFile(BACKUP_FILE,
                generateFile(),
                object : HuaweiDriveServiceHelper.OnTaskStringListener {
                    override fun onCompleted(result: String) {
                        try {
                            // Storing the new ID means the next backup takes the update path
                            // instead of creating another file.
                            SharedPrefs.backupFileId = result
                            Toast.makeText(this@HuaweiDriveBackupService,
                                getString(R.string.backup_upload_successfully),
                                Toast.LENGTH_LONG).show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(this@HuaweiDriveBackupService,
                                getString(R.string.backup_upload_failed),
                                Toast.LENGTH_LONG).show()
                        }
                        EventBus.getDefault().post(mHuaweiDriveServiceHelper)
                        stopSelf()
                    }

                    override fun onFailure(e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(this@HuaweiDriveBackupService,
                            getString(R.string.backup_upload_failed),
                            Toast.LENGTH_LONG).show()
                        EventBus.getDefault().post(mHuaweiDriveServiceHelper)
                        stopSelf()
                    }
                })
        }
    }

    /**
     * Callback the DriveCredential uses to get an access token; it returns mHuaweiAccessToken as
     * it stands when called. As a property initializer it is set at construction, before
     * onStartCommand uses it.
     */
    private val mHuaweiRefreshAccessToken =
        DriveCredential.AccessMethod { mHuaweiAccessToken }


    /**
     * Builds the file to send by exporting the default Realm instance through
     * RealmBackupRestore.backup; it is called separately for each update or upload.
     */
    private fun generateFile(): java.io.File {
        val realmBackupRestore = RealmBackupRestore(this, Realm.getDefaultInstance())
        return realmBackupRestore.backup()
    }
}
