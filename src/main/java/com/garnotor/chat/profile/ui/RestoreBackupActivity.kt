/*
 * On creation the activity decides which Drive to search: Google when Play services are present
 * and an account is signed in, Huawei when only Huawei Mobile Services are present, and neither
 * otherwise. Each branch wraps its Drive helper's lookup so that found receives the file id and a
 * download function, which takes the target file and a completion callback. On Restore, found
 * hands RealmBackupRestore's backup file to that function and restores once the download ends.
 * Every dead end (no services, no account, failed sign-in, failed lookup, no file) goes through
 * openDashboard, which finishes this activity.
 */
package com.garnotor.chat.profile.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garnotor.chat.MyApp
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.Utils.AlertUtils
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityRestoreBackupBinding
import com.garnotor.chat.home.ui.DashboardActivity
import com.garnotor.chat.repository.GoogleDriveServiceHelper
import com.garnotor.chat.repository.HuaweiDriveServiceHelper
import com.garnotor.chat.userChat.RealmBackupRestore
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.Scopes
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.huawei.cloud.base.auth.DriveCredential
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.support.hwid.HuaweiIdAuthAPIManager
import com.huawei.hms.support.hwid.HuaweiIdAuthManager
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper
import io.realm.Realm
import java.io.File
import java.util.Collections

/**
 * Shown to a tier-1 host on the first login. It looks for the chat backup on the Drive of the
 * signed-in account (Google Drive, or Huawei Drive where Google Play services are unavailable).
 * With one, Restore downloads it and puts it in place of the chats and Skip keeps the current data;
 * without one it goes straight on. Each way ends the first-login state and opens the dashboard.
 */
class RestoreBackupActivity : BaseActivity() {

    lateinit var binding: ActivityRestoreBackupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_restore_backup)
        // Shows the stored number with its country code: country code 60 and number 123456789 give
        // "+60 123456789".
        binding.tvVerifyNum.text = "+" + SharedPrefs.countryCode + " " + SharedPrefs.phoneNum
        // The option layout stays hidden until found receives a file id.
        binding.lyOption.visibility = View.GONE
        // Skip opens the dashboard without touching the local Realm file.
        binding.skip.setOnClickListener {
            buttonOneClick(it)
            openDashboard()
        }

        val googleAccount = GoogleSignIn.getLastSignedInAccount(this)
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            // With Play services but no signed-in Google account there is nothing to search, and
            // the Huawei branch is not tried either.
            if (googleAccount == null) return openDashboard()
            // The credential asks only for the app-data-folder scope, which is the space that
            // GoogleDriveServiceHelper lists and writes.
            val credential = GoogleAccountCredential.usingOAuth2(this, Collections.singleton(Scopes.DRIVE_APPFOLDER))
            credential.selectedAccount = googleAccount.account
            val helper = GoogleDriveServiceHelper(
                Drive.Builder(AndroidHttp.newCompatibleTransport(), GsonFactory(), credential)
                    .setApplicationName(getString(R.string.app_name))
                    .setRootUrl((application as MyApp).driveUrl)
                    .build()
            )
            // A successful lookup still yields null when the folder is empty, and found treats
            // that like a failed lookup. The download function turns the helper's Task into the
            // done(true) or done(false) call that found expects.
            helper.backupFileId.addOnSuccessListener { fileId ->
                found(fileId) { file, done ->
                    helper.downloadFile(fileId, file).addOnSuccessListener { done(true) }.addOnFailureListener { done(false) }
                }
            }.addOnFailureListener { found(null) { _, _ -> } }
        } else if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this) == ConnectionResult.SUCCESS) {
            // Requests an access token along with the Drive app-data scope and the base Huawei ID
            // scope; the Drive credential below is built from that token.
            val authParams = HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setAccessToken().setIdToken()
                .setScopeList(listOf(com.huawei.hms.support.api.entity.auth.Scope("https://www.huawei.com/auth/drive.appdata"),
                    HuaweiIdAuthAPIManager.HUAWEIID_BASE_SCOPE))
                .createParams()
            // Silent sign-in reuses an existing Huawei ID authorisation without showing any UI;
            // when it fails, the user goes straight to the dashboard.
            val task = HuaweiIdAuthManager.getService(this, authParams).silentSignIn()
            task.addOnSuccessListener { huaweiId ->
                val credential = DriveCredential.Builder(huaweiId.unionId) { huaweiId.accessToken }.build().setAccessToken(huaweiId.accessToken)
                val helper = HuaweiDriveServiceHelper(
                    com.huawei.cloud.services.drive.Drive.Builder(credential, this).setApplicationName(getString(R.string.app_name)).build()
                )
                // The helper posts these listener calls to the main thread, just as the Google
                // branch's Task listeners run there by default.
                helper.getBackupFileId(object : HuaweiDriveServiceHelper.OnTaskStringListener {
                    override fun onCompleted(result: String?) {
                        found(result) { file, done ->
                            helper.downloadFile(result, file, object : HuaweiDriveServiceHelper.OnTaskStringListener {
                                override fun onCompleted(result: String?) = done(true)
                                override fun onFailure(e: Exception) = done(false)
                            })
                        }
                    }

                    override fun onFailure(e: Exception) = found(null) { _, _ -> }
                })
            }
            task.addOnFailureListener { openDashboard() }
        } else {
            openDashboard()
        }
    }

    /**
     * With no backup (fileId null) the dashboard opens. Otherwise the options show, and Restore
     * downloads the backup into the local backup file and restores it.
     */
    private fun found(fileId: String?, download: (File, (Boolean) -> Unit) -> Unit) {
        if (fileId == null) return openDashboard()
        // The id is saved before the user chooses, so it stays stored whether Restore or Skip
        // follows.
        SharedPrefs.backupFileId = fileId
        binding.lyOption.visibility = View.VISIBLE
        binding.restore.setOnClickListener {
            buttonOneClick(it)
            val backupRestore = RealmBackupRestore(this, Realm.getDefaultInstance())
            // Both Drive helpers open a FileOutputStream on this file, which fails when its folder
            // is missing, so the folder is created before the download.
            backupRestore.backupFile.parentFile?.mkdirs()
            // The data is replaced only when the download succeeded and restore found a non-empty
            // file. Otherwise a toast shows and the options stay, so Restore can be tapped again.
            download(backupRestore.backupFile) { downloaded ->
                runOnUiThread {
                    if (downloaded && backupRestore.restore()) {
                        openDashboard()
                    } else {
                        AlertUtils.showToast(this, getString(R.string.error_something_went_wrong))
                    }
                }
            }
        }
    }

    private fun openDashboard() {
        SharedPrefs.isFirstTimeLogin = false
        val intent = Intent(this, DashboardActivity::class.java)
        // Clearing the task leaves the dashboard as the only activity, so Back cannot return to
        // this screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        finish()
    }
}
