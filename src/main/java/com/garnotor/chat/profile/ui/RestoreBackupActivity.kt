package com.garnotor.chat.profile.ui

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.Utils.AlertUtils
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityRestoreBackupBinding
import com.garnotor.chat.home.ui.DashboardActivity
import com.garnotor.chat.userChat.RealmBackupRestore
import io.realm.Realm

/**
 * Shown to a tier-1 host on the first login: Restore puts the chat backup back in place, Skip
 * keeps the current data; both end the first-login state and open the dashboard.
 */
class RestoreBackupActivity : BaseActivity() {

    lateinit var binding: ActivityRestoreBackupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_restore_backup)
        binding.tvVerifyNum.text = "+" + SharedPrefs.countryCode + " " + SharedPrefs.phoneNum

        binding.restore.setOnClickListener {
            buttonOneClick(it)
            if (RealmBackupRestore(this, Realm.getDefaultInstance()).restore()) {
                openDashboard()
            } else {
                AlertUtils.showToast(this, getString(R.string.error_something_went_wrong))
            }
        }
        binding.skip.setOnClickListener {
            buttonOneClick(it)
            openDashboard()
        }
    }

    private fun openDashboard() {
        SharedPrefs.isFirstTimeLogin = false
        val intent = Intent(this, DashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        finish()
    }
}
