/*
 * Hosts the login flow in a single fragment container, starting with RegisterFragment and letting
 * fragments push later steps through addFragment. On create it also makes the app's
 * Garnotor/Media/Images folder tree in internal storage. While started, the viewmodel, its
 * chatListRepository and the activity itself are EventBus subscribers. Back presses are routed by
 * which fragment is showing.
 */
package com.garnotor.chat.profile.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.garnotor.chat.R
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityLoginBinding
import com.garnotor.chat.profile.vm.LoginViewmodel
import java.io.File
import org.greenrobot.eventbus.EventBus

const val REQUEST_SELECT_COUNTRY = 122
class LoginActivity : BaseActivity() {

    lateinit var binding: ActivityLoginBinding
    lateinit var viewmodel: LoginViewmodel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        viewmodel = ViewModelProviders.of(this).get(LoginViewmodel::class.java)
        binding.lifecycleOwner = this
        binding.model = viewmodel
        // The first fragment is not put on the back stack, so back from it falls through to the
        // default behaviour and leaves the activity.
        supportFragmentManager.beginTransaction().replace(R.id.login_container, RegisterFragment()).commit()
        createFolders()
    }

    /**
     * Each later step replaces the current one and is pushed on the back stack under its class
     * name, so a pop returns to the previous step.
     */
    fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.login_container, fragment)
            .addToBackStack(fragment.javaClass.name).commit()
    }

    private fun createFolders() {
        // This creates filesDir/Garnotor/Media/Images. Each level is made only when it does not
        // exist yet.
        val folder: File = File(applicationContext.filesDir, File.separator + "Garnotor")
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val mediaFolder: File = File(folder, File.separator + "Media")
        if (!mediaFolder.exists()) {
            mediaFolder.mkdirs()
        }
        val imageFolder: File = File(mediaFolder, File.separator + "Images")
        if (!imageFolder.exists()) {
            imageFolder.mkdirs()
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(viewmodel)
        // The repository is registered separately from the viewmodel and unregistered in the same
        // order in onStop.
        EventBus.getDefault().register(viewmodel.chatListRepository)
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(viewmodel)
        EventBus.getDefault().unregister(viewmodel.chatListRepository)
        EventBus.getDefault().unregister(this)
    }


    /**
     * RegisterFragment uses the default back behaviour; VerifyTacFragment ignores back while its
     * showLoading is true, treating null as not loading; any other fragment just pops one
     * back-stack entry.
     */
    override fun onBackPressed() {
        var fragment = supportFragmentManager.findFragmentById(R.id.login_container)
        if (fragment is RegisterFragment) {
            super.onBackPressed()
        } else if (fragment is VerifyTacFragment) {
            if (fragment.viewmodel.showLoading.value == null || fragment.viewmodel.showLoading.value == false)
                super.onBackPressed()
        } else {
            supportFragmentManager.popBackStack()
        }
    }
}
