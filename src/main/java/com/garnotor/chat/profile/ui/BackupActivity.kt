/*
 * Shows the local chat backup and its cloud copy, and starts a backup upload to Google Drive or
 * Huawei Drive, depending on which mobile services the device reports as available; Google is
 * checked first. On creation it zips the default Realm through RealmBackupRestore to show the
 * local time and size. If a backup file id is saved in SharedPrefs, it then silently signs in and
 * reads that file's modified time and size from the drive. The backup button asks for storage and
 * accounts permissions and then either runs an interactive sign-in, finished in onActivityResult,
 * or starts the matching backup service directly once a drive helper exists. EventBus events
 * carrying a drive helper, received only between onStart and onStop, reload the displayed info.
 */
package com.garnotor.chat.profile.ui

import android.Manifest
import android.accounts.AccountManager
import android.content.Intent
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
import com.huawei.cloud.base.auth.DriveCredential
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.support.api.entity.auth.Scope as HuaweiScope
import com.huawei.hms.support.hwid.HuaweiIdAuthAPIManager
import com.huawei.hms.support.hwid.HuaweiIdAuthManager
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper
import com.huawei.hms.support.hwid.result.AuthHuaweiId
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
import com.garnotor.chat.Utils.AlertUtils
import com.garnotor.chat.Utils.GoogleDriveBackupService
import com.garnotor.chat.Utils.HuaweiDriveBackupService
import com.garnotor.chat.Utils.TimeUtils
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityBackupBinding
import com.garnotor.chat.repository.GoogleDriveServiceHelper
import com.garnotor.chat.repository.HuaweiDriveServiceHelper
import com.garnotor.chat.userChat.RealmBackupRestore
import io.realm.Realm
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Collections

/**
 * Holds one drive helper per provider. A null helper means the next backup press signs in first; a
 * non-null one means the service starts directly. Only getLatestInfo assigns the helpers, and the
 * account-picker result clears the Google one.
 */
class BackupActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any listener can run; every label update in this class goes
     * through it.
     */
    lateinit var binding: ActivityBackupBinding

    /**
     * Google Drive Service helper
     */
    internal var mGoogleDriveServiceHelper: GoogleDriveServiceHelper?=null
    /**
     * Built in getLatestInfo after a successful silent Huawei sign-in and null before that, so
     * until then the backup button routes through huaweiAuth.
     */
    internal var mHuaweiDriveServiceHelper: HuaweiDriveServiceHelper?=null

    /**
     * Google side
     */
    private var mGoogleApiClient: GoogleSignInClient?=null
    /**
     * Request codes that tell onActivityResult which flow returned: 210 is the interactive Google
     * sign-in, 211 the Huawei ID sign-in, and 220 the Google account picker opened by the switch
     * button.
     */
    private val RQ_GOOGLE_SIGN_IN = 210
    private val RQ_HUAWEI_SIGN_IN = 211
    private val RE_GOOGLE_SWITCH_SIGN_IN = 220

    /**
     * Huawei Side
     */
    private var mHuaweiApiClient: HuaweiIdAuthService?=null
    /**
     * Set from the last silent Huawei sign-in. The token is read lazily by
     * mHuaweiRefreshAccessToken, so replacing it changes what an already built credential
     * receives.
     */
    private var mHuaweiAccessToken: String?=null
    private var mHuaweiUnionId: String?=null
    private var mHuaweiCredential: DriveCredential?=null
    /**
     * An interface for obtaining access tokens
     */
    private val mHuaweiRefreshAccessToken = DriveCredential.AccessMethod {
        // Returns whatever token is stored at call time rather than fetching one, so it yields
        // null if no silent sign-in has run.
        mHuaweiAccessToken
    }

    /**
     * Wires the click handlers, then calls getLatestInfo once so the local size and time appear at
     * once; later refreshes come from EventBus.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=DataBindingUtil.setContentView(this,R.layout.activity_backup)

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnBackup.setOnClickListener {
            val snackbarMultiPermission = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder //TODO: It should take name from string xml
                .with(binding.rootLayout, "Camera and audio access is needed to take pictures of your dog")
                .withOpenSettingsButton("Settings")
                .build()

            // Acts only when the report lists no denied permissions; the snackbar listener
            // composed with it below handles denials. If neither service reports SUCCESS, nothing
            // happens. Example: on a device with HMS but no Play services, a first press finds no
            // Huawei helper and calls huaweiAuth, and the sign-in result then starts the Huawei
            // service.
            val multiplePermissionsListener = object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // A null report or null list compares unequal to true, so it is treated like a
                    // denial.
                    if (report?.deniedPermissionResponses?.isEmpty() == true) {
                        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this@BackupActivity)== ConnectionResult.SUCCESS){
                            // No helper yet means sign in interactively; the RQ_GOOGLE_SIGN_IN
                            // branch of onActivityResult starts the service on success.
                            if (mGoogleDriveServiceHelper==null) {
                                googleAuth()
                            } else {
                                googleDriveBackupService()
                            }
                        } else if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this@BackupActivity)== ConnectionResult.SUCCESS){
                            if (mHuaweiDriveServiceHelper==null) {
                                huaweiAuth()
                            } else {
                                huaweiDriveBackupService()
                            }
                        }
                    }
                }
                override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
                    // Continues without a custom rationale, so the system prompt is shown again.
                    token?.continuePermissionRequest()
                }
            }
            // Asks for both permissions together. The composite listener passes the same report to
            // the decision logic above and to the snackbar, which offers a settings shortcut when
            // any permission is denied.
            Dexter.withActivity(this@BackupActivity)
                .withPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.GET_ACCOUNTS
                ).withListener(
                    CompositeMultiplePermissionsListener(multiplePermissionsListener,snackbarMultiPermission)
                )
                .withErrorListener { }
                .check()
        }
        // On Google the switch opens the account picker (request 220). On Huawei it repeats the
        // interactive ID sign-in, whose result lands in the Huawei branch of onActivityResult.
        binding.llSwitchAccount.setOnClickListener {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this@BackupActivity)== ConnectionResult.SUCCESS){
                openSwitchGoogleAccount()
            } else if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this@BackupActivity)==ConnectionResult.SUCCESS){
                huaweiAuth()
            }
        }

        getLatestInfo()
    }

    override fun onStart() {
        super.onStart()
        // The subscription lasts until onStop, so a helper event posted while the screen is
        // stopped triggers no refresh.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Dispatches on the request code. The two sign-in branches ignore resultCode and let the
     * parsed task decide. The picker branch runs only on RESULT_OK, so a cancelled picker leaves
     * the current account and helper untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == RQ_GOOGLE_SIGN_IN) {
                try {
                    // Failures normally arrive through the failure listener; the catch covers only
                    // an ApiException raised while this block runs.
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    // On success the email replaces the account label and the backup service
                    // starts. The helper field is not set here, so it stays null until
                    // getLatestInfo builds it.
                    task.addOnSuccessListener { account ->
                        account.email?.let {
                            binding.tvGoogleAccount.text=it
                        }
                        googleDriveBackupService()
                    }
                    task.addOnFailureListener {exception ->
                        AlertUtils.simpleAlert(this,getString(R.string.error_something_went_wrong))
                    }

                } catch (e: com.google.android.gms.common.api.ApiException) {
                    AlertUtils.simpleAlert(this,
                        getString(R.string.error_something_went_wrong) + "\n" +
                                getString(R.string.error_error_code) + e.statusCode + "\n" +
                                getString(R.string.error_message) + e.statusMessage
                    )
                }
            } else if (requestCode == RQ_HUAWEI_SIGN_IN) {
                try {

                    // Parsed synchronously, so success can be checked right away with
                    // isSuccessful.
                    val authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data)
                    if (authHuaweiIdTask.isSuccessful) {
                        val account: AuthHuaweiId = authHuaweiIdTask.result
                        account.email?.let {
                            binding.tvGoogleAccount.text=it
                        }
                        huaweiDriveBackupService()
                    } else {
                        // Casts the task exception to the HMS ApiException to show its code and
                        // message. Any exception raised in this block, including a failed cast,
                        // falls through to the generic alert below.
                        AlertUtils.simpleAlert(this,getString(R.string.error_something_went_wrong) + "\n" +
                                getString(R.string.error_error_code) + (authHuaweiIdTask.exception as com.huawei.hms.common.ApiException).statusCode + "\n" +
                                getString(R.string.error_message) + (authHuaweiIdTask.exception as com.huawei.hms.common.ApiException).statusMessage)
                    }
                } catch (e:java.lang.Exception){
                    AlertUtils.simpleAlert(this,getString(R.string.error_something_went_wrong))
                }
            } else if (requestCode == RE_GOOGLE_SWITCH_SIGN_IN && resultCode == RESULT_OK) {
                // Drops the Drive helper built for the previous account. Until getLatestInfo
                // rebuilds it, backup presses sign in again.
                mGoogleDriveServiceHelper = null
                // With RESULT_OK the picker intent is expected to carry the chosen account name; a
                // missing intent or extra throws here.
                val accountName = data!!.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)!!
                // Same options as googleAuth plus setAccountName, so the sign-in is bound to the
                // picked account; success continues in the RQ_GOOGLE_SIGN_IN branch.
                val signInOptions: GoogleSignInOptions = GoogleSignInOptions.Builder(
                    GoogleSignInOptions.DEFAULT_SIGN_IN
                )
                    .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .setAccountName(accountName)
                    .requestEmail()
                    .requestScopes(Scope(Scopes.PROFILE), Scope(Scopes.DRIVE_APPFOLDER), Scope(Scopes.DRIVE_FILE)).build()
                mGoogleApiClient = GoogleSignIn.getClient(this, signInOptions)
                startActivityForResult(
                    mGoogleApiClient!!.signInIntent,
                    RQ_GOOGLE_SIGN_IN
                )
            }

    }

     /**
      * Limits the picker to the com.google account type with nothing preselected.
      * alwaysPromptForAccount is false, so the picker may return directly when there is only one
      * choice. The result arrives under RE_GOOGLE_SWITCH_SIGN_IN.
      */
     fun openSwitchGoogleAccount() {
       startActivityForResult(
            AccountPicker.newChooseAccountIntent(
                null,
                null,
                arrayOf("com.google"),
                false,
                null,
                null,
                null,
                null
            ), RE_GOOGLE_SWITCH_SIGN_IN
        )
    }

    /**
     * Requests the profile, Drive app-folder and per-file scopes plus email and a server auth
     * code. The client is kept in mGoogleApiClient, and the result returns under
     * RQ_GOOGLE_SIGN_IN.
     */
    internal fun googleAuth() {
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .requestScopes(Scope(Scopes.PROFILE), Scope(Scopes.DRIVE_APPFOLDER), Scope(Scopes.DRIVE_FILE))
            .build()
        mGoogleApiClient = GoogleSignIn.getClient(this, signInOptions)
        startActivityForResult(
            mGoogleApiClient!!.signInIntent,
            RQ_GOOGLE_SIGN_IN
        )
    }
    /**
     * Asks for six drive scopes plus the base ID scope, with access and ID tokens. getLatestInfo
     * rebuilds the same list for silent sign-in; keeping the two lists equal keeps the silent
     * token's scopes matching what was granted here.
     */
    internal fun huaweiAuth() {
        val scopeList = ArrayList<HuaweiScope>()
        scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive"))
        scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.readonly"))
        scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.file"))
        scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.metadata"))
        scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.metadata.readonly"))
        scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.appdata"))
        scopeList.add(HuaweiIdAuthAPIManager.HUAWEIID_BASE_SCOPE)
        val authParams = HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setAccessToken().setIdToken()
            .setScopeList(scopeList)
            .createParams()

        mHuaweiApiClient = HuaweiIdAuthManager.getService(this, authParams)
        startActivityForResult(
            mHuaweiApiClient!!.signInIntent,
            RQ_HUAWEI_SIGN_IN
        )
    }

    /**
     * From Android O this uses startForegroundService, which requires the started service to call
     * startForeground shortly afterwards. Any exception from starting is only printed, so the user
     * sees no message.
     */
    internal fun googleDriveBackupService(){
        try {if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(Intent(this,GoogleDriveBackupService::class.java))
            }
            else {
                startService(Intent(this,GoogleDriveBackupService::class.java))
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Huawei counterpart of googleDriveBackupService, with the same version split and failures
     * only printed.
     */
    internal fun huaweiDriveBackupService(){
        try {if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(Intent(this,HuaweiDriveBackupService::class.java))
        }
        else {
            startService(Intent(this,HuaweiDriveBackupService::class.java))
        }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The labels keep their old text when the zip does not exist. tvSize is shared: a later drive
     * read in getLatestInfo overwrites this local size with the remote size.
     */
    private fun generateFile(): File{
        // Called from onCreate and on every EventBus refresh, so a fresh Realm backup is produced
        // each time the info is reloaded.
        val backupZip=RealmBackupRestore(this, Realm.getDefaultInstance()).backup()
        if (backupZip!!.exists()) {
            // lastModified is epoch milliseconds, passed as a string together with only the output
            // pattern.
            binding.tvLocalModifiedTime.text=TimeUtils.getDateFromTimestamp(backupZip!!.lastModified().toString(),"dd/MM/yyyy hh:mm a")
            binding.tvSize.text=Formatter.formatFileSize(this, backupZip!!.length())
        }
        return backupZip
    }

    /**
     * Detect Google Drive service is available or HMS service is available
     * Then load the latest modified data of backup zip file
     */
    private fun getLatestInfo() {
        // Local info is refreshed first, whatever the sign-in state; remote info also needs a
        // saved backup file id.
        generateFile()
        // A null or empty id means no uploaded backup is recorded, so the drive labels stay as
        // they are.
        if (!SharedPrefs.backupFileId.isNullOrEmpty()){
            //Check google play services availablity
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)== ConnectionResult.SUCCESS){
                // Uses only the cached Google account, with no UI; if no one has signed in, no
                // remote info is shown.
                GoogleSignIn.getLastSignedInAccount(this)?.let {
                    it.email?.let {
                        binding.tvGoogleAccount.text=it
                    }
                    // Builds the Drive client once per activity instance, using the app-folder
                    // scope for this account and the application's configured root URL; later
                    // refreshes reuse it.
                    if (mGoogleDriveServiceHelper == null) {
                        val credential = GoogleAccountCredential.usingOAuth2(
                            this,
                            Collections.singleton(Scopes.DRIVE_APPFOLDER)
                        )
                        credential.selectedAccount = it.account
                        val googleDriveService = Drive.Builder(
                            AndroidHttp.newCompatibleTransport(),
                            GsonFactory(),
                            credential)
                            .setApplicationName(getString(R.string.app_name))
                            .setRootUrl((application as com.garnotor.chat.MyApp).driveUrl)
                            .build()
                        mGoogleDriveServiceHelper = GoogleDriveServiceHelper(googleDriveService)
                    }
                    mGoogleDriveServiceHelper?.let {
                        // There is no failure listener, so an unreadable file leaves the labels
                        // unchanged. On success the ISO-style UTC modified time is reformatted to
                        // dd/MM/yyyy hh:mm a, and the remote size replaces the local one.
                        val result=it.readFile(SharedPrefs.backupFileId)
                        result.addOnSuccessListener {
                            binding.tvDriveModifiedTime.text=TimeUtils.getDateFromTimestamp(it.modifiedTime.toString(),"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","dd/MM/yyyy hh:mm a")
                            binding.tvSize.text=Formatter.formatFileSize(this@BackupActivity, it.size)
                        }
                    }
                }
            }
            else {
                //Check Huawei Mobile Service availability
                if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this)== ConnectionResult.SUCCESS){
                    // Reached only when Play services are unavailable. A silent sign-in runs on
                    // every refresh to get a current access token.
                    val scopeList = ArrayList<HuaweiScope>()
                    scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive"))
                    scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.readonly"))
                    scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.file"))
                    scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.metadata"))
                    scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.metadata.readonly"))
                    scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.appdata"))
                    scopeList.add(HuaweiIdAuthAPIManager.HUAWEIID_BASE_SCOPE)
                    val authParams=HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                        .setAccessToken().setIdToken()
                        .setScopeList(scopeList)
                            .createParams()

                    val client=HuaweiIdAuthManager.getService(this,authParams)
                    val task = client.silentSignIn()
                    task.addOnSuccessListener { authHuaweiId ->
                        // Obtain the user's ID information.
                        authHuaweiId?.email?.let {
                            binding.tvGoogleAccount.text=it
                        }
                        // Stored before the credential is built because the builder takes the
                        // union id and the refresh callback reads the token field.
                        mHuaweiAccessToken=authHuaweiId.accessToken
                        mHuaweiUnionId=authHuaweiId.unionId
                        mHuaweiCredential=DriveCredential.Builder(mHuaweiUnionId,mHuaweiRefreshAccessToken).build().setAccessToken(mHuaweiAccessToken)
                        // Built only once, so the drive keeps the first credential. Later sign-ins
                        // update mHuaweiAccessToken, which that credential reads through
                        // mHuaweiRefreshAccessToken.
                        if (mHuaweiDriveServiceHelper == null) {
                            val drive = com.huawei.cloud.services.drive.Drive.Builder(mHuaweiCredential,this)
                                    .setApplicationName(getString(R.string.app_name))
                                    .build()
                            mHuaweiDriveServiceHelper = HuaweiDriveServiceHelper(drive)
                        }
                        mHuaweiDriveServiceHelper?.let {
                            // Label updates are posted with runOnUiThread so they run on the main
                            // thread whichever thread delivers the callback; failures are only
                            // printed.
                            it.readFile(SharedPrefs.backupFileId,object:HuaweiDriveServiceHelper.OnTaskFileListener{
                                override fun onCompleted(metaData: com.huawei.cloud.services.drive.model.File) {
                                    runOnUiThread {
                                        binding.tvDriveModifiedTime.text=TimeUtils.getDateFromTimestamp(metaData.getEditedTime().toString(),"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","dd/MM/yyyy hh:mm a")
                                        binding.tvSize.text=Formatter.formatFileSize(this@BackupActivity, metaData.size)
                                    }
                                }
                                override fun onFailure(e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            })
                        }
                    }
                }
            }
        }
    }


    /**
     * Any posted GoogleDriveServiceHelper reloads all info on the main thread. The event's helper
     * argument is ignored and does not replace the field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoogleDriveServiceUpdate(mGoogleDriveServiceHelper: GoogleDriveServiceHelper) {
        getLatestInfo()
    }

    /**
     * Same for Huawei: the posted helper only triggers getLatestInfo and does not replace
     * mHuaweiDriveServiceHelper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHuaweiDriveServiceUpdate(mHuaweiDriveServiceHelper: HuaweiDriveServiceHelper) {
        getLatestInfo()
    }



}
