/*
 * Uploads a backup of the default Realm database to the app-data space of the signed-in Google
 * Drive account, as a foreground service with an ongoing notification. onCreate shows the
 * notification; onStartCommand builds the Drive client and starts the backup. A file id cached in
 * SharedPrefs decides whether an existing Drive file is overwritten or a new one is uploaded, and
 * the id is looked up on Drive first when none is cached. Each listener that ends the work posts
 * the helper on EventBus and calls stopSelf; success and failure also show a toast, but
 * cancellation does not.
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

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.Task
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.garnotor.chat.MyApp
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.home.ui.SplashActivity
import com.garnotor.chat.repository.GoogleDriveServiceHelper
import com.garnotor.chat.userChat.RealmBackupRestore

import io.realm.Realm

import java.io.File
import java.util.Collections

import org.greenrobot.eventbus.EventBus

class GoogleDriveBackupService : Service() {

    /**
     * Built on the first start command and then reused by later start commands while this service
     * instance lives.
     */
    private var mGoogleDriveServiceHelper: GoogleDriveServiceHelper? = null

    private var notificationTitle: String = ""
    private var notificationText: String = ""
    /**
     * Used only when no file id is cached, as the name of the newly uploaded Drive file.
     */
    private val BACKUP_FILE = "garnotor.realm"

    override fun onCreate() {
        super.onCreate()

        // Both strings must be set before notification() runs, because it copies them into the
        // notification it builds.
        notificationTitle = MyApp.resourceProvider.getString(R.string.app_name)
        notificationText = MyApp.resourceProvider.getString(R.string.google_drive_uploading)
        // Calls startForeground here in onCreate, so the service is already in the foreground
        // before any Drive work begins.
        notification()
    }

    /**
     * Returns null, so the service cannot be bound and runs only through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With no signed-in account no credential can be built, so the service stops without
        // posting any EventBus event.
        val googleAccount = GoogleSignIn.getLastSignedInAccount(this@GoogleDriveBackupService)
        if (googleAccount != null) {
            if (mGoogleDriveServiceHelper == null) {
                // The credential is limited to the DRIVE_APPDATA scope, so the backup goes to the
                // app's hidden data folder rather than the user's visible files.
                val credential = GoogleAccountCredential.usingOAuth2(this, Collections.singleton(DriveScopes.DRIVE_APPDATA))
                credential.selectedAccount = googleAccount.account
                val googleDriveService =
                    Drive.Builder(AndroidHttp.newCompatibleTransport(), GsonFactory(), credential)
                        .setApplicationName(getString(R.string.app_name))
                        .setRootUrl((application as MyApp).driveUrl)
                        .build()
                mGoogleDriveServiceHelper = GoogleDriveServiceHelper(googleDriveService)
            }
            if (mGoogleDriveServiceHelper != null) {
                getGoogleDriveBackupFileId()
            }
        } else {
            stopSelf()
        }
        // The work continues through Task listeners after this method returns, and each of those
        // listeners stops the service itself.
        return super.onStartCommand(intent, flags, startId)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the ongoing notification when the service ends.
        stopForeground(true)
    }


    private fun notification() {
        val notificationIntent = Intent(this, SplashActivity::class.java)
        val pendingIntent: PendingIntent

        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request code is the current time in milliseconds truncated to Int.
            // FLAG_IMMUTABLE is passed on API 23 and above.
            PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), notificationIntent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), notificationIntent, 0)
        }

        // On API 26 and above the notification needs a channel, and its id must match the one
        // passed to NotificationCompat.Builder below. Low importance with no sound keeps the
        // upload quiet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.app_name) + " Upload Google Drive"
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel("garnotor_google_drive", name, importance)
            mChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            mChannel.setSound(null, null)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }

        val notification: Notification = NotificationCompat.Builder(this, "garnotor_google_drive")
            .setOngoing(true)
            .setSmallIcon(R.drawable.ic_drive_backup)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setContentTitle(notificationTitle)
            .setContentText(notificationText)
            .setContentIntent(pendingIntent)
            .build()

        // The notification id constant comes from NotificationUtil.
        startForeground(NotificationUtil.notificationId_syncContact, notification)

    }

    private fun getGoogleDriveBackupFileId() {
        // A cached id skips the Drive lookup and goes straight to updating that file.
        if (!SharedPrefs.backupFileId.isNullOrEmpty()) {
            googleDriveBackup()
        } else {
            val result: Task<String>? = mGoogleDriveServiceHelper?.backupFileId
            result?.addOnSuccessListener { fileId ->
                // The backup file id lookup has finished
                if (!fileId.isNullOrEmpty()) {
                    SharedPrefs.backupFileId = fileId
                }
                // Runs whether or not an id was found.
                googleDriveBackup()
            }
            result?.addOnFailureListener { exception ->
                // The backup file id lookup failed
                exception.printStackTrace()
                Toast.makeText(this, getString(R.string.backup_upload_failed), Toast.LENGTH_LONG).show()
                EventBus.getDefault().post(mGoogleDriveServiceHelper)
                stopSelf()

            }
            result?.addOnCanceledListener {
                // The backup file id lookup has been cancelled
                EventBus.getDefault().post(mGoogleDriveServiceHelper)
                stopSelf()
            }
        }
    }

    private fun googleDriveBackup() {
        if (!SharedPrefs.backupFileId.isNullOrEmpty()) {
            // generateFile builds the backup file synchronously before the update task starts.
            val result: Task<Void>? = mGoogleDriveServiceHelper?.updateFile(SharedPrefs.backupFileId, generateFile())
            result?.addOnSuccessListener {
                // File has been updated
                Toast.makeText(this, getString(R.string.backup_upload_successfully), Toast.LENGTH_LONG).show()
                EventBus.getDefault().post(mGoogleDriveServiceHelper)
                stopSelf()

            }
            result?.addOnFailureListener { exception ->
                // File has not been updated
                exception.printStackTrace()
                // Clearing the cached id makes the next run look the file up again, or upload a
                // new one, instead of retrying the same id.
                SharedPrefs.backupFileId = ""
                Toast.makeText(this, getString(R.string.backup_upload_failed), Toast.LENGTH_LONG).show()
                EventBus.getDefault().post(mGoogleDriveServiceHelper)
                stopSelf()
            }
            result?.addOnCanceledListener {
                // File has been cancelled
                EventBus.getDefault().post(mGoogleDriveServiceHelper)
                stopSelf()
            }
        } else {
            val result: Task<String>? = mGoogleDriveServiceHelper?.uploadFile(BACKUP_FILE, generateFile())
            result?.addOnSuccessListener {
                // The file upload has been completed
                try {
                    // This listener runs only on success; the catch block covers errors while
                    // storing the result.
                    val fileId = result.result
                    SharedPrefs.backupFileId = fileId
                    Toast.makeText(this, getString(R.string.backup_upload_successfully), Toast.LENGTH_LONG).show()
                    EventBus.getDefault().post(mGoogleDriveServiceHelper)
                    stopSelf()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, getString(R.string.backup_upload_failed), Toast.LENGTH_LONG).show()
                    EventBus.getDefault().post(mGoogleDriveServiceHelper)

                    stopSelf()
                }
            }
            result?.addOnFailureListener { exception ->
                // File upload failed
                exception.printStackTrace()
                Toast.makeText(this, getString(R.string.backup_upload_failed), Toast.LENGTH_LONG).show()
                EventBus.getDefault().post(mGoogleDriveServiceHelper)
                stopSelf()
            }
            result?.addOnCanceledListener {
                // File upload has been cancelled
                EventBus.getDefault().post(mGoogleDriveServiceHelper)
                stopSelf()
            }
        }


    }

    private fun generateFile(): File {
        // Copies the default Realm instance through RealmBackupRestore and returns the resulting
        // File, which is uploaded as is.
        val realmBackupRestore = RealmBackupRestore(this, Realm.getDefaultInstance())
        return realmBackupRestore.backup()
    }

}
