/*
 * Runs the first-time profile setup screen, where the user enters a nickname and may pick an
 * avatar photo. Save asks the viewmodel whether the nickname is free. If it is, the picked photo
 * is uploaded, or success is set directly when no photo was picked. Success swaps the setup panel
 * for the success panel, whose continue button opens WelcomeActivity as a fresh task. A taken
 * nickname with code "124" opens a popup of suggestions under the field. The viewmodel is an
 * EventBus subscriber only between onStart and onStop.
 */
package com.garnotor.chat.profile.ui

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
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
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityFirstTimeProfileSetupBinding
import com.garnotor.chat.databinding.LayoutNicknameErrorBinding
import com.garnotor.chat.home.ui.WelcomeActivity
import com.garnotor.chat.profile.adapter.NicknameSuggestionAdapter
import com.garnotor.chat.profile.model.response.NickNameAvailabilityResponse
import com.garnotor.chat.profile.vm.FirstTimeProfileSetupViewmodel
import iam.thevoid.mediapicker.cropper.CropArea
import iam.thevoid.mediapicker.rxmediapicker.Purpose
import iam.thevoid.mediapicker.rxmediapicker.RxMediaPicker
import iam.thevoid.mediapicker.rxmediapicker.UriTransformer
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import rx.functions.Action1

class FirstTimeProfileSetupActivity : BaseActivity() {

