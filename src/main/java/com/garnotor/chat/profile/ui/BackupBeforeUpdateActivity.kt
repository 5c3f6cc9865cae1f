/*
 * Shows how fresh the local and cloud backups of the chat database are before sending the user to
 * the store to update, and lets them run a cloud backup first. On creation it writes a local Realm
 * backup, then reads the saved cloud backup file's details through Google Drive when Play services
 * are available, or through Huawei Drive otherwise. The backup button checks permissions, signs in
 * when no drive helper exists yet, and starts the matching backup service, with sign-in results
 * returning through onActivityResult. EventBus events that carry a drive helper rerun the status
 * refresh while the activity is started. The update button checks both backup times against a 24
 * hour window before leaving the app.
 */
package com.garnotor.chat.profile.ui

import android.Manifest
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.format.Formatter

import androidx.databinding.DataBindingUtil

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.AccountPicker
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.huawei.cloud.base.auth.DriveCredential
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.support.api.entity.auth.Scope as HuaweiScope
import com.huawei.hms.support.hwid.HuaweiIdAuthAPIManager
import com.huawei.hms.support.hwid.HuaweiIdAuthManager
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.Utils.AlertListener
import com.garnotor.chat.Utils.AlertUtils
import com.garnotor.chat.Utils.GoogleDriveBackupService
import com.garnotor.chat.Utils.HuaweiDriveBackupService
import com.garnotor.chat.Utils.TimeUtils
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityBackupBeforeUpdateBinding
import com.garnotor.chat.repository.GoogleDriveServiceHelper
import com.garnotor.chat.repository.HuaweiDriveServiceHelper
import com.garnotor.chat.userChat.RealmBackupRestore

import io.realm.Realm

import java.io.File
import java.util.Collections

