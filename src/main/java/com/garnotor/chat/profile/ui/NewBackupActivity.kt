/*
 * Shows the backup screen from its layout and wires a click listener to the backup button. It
 * holds nullable fields for a Google Sign-In client and Drive clients. initBackup fills the
 * sign-in client from buildGoogleSignInClient, which asks Google Sign-In for access to the Drive
 * app-data folder scope.
 */
package com.garnotor.chat.profile.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.drive.DriveClient
import com.google.android.gms.drive.DriveResourceClient
import com.garnotor.chat.R
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityNewBackupBinding

class NewBackupActivity : BaseActivity() {

    lateinit var binding: ActivityNewBackupBinding

    private var driveClient: DriveClient? = null
    private var driveResourceClient: DriveResourceClient? = null
    private var googleSignInClient: GoogleSignInClient? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_backup)


        binding.btnBackup.setOnClickListener {

        }


    }


    private fun initBackup(){
        googleSignInClient=buildGoogleSignInClient()
    }

    /**
     * Starts from the default sign-in options and adds the Drive app-data scope, which covers the
     * app's own hidden folder in the user's Drive rather than the user's other files.
     */
    private fun buildGoogleSignInClient(): GoogleSignInClient {
        val signInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(Scope("https://www.googleapis.com/auth/drive.appdata"))
                .build()
       return  GoogleSignIn.getClient(this, signInOptions)
    }
}