    lateinit var binding: ActivityFirstTimeProfileSetupBinding
    /**
     * Shared with the photo picker callback, which stores the chosen image in uploadItem; the
     * availability observer reads it later to decide whether to upload.
     */
    lateinit var viewmodel: FirstTimeProfileSetupViewmodel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_first_time_profile_setup)

        viewmodel = ViewModelProviders.of(this).get(FirstTimeProfileSetupViewmodel::class.java)

        binding.btnSave.setOnClickListener {
            // Only null or zero-length text is rejected here, so a nickname of "  " still goes to
            // the availability check.
            if (binding.etNickname.text.isNullOrEmpty()) {
                binding.etNickname.error = getString(R.string.enter_valid_data)
            } else {
                // The spinner shown here is hidden by whichever observer answers: an availability
                // failure, the upload-confirmation result, or the save-profile-name response.
                binding.lyProgrssbar.visibility = View.VISIBLE
                viewmodel.checkNickNameAvaialble(binding.etNickname.text.toString())
            }
        }

        binding.lyProfilePho.setOnClickListener {
            buttonOneClick(it)
            setProfilePic()
        }

        viewmodel.mNickNameAvailableResponse.observe(this, Observer<NickNameAvailabilityResponse> {
            // A null status throws here, because of the non-null assertion.
            if (it.status!!) {
                // uploadItem stays null until the picker emits a result, so a user who never picks
                // a photo skips the upload and goes straight to success.
                if (viewmodel.uploadItem!=null){
                    viewmodel.uploadRequest("my_profile_pic")
                }else{
                    viewmodel.uploadConfirmSucces.value = true
                }
            }else{
                binding.lyProgrssbar.visibility = View.GONE
                // Only code "124" opens the suggestion popup; any other failure code just hides
                // the spinner with no message.
                if (it.code.equals("124")) {
                    showNickNameAlreadyTaken(it.suggestions)
                }
            }
        })


        binding.btnContinue.setOnClickListener {
            binding.lyProgrssbar.visibility = View.GONE
            val intent = Intent(this, WelcomeActivity::class.java)
            // Clearing the task makes WelcomeActivity the new root, so back cannot return to this
            // setup screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
            finish()
        }


        viewmodel.uploadConfirmSucces.observe(this, Observer {
            binding.lyProgrssbar.visibility = View.GONE
            // A false value hides the spinner but leaves the setup panel showing, so the user can
            // try again.
            if (it) {
                binding.lySetupProfile.visibility = View.GONE
                binding.lySetupSuccess.visibility = View.VISIBLE
            }
        })

        if (SharedPrefs.userLevel == 0) {
            binding.lySetupProfile.visibility = View.VISIBLE
            binding.lySetupSuccess.visibility = View.GONE
        } else {
            binding.lySetupProfile.visibility = View.VISIBLE
            binding.lySetupSuccess.visibility = View.GONE
        }

        viewmodel.mSaveProfileNameResponse.observe(this, Observer {
            binding.lyProgrssbar.visibility = View.GONE
            // Code "182" means the nickname was rejected as invalid and is shown as an alert;
            // other codes only hide the spinner.
            if(it.code.equals("182")){
                var msg = getString(R.string.login_unique_nickname_nickname_invalid)
                AlertUtils.simpleAlert(this,msg)
                return@Observer
            }
        })
    }

    fun setProfilePic() {
        // This listener shows a snackbar with a settings button whenever any requested permission
        // is denied; it runs alongside the picker listener through the composite below.
        val feedbackViewSnackbarOnDeniedListener =
            SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
                binding.rootLayout,
                "Camera and audio access is needed to take pictures of your dog"
            )
                .withOpenSettingsButton("settings")
                .build()
        val multiplePermissionsListener: MultiplePermissionsListener =
            object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    var allow = false
                    // The picker opens only when the report exists and lists no denials; for
                    // example, camera granted but storage denied gives one denied response, so
                    // allow is false and only the snackbar appears.
                    allow = if (report != null) {
                        report.deniedPermissionResponses != null && report.deniedPermissionResponses!!.size == 0
                    } else {
                        false
                    }
                    if (allow) {

                        // Lets the user choose a gallery image or take a photo, crops it to a
                        // circle, and turns the result into a file before it reaches the
                        // subscriber.
                        RxMediaPicker.builder(this@FirstTimeProfileSetupActivity) // context is Activity or Fragment
                            .pick(Purpose.Pick.IMAGE)
                            .take(Purpose.Take.PHOTO)
                            .crop(CropArea.circle())
                            .build()
                            .compose(UriTransformer.file(this@FirstTimeProfileSetupActivity))
                            .subscribe(Action1 {
                                Glide.with(this@FirstTimeProfileSetupActivity).asBitmap()
                                    .load(it)
                                    .into(binding.ivAvatar)
                                // Saved for the next save attempt; picking again replaces the
                                // earlier choice.
                                viewmodel.uploadItem = it
                            })
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing the request shows the system permission dialog again instead of
                    // silently ending the check.
                    if (token != null) {
                        token.continuePermissionRequest()
                    }
                }

            }

        val compositePermissionListener =
            CompositeMultiplePermissionsListener(multiplePermissionsListener, feedbackViewSnackbarOnDeniedListener)
        // Permission-request errors are only printed to standard output; the user sees nothing.
        Dexter.withActivity(this).withPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
            .withListener(compositePermissionListener)
            .withErrorListener { error -> println(error.name) }.check()
    }

    /**
     * Builds a full-width popup anchored under the nickname field that lists the server's
     * suggestions horizontally; the close icon dismisses it.
     */
    fun showNickNameAlreadyTaken(suggestion: ArrayList<String>){
        val errorBinding = DataBindingUtil.inflate<LayoutNicknameErrorBinding>(
            LayoutInflater.from(this),
            R.layout.layout_nickname_error,
            null,
            false
        )
        errorBinding.rvSuggestion.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        errorBinding.rvSuggestion.adapter = NicknameSuggestionAdapter(suggestion)
        val window = PopupWindow(this)

        window.contentView = errorBinding.root
        window.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable lets the popup take input such as the back key, so it can be dismissed without
        // the close icon.
        window.isFocusable = true
        errorBinding.ivClose.setOnClickListener {
            window.dismiss()
        }
        // A background drawable is set so the popup's own layout supplies the visible styling.
        window.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        window.showAsDropDown(binding.etNickname)
    }
    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps the calls paired, since EventBus
        // rejects registering a subscriber that is already registered.
        EventBus.getDefault().register(viewmodel)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(viewmodel)
    }
}