import kotlin.system.exitProcess

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BackupBeforeUpdateActivity : BaseActivity() {
    /**
     * The three request codes are distinct, so onActivityResult can tell a Google sign-in, a
     * Huawei sign-in and an account-picker result apart.
     */
    private val RQ_GOOGLE_SIGN_IN = 210
    private val RQ_HUAWEI_SIGN_IN = 211
    private val RE_GOOGLE_SWITCH_SIGN_IN = 220
    private var mHuaweiApiClient: HuaweiIdAuthService? = null
    /**
     * Stays null until getLatestInfo builds it from a signed-in account; while it is null, the
     * backup button runs a Google sign-in first instead of starting the service.
     */
    var mGoogleDriveServiceHelper: GoogleDriveServiceHelper? = null
    private var mGoogleApiClient: GoogleSignInClient? = null
    var mHuaweiDriveServiceHelper: HuaweiDriveServiceHelper? = null

    private var mHuaweiAccessToken: String? = null
    private var mHuaweiUnionId: String? = null
    private var mHuaweiCredential: DriveCredential? = null

    /**
     * Epoch milliseconds of the local backup file, set by generateFile; 0 until a backup file
     * exists.
     */
    private var localBackupTimestamp = 0L
    /**
     * Epoch milliseconds of the cloud backup file. It stays 0 when no backup id is saved or the
     * read fails, so the update check then always sees it as stale.
     */
    var driveBackupTimestamp = 0L
    lateinit var binding: ActivityBackupBeforeUpdateBinding
    /**
     * Reads the field each time the credential asks, so a token stored later by getLatestInfo is
     * the one handed back.
     */
    private val mHuaweiRefreshAccessToken = DriveCredential.AccessMethod {
        // Hands the currently stored access token back to the credential.
        mHuaweiAccessToken
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_backup_before_update)

        binding.ivBack.setOnClickListener { onBackPressed() }

        binding.btnBackup.setOnClickListener {
            val onAnyDeniedMultiplePermissionsListener =
                    SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(binding.rootLayout, "Camera and audio access is needed to take pictures of your dog")
                            .withOpenSettingsButton("Settings")
                            .build()
            // Both storage write and account access must be granted before any backup starts; any
            // denial goes to the snackbar listener, which offers a button to open settings.
            Dexter.withActivity(this)
                    .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.GET_ACCOUNTS
                    )
                    .withListener(CompositeMultiplePermissionsListener(object : MultiplePermissionsListener {
                        override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
                            // Continues the request straight away, so the system dialog is shown
                            // again with no explanation of its own.
                            token?.continuePermissionRequest()
                        }

                        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                            // A null report gives null here rather than 0, so nothing happens in
                            // that case either.
                            if (report?.deniedPermissionResponses?.size == 0) {
                                // Google is checked first, so a device with both Play services and
                                // Huawei services always backs up to Google Drive; with neither,
                                // the click does nothing.
                                when {
                                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this@BackupBeforeUpdateActivity) == ConnectionResult.SUCCESS -> {
                                        if (mGoogleDriveServiceHelper == null) {
                                            // With no helper yet, sign-in comes first; the
                                            // RQ_GOOGLE_SIGN_IN result then starts the backup
                                            // service.
                                            googleAuth()
                                        } else {
                                            googleDriveBackupService()
                                        }
                                    }
                                    HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this@BackupBeforeUpdateActivity) == com.huawei.hms.api.ConnectionResult.SUCCESS -> {
                                        if (mHuaweiDriveServiceHelper == null) {
                                            huaweiAuth()
                                        } else {
                                            huaweiDriveBackupService()
                                        }
                                    }
                                }
                            }
                        }
                    }, onAnyDeniedMultiplePermissionsListener))
                    .withErrorListener { }
                    .check()
        }

        // On Google this opens the system account picker; on Huawei it just repeats the normal
        // sign-in, which lets the user pick an ID there.
        binding.llSwitchAccount.setOnClickListener {
            when {
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS -> {
                    openSwitchGoogleAccount()
                }
                HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this) == com.huawei.hms.api.ConnectionResult.SUCCESS -> {
                    huaweiAuth()
                }
            }
        }

        binding.btnUpdate.setOnClickListener {
            // For example, a backup made 25 hours ago gives 90,000,000 ms, which is more than
            // 86,400,000, so the confirmation alert is shown; Cancel leaves the user on this
            // screen.
            val currentTimeStamp = System.currentTimeMillis()
            // Both backups count as up to date when made within the last 24 hours.
            val isLocalBackupUpToDate = currentTimeStamp - localBackupTimestamp <= 86400000L
            val isDriveBackupUpToDate = currentTimeStamp - driveBackupTimestamp <= 86400000L
            if (!isLocalBackupUpToDate || !isDriveBackupUpToDate)
                AlertUtils.simpleAlert(this,
                        getString(R.string.backup_before_update_confirmation),
                        object : AlertListener {
                            override fun onOkClicked() {
                                updateVersion(true)
                            }

                            override fun onCancelClicked() {

                            }

                        })
            else
                updateVersion(true)
        }
        binding.appVersion.text = "V2.0.18 (166)"
        // Runs once the views are bound, because it writes the backup times and size straight into
        // the binding.
        getLatestInfo()
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop pairs the calls, so drive events only
        // reach the activity while it is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RQ_GOOGLE_SIGN_IN) {
            try {
                // Reads the sign-in result from the returned intent without checking resultCode; a
                // cancelled or failed sign-in reaches the failure listener.
                val getAccount = GoogleSignIn.getSignedInAccountFromIntent(data)
                getAccount.addOnSuccessListener { account ->
                    account?.let {
                        account.email?.let {
                            binding.tvGoogleAccount.text = it
                        }
                    }
                    // The backup service starts only after sign-in succeeds, even when the account
                    // has no email to show.
                    googleDriveBackupService()
                }
                getAccount.addOnFailureListener {
                    AlertUtils.simpleAlert(this,
                            getString(R.string.error_something_went_wrong))
                }
            } catch (ex: ApiException) {
                AlertUtils.simpleAlert(this,
                        getString(R.string.error_something_went_wrong) + "\n" +
                                getString(R.string.error_error_code) + ex.statusCode + "\n" +
                                getString(R.string.error_message) + ex.statusMessage)
            }

        } else if (requestCode == RQ_HUAWEI_SIGN_IN) {
            try {
                // The Huawei task is read at once rather than through listeners. The failure path
                // casts its exception to the Huawei ApiException to show its status code and
                // message.
                val signInHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data)
                if (signInHuaweiIdTask.isSuccessful) {
                    val huaweiAccount = signInHuaweiIdTask.result
                    huaweiAccount?.let {
                        huaweiAccount.email?.let {
                            binding.tvGoogleAccount.text = it
                        }
                    }
                    huaweiDriveBackupService()
                } else
                    AlertUtils.simpleAlert(this,
                            getString(R.string.error_something_went_wrong) + "\n" +
                                    getString(R.string.error_error_code) + (signInHuaweiIdTask.exception as com.huawei.hms.common.ApiException).statusCode + "\n" +
                                    getString(R.string.error_message) + (signInHuaweiIdTask.exception as com.huawei.hms.common.ApiException).statusMessage)
            } catch (e: Exception) {
                AlertUtils.simpleAlert(this,
                        getString(R.string.error_something_went_wrong))
            }

        }
        // This is checked separately from the two sign-in branches, and only for an OK result, so
        // a dismissed picker changes nothing.
        if (requestCode == RE_GOOGLE_SWITCH_SIGN_IN && resultCode == Activity.RESULT_OK) {
            // Clearing the helper makes the next getLatestInfo build a new Drive client for the
            // chosen account, and makes the backup button sign in again.
            mGoogleDriveServiceHelper = null
            val accountName = data!!.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)!!
            // Same options as googleAuth, plus the picked account name so sign-in goes to that
            // account. The result comes back as RQ_GOOGLE_SIGN_IN and follows the normal sign-in
            // path.
            val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .setAccountName(accountName)
                    .requestEmail()
                    .requestScopes(Scope(Scopes.PROFILE), Scope(DriveScopes.DRIVE_APPDATA), Scope(DriveScopes.DRIVE_FILE))
                    .build()
            mGoogleApiClient = GoogleSignIn.getClient(this, signInOptions)
            startActivityForResult(mGoogleApiClient!!.signInIntent, RQ_GOOGLE_SIGN_IN)

        }

    }

    /**
     * Has RealmBackupRestore write a backup of the default Realm and returns that file. Only an
     * existing file updates localBackupTimestamp and the shown date and size; otherwise the file
     * is still returned and the old values stay.
     */
    private fun generateFile(): File {
        val realmBackupRestore = RealmBackupRestore(this, Realm.getDefaultInstance())
        val file = realmBackupRestore.backup()
        if (file.exists()) {
            localBackupTimestamp = file.lastModified()
            binding.tvLocalModifiedTime.text = TimeUtils.getDateFromTimestamp(file.lastModified().toString(), "dd/MM/yyyy hh:mm a")
            binding.tvSize.text = Formatter.formatFileSize(this, file.length())
        }
        return file
    }

    /**
     * Limits the picker to accounts of type com.google. The picked name comes back under
     * AccountManager.KEY_ACCOUNT_NAME with RE_GOOGLE_SWITCH_SIGN_IN.
     */
    fun openSwitchGoogleAccount() {
        val intent = AccountPicker.newChooseAccountIntent(
                /* selectedAccount = */ null,
                /* allowableAccounts = */ null,
                /* allowableAccountTypes = */ arrayOf("com.google"),
                /* alwaysPromptForAccount = */ false,
                /* descriptionOverrideText = */ null,
                /* addAccountAuthTokenType = */ null,
                /* addAccountRequiredFeatures = */ null,
                /* addAccountOptions = */ null)
        startActivityForResult(intent, RE_GOOGLE_SWITCH_SIGN_IN)
    }

    fun googleAuth() {
        // Asks for profile, app-data and per-file Drive scopes along with email and a server auth
        // code; the result comes back with RQ_GOOGLE_SIGN_IN.
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .requestScopes(Scope(Scopes.PROFILE), Scope(DriveScopes.DRIVE_APPDATA), Scope(DriveScopes.DRIVE_FILE))
                .build()
        mGoogleApiClient = GoogleSignIn.getClient(this, signInOptions)
        startActivityForResult(mGoogleApiClient!!.signInIntent, RQ_GOOGLE_SIGN_IN)
    }

    fun huaweiAuth() {
        // The scope list, the access token and the ID token match those in getLatestInfo's silent
        // sign-in. This keeps the interactive sign-in and the later silent one asking for the same
        // grants.
        val mHuaweiScopesList = ArrayList<HuaweiScope>()
        mHuaweiScopesList.add(HuaweiScope("https://www.huawei.com/auth/drive"))
        mHuaweiScopesList.add(HuaweiScope("https://www.huawei.com/auth/drive.readonly"))
        mHuaweiScopesList.add(HuaweiScope("https://www.huawei.com/auth/drive.file"))
        mHuaweiScopesList.add(HuaweiScope("https://www.huawei.com/auth/drive.metadata"))
        mHuaweiScopesList.add(HuaweiScope("https://www.huawei.com/auth/drive.metadata.readonly"))
        mHuaweiScopesList.add(HuaweiScope("https://www.huawei.com/auth/drive.appdata"))
        mHuaweiScopesList.add(HuaweiIdAuthAPIManager.HUAWEIID_BASE_SCOPE)

        val mHuaweiAuthParams = HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setAccessToken()
                .setIdToken()
                .setScopeList(mHuaweiScopesList)
                .createParams()
        mHuaweiApiClient = HuaweiIdAuthManager.getService(this, mHuaweiAuthParams)
        startActivityForResult(mHuaweiApiClient!!.signInIntent, RQ_HUAWEI_SIGN_IN)
    }

    fun googleDriveBackupService() {
        try {
            // From Android O on, a service started from the background must use
            // startForegroundService, and that service must then call startForeground itself. Any
            // failure to start is only printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(Intent(this, GoogleDriveBackupService::class.java))
            } else {
                startService(Intent(this, GoogleDriveBackupService::class.java))
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    fun huaweiDriveBackupService() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(Intent(this, HuaweiDriveBackupService::class.java))
            } else {
                startService(Intent(this, HuaweiDriveBackupService::class.java))
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    /**
     * Makes a fresh local backup each time it runs, then fetches cloud details only when a backup
     * file id is saved. Neither provider branch starts a sign-in; each uses only an account that
     * is already signed in.
     */
    private fun getLatestInfo() {
        generateFile()
        if (SharedPrefs.backupFileId.isNullOrEmpty())
            return

        when {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS -> {
                // A null result means no Google account has signed in yet, so the cloud time stays
                // 0 and the account label is left unchanged.
                val account = GoogleSignIn.getLastSignedInAccount(this)
                account?.let {
                    account.email?.let {
                        binding.tvGoogleAccount.text = it
                    }
                    // The helper is built only once, so any later refresh reuses the same account;
                    // the switch-account flow clears it to force a rebuild.
                    if (mGoogleDriveServiceHelper == null) {
                        // Use the authenticated account to sign in to the Drive service.
                        val credential = GoogleAccountCredential.usingOAuth2(
                                this, Collections.singleton(DriveScopes.DRIVE_APPDATA))
                        credential.selectedAccount = account.account
                        val googleDriveService = Drive.Builder(
                                AndroidHttp.newCompatibleTransport(),
                                GsonFactory(),
                                credential)
                                .setApplicationName(getString(R.string.app_name))
                                .setRootUrl((application as com.garnotor.chat.MyApp).driveUrl)
                                .build()
                        mGoogleDriveServiceHelper = GoogleDriveServiceHelper(googleDriveService)
                    }

                    // A successful read replaces the size shown from the local file with the cloud
                    // file's size, so the last read to finish sets the label.
                    mGoogleDriveServiceHelper?.readFile(SharedPrefs.backupFileId)!!
                            .addOnSuccessListener { file ->
                                driveBackupTimestamp = file.modifiedTime.value
                                binding.tvDriveModifiedTime.text = TimeUtils.getDateFromTimestamp(file.modifiedTime.toString(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy hh:mm a")
                                binding.tvSize.text = Formatter.formatFileSize(this, file.size)
                            }
                }
            }
            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this) == com.huawei.hms.api.ConnectionResult.SUCCESS -> {
                val mHuaweiScopeList = ArrayList<HuaweiScope>()
                mHuaweiScopeList.add(HuaweiScope("https://www.huawei.com/auth/drive"))
                mHuaweiScopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.readonly"))
                mHuaweiScopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.file"))
                mHuaweiScopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.metadata"))
                mHuaweiScopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.metadata.readonly"))
                mHuaweiScopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.appdata"))
                mHuaweiScopeList.add(HuaweiIdAuthAPIManager.HUAWEIID_BASE_SCOPE)

                val mHuaweiAuthParams = HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                        .setAccessToken()
                        .setIdToken()
                        .setScopeList(mHuaweiScopeList)
                        .createParams()
                val apiClient = HuaweiIdAuthManager.getService(this, mHuaweiAuthParams)
                // Silent sign-in only works for an ID that has already granted these scopes; on
                // failure nothing is shown and the cloud time stays 0.
                apiClient.silentSignIn().addOnSuccessListener { signInHuaweiId ->
                    signInHuaweiId.email?.let {
                        binding.tvGoogleAccount.text = it
                    }
                    // The token must be stored before the credential is built, because
                    // mHuaweiRefreshAccessToken returns this field when asked.
                    mHuaweiAccessToken = signInHuaweiId.accessToken
                    mHuaweiUnionId = signInHuaweiId.unionId

                    //Call build() to create a DriveCredential objects.
                    mHuaweiCredential = DriveCredential.Builder(mHuaweiUnionId, mHuaweiRefreshAccessToken)
                            .build()
                            .setAccessToken(mHuaweiAccessToken)
                    // The credential is rebuilt on every silent sign-in, but the Drive client is
                    // built only once, so an existing helper keeps its first credential.
                    if (mHuaweiDriveServiceHelper == null) {
                        //Create a drive object to call capabilities.
                        val huaweiDriveService = com.huawei.cloud.services.drive.Drive.Builder(mHuaweiCredential, this)
                                .setApplicationName(getString(R.string.app_name))
                                .build()
                        mHuaweiDriveServiceHelper = HuaweiDriveServiceHelper(huaweiDriveService)
                    }
                    mHuaweiDriveServiceHelper?.readFile(SharedPrefs.backupFileId, object : HuaweiDriveServiceHelper.OnTaskFileListener {
                        override fun onCompleted(result: com.huawei.cloud.services.drive.model.File) {
                            // The Huawei helper may call back off the main thread, so the fields
                            // and views are updated on the UI thread.
                            runOnUiThread {
                                driveBackupTimestamp = result.editedTime.value
                                binding.tvDriveModifiedTime.text = TimeUtils.getDateFromTimestamp(result.editedTime.toString(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy hh:mm a")
                                binding.tvSize.text = Formatter.formatFileSize(this@BackupBeforeUpdateActivity, result.size)
                            }
                        }

                        override fun onFailure(exception: Exception) {
                            exception.printStackTrace()
                        }

                    })
                }
            }

        }
    }

    /**
     * The posted helper object is not used and hides the field of the same name; the event only
     * triggers a refresh of the shown backup details.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoogleDriveServiceUpdate(mGoogleDriveServiceHelper: GoogleDriveServiceHelper) {
        getLatestInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHuaweiDriveServiceUpdate(mHuaweiDriveServiceHelper: HuaweiDriveServiceHelper) {
        getLatestInfo()
    }

    /**
     * Only true does anything. It opens the app's store page, finishes the activity, then
     * exitProcess(0) ends the whole process, so nothing after this call runs.
     */
    fun updateVersion(isMajor: Boolean) {
        if (isMajor) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.garnotor.chat.pro&hl=en")
            startActivity(intent)
            finish()
            exitProcess(0)
        }
    }
}
