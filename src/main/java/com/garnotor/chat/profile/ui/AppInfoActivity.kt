/*
 * Colours the status bar according to the stored user_level and shows a fixed version string on
 * the app info screen.
 */
package com.garnotor.chat.profile.ui

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.StatusBarCompat.StatusBarCompat
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityAppInfoBinding

class AppInfoActivity : BaseActivity() {

    lateinit var binding: ActivityAppInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A level of 0 selects the member colour. Any other value, including the default of -1
        // when nothing is stored, selects status_bar_tire_1.
        when (SharedPrefs.preferences.getInt("user_level", -1)) {
            0 -> {
                StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.status_bar_member), false)
            }
            else -> {
                StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.status_bar_tire_1), false)
            }
        }

        // The status bar colour is set before the content view is inflated.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_info)
        // The version text is a literal here, not read from the installed package.
        binding.appVersion.text = "2.0.18 (166)"

    }
}
