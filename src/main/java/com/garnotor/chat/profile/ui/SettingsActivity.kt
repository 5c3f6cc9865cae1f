/*
 * Builds the settings screen. It colors the status bar by the stored user level, binds the layout
 * to a SetProfileViewmodel, and wires each row to another screen, a browser page or an edit
 * dialog. Profile data flows from the view model's mMe LiveData into the name, status, avatar and
 * backup views. The status dialog writes back through saveProfileStatus. The view model receives
 * default EventBus events only between onStart and onStop.
 */
package com.garnotor.chat.profile.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.StatusBarCompat.StatusBarCompat
import com.garnotor.chat.Utils.TextUtils
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivitySettingsBinding
import com.garnotor.chat.home.ui.SelectLanguageActivity
import com.garnotor.chat.profile.vm.SetProfileViewmodel
import org.greenrobot.eventbus.EventBus

class SettingsActivity : BaseActivity() {

    lateinit var binding: ActivitySettingsBinding
    lateinit var viewmodel: SetProfileViewmodel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A stored level of 0 picks the member color. Any other value, including the -1 default
        // when the key was never saved, picks the tier-1 color.
        val theme = SharedPrefs.preferences.getInt("user_level",-1)
        if (theme == 0) {
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.status_bar_member), false)
        } else
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.status_bar_tire_1), false)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        // The provider scopes the view model to this activity, so the same instance survives
        // configuration changes. The binding's lifecycleOwner lets layout expressions observe its
        // LiveData.
        viewmodel = ViewModelProviders.of(this).get(SetProfileViewmodel::class.java)
        binding.viewmodel = viewmodel
        binding.lifecycleOwner = this

        binding.viewProfile.setOnClickListener {
            openAccount()
        }

        binding.tvAboutStatus.setOnClickListener {
           // The dialog opens prefilled with the current status, or null if the profile has not
           // loaded yet. Saving hands the edited text to the view model.
           var dialog =  EditValueDialougFragment.newInstance(getString(R.string.about), viewmodel.mMe.value?.authourAwayStatus,
            object : EditValueDialougFragment.EditValueListener {
                override fun saveValue(newValue: String) {
                    viewmodel.saveProfileStatus(newValue)
                }
            }, 100 )

            dialog.show(supportFragmentManager, "sd")
        }

        // Profile name is not editable from here
        binding.tvProfileName.setOnClickListener {
        }

        // This request is issued before the observer below is attached. LiveData still delivers
        // its latest value when observation starts, so an early result is not lost.
        viewmodel.getMyInfo()
        binding.lyAccount.setOnClickListener {
            openAccount()
        }

        // This initial visibility comes from the cached preference. The observer later overrides
        // it with the level in the loaded profile.
        binding.lyBackup.visibility = if (SharedPrefs.userLevel != 1) View.GONE else View.VISIBLE
        binding.lyBackup.setOnClickListener {
            var backup = Intent(this, BackupActivity::class.java)
            startActivity(backup)
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        viewmodel.mMe.observe(this, {
            if(it != null) {
                it.authourName?.let {
                    // The name is trimmed before decoding, so surrounding whitespace never reaches
                    // the decoder.
                    binding.tvProfileName.setText(TextUtils.getDecodedText(it.trim()))
                }

                it.authourAwayStatus?.let {
                    binding.tvAboutStatus.setText(it)
                }

                Glide.with(this).load(it.authorAvatarUri).into(binding.ivAvatar)
                // Only level 1 shows the backup row. Every other level, or a missing level, hides
                // it.
                binding.lyBackup.visibility = if (it.userLevel == 1) View.VISIBLE else View.GONE

                binding.appVersion.text = "2.0.18";
            }
        })

        binding.lyContactus.setOnClickListener {
            val uri = Uri.parse("https://www.messenger-vendor.example/contact")
            val browserIntent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(browserIntent)
        }

        binding.lyAppLanguage.setOnClickListener {
            startActivity(Intent(this, SelectLanguageActivity::class.java))
            // This replaces the default transition, so the language screen fades in while this one
            // stays still.
            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)

        }

        binding.lyTermsCondition.setOnClickListener {
            val uri = Uri.parse("https://www.messenger-vendor.example/terms-of-use")
            val browserIntent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(browserIntent)

        }

        binding.lyAppinfo.setOnClickListener {
            startActivity(Intent(this, AppInfoActivity::class.java))
        }


    }

    fun pickContact() {
    }


    fun openAccount() {
        var account = Intent(this, AccountActivity::class.java)
        startActivity(account)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with the unregister in onStop, so events reach the view model
        // only while the screen is visible.
        EventBus.getDefault().register(viewmodel)

    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(viewmodel)

    }
}
