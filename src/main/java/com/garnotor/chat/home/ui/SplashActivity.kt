/*
 * Chooses the first screen after launch. Without a stored login it goes straight to the intro,
 * with no observer or EventBus registration. Otherwise it observes mLoginResponse, registers the
 * view model on EventBus and then calls login; route turns the reply into a screen, and open
 * starts it in a fresh task and finishes this one.
 */
package com.garnotor.chat.home.ui

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.Utils.AlertListener
import com.garnotor.chat.Utils.AlertUtils
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivitySplashBinding
import com.garnotor.chat.home.vm.SplashActivityViewmodel
import com.garnotor.chat.profile.model.response.LoginResponse
import com.garnotor.chat.profile.ui.FirstTimeProfileSetupActivity
import com.garnotor.chat.profile.ui.RestoreBackupActivity
import org.greenrobot.eventbus.EventBus

/**
 * The launcher. Without a stored login it opens the intro. With one it logs in again and routes
 * like the TAC screen: profile setup while no nickname is set, then on a first login the welcome
 * (members) or the backup restore (tier-1 hosts), otherwise the dashboard; a refused login goes
 * back to the intro.
 */
class SplashActivity : BaseActivity() {

    lateinit var binding: ActivitySplashBinding
    lateinit var viewmodel: SplashActivityViewmodel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        viewmodel = ViewModelProviders.of(this)[SplashActivityViewmodel::class.java]

        if (!SharedPrefs.isLogin) {
            open(IntroActivity::class.java)
            return
        }
        // The observer and registration come before login, so the reply has somewhere to go when
        // it arrives.
        viewmodel.mLoginResponse.observe(this, Observer { route(it) })
        // The view model, not the activity, is the EventBus subscriber and must be unregistered in
        // onDestroy.
        EventBus.getDefault().register(viewmodel)
        viewmodel.login()
    }

    private fun route(loginResponse: LoginResponse) {
        if (!loginResponse.status) {
            AlertUtils.simpleAlertOk(this, loginResponse.responseMessage, object : AlertListener {
                override fun onOkClicked() {
                    open(IntroActivity::class.java)
                }

                override fun onCancelClicked() {
                    open(IntroActivity::class.java)
                }
            })
            return
        }
        // Only levels 0 and 1 open a screen; any other level, including the default -1, leaves the
        // splash showing.
        when (loginResponse.userLevel) {
            0, 1 -> when {
                // For example level 1, nickname set, first login opens RestoreBackupActivity; the
                // same with level 0 opens WelcomeActivity; after the first login the dashboard
                // opens for both levels.
                loginResponse.isNickNameSet == 0 -> open(FirstTimeProfileSetupActivity::class.java)
                !SharedPrefs.isFirstTimeLogin -> open(DashboardActivity::class.java)
                loginResponse.userLevel == 0 -> open(WelcomeActivity::class.java)
                else -> open(RestoreBackupActivity::class.java)
            }
        }
    }

    private fun open(screen: Class<*>) {
        val intent = Intent(this, screen)
        // Clearing the task means Back from the new screen does not return to the splash or
        // anything before it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        finish()
    }

    override fun onDestroy() {
        // The early return for a missing login skips registration, so unregistering is guarded.
        if (EventBus.getDefault().isRegistered(viewmodel)) EventBus.getDefault().unregister(viewmodel)
        super.onDestroy()
    }
}
