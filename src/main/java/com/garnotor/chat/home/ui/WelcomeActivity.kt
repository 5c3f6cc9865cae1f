/*
 * Ends the first-login welcome: Continue clears the flag and replaces the task with the dashboard.
 */
package com.garnotor.chat.home.ui

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityWelcomeBinding

/**
 * Shown once after the first login; Continue ends the first-login state and opens the dashboard.
 */
class WelcomeActivity : BaseActivity() {

    lateinit var binding: ActivityWelcomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)
        binding.btnContinue.setOnClickListener {
            buttonOneClick(it)
            // Cleared before leaving, so on the next launch SplashActivity sees no first login and
            // opens the dashboard directly.
            SharedPrefs.isFirstTimeLogin = false
            val intent = Intent(this, DashboardActivity::class.java)
            // NEW_TASK with CLEAR_TASK leaves the dashboard as the only screen, so Back cannot
            // return here.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
            finish()
        }
    }
}
