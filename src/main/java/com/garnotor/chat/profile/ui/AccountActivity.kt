/*
 * Displays and edits a profile through SetProfileViewmodel. onCreate binds the layout and wires
 * the click handlers. It also asks the view model for the profile and observes mMe to fill the
 * name, status and avatar views. Tapping the name or the status opens EditValueDialougFragment
 * prefilled from mMe, and the text the user enters goes back to the view model to be saved.
 * Tapping the profile view requests permissions with Dexter and, once they are granted, uploads a
 * picked or captured image. The view model receives EventBus events only between onStart and
 * onStop.
 */
package com.garnotor.chat.profile.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.loader.content.CursorLoader
import com.bumptech.glide.Glide
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import com.garnotor.chat.R
import com.garnotor.chat.Utils.AlertUtils
import com.garnotor.chat.Utils.TextUtils
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityAccountBinding
import com.garnotor.chat.profile.vm.SetProfileViewmodel
import iam.thevoid.mediapicker.cropper.CropArea
import iam.thevoid.mediapicker.rxmediapicker.Purpose
import iam.thevoid.mediapicker.rxmediapicker.RxMediaPicker
import iam.thevoid.mediapicker.rxmediapicker.UriTransformer
import java.io.File
import org.greenrobot.eventbus.EventBus
import rx.functions.Action1

class AccountActivity : BaseActivity() {

    /**
     * Both lateinit fields are assigned in onCreate, so no other method may read them before it
     * runs.
     */
    lateinit var viewmodel: SetProfileViewmodel
    lateinit var binding: ActivityAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account)
        // The view model is scoped to this activity, so the same instance comes back after a
        // configuration change.
        viewmodel = ViewModelProviders.of(this).get(SetProfileViewmodel::class.java)

        binding.viewmodel = viewmodel
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = this
        binding.viewProfile.setOnClickListener {
            buttonOneClick(it)
            setProfilePic()
        }
        binding.tvAboutStatus.setOnClickListener {
            // The status dialog allows 100 characters and uses the defaults, so it accepts empty
            // text and multiple lines.
            EditValueDialougFragment.newInstance(
                getString(R.string.status),
                viewmodel.mMe.value?.authourAwayStatus, object : EditValueDialougFragment.EditValueListener {
                    override fun saveValue(newValue: String) {
                        viewmodel.saveProfileStatus(newValue)
                    }
                }, 100).show(supportFragmentManager, "sd")
        }
        binding.tvProfileName.setOnClickListener {
            // The stored name is decoded before editing. The dialog limits it to 30 characters,
            // single line and mandatory, so an empty name is never passed to saveProfileName.
            EditValueDialougFragment.newInstance(
                getString(R.string.hint_enter_profile_name),
                viewmodel.mMe.value?.authourName?.let { TextUtils.getDecodedText(it) }, object : EditValueDialougFragment.EditValueListener {
                    override fun saveValue(newValue: String) {
                        viewmodel.saveProfileName(newValue)
                    }
                }, 30, true, true).show(supportFragmentManager, "sd")
        }

        // Calling this before the observer below is attached loses nothing, because LiveData
        // delivers its latest value when an observer is added.
        viewmodel.getMyInfo()
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        findViewById<android.view.View>(R.id.tv_change_number).setOnClickListener {
            startActivity(Intent(this, com.garnotor.chat.home.ui.ChangeNumberActivity::class.java))
        }

        viewmodel.mMe.observe(this, Observer {
            it?.let { profile ->
                profile.authourName?.let { name ->
                    binding.tvProfileName.text = TextUtils.getDecodedText(name.trim())
                    binding.tvUserName.text = TextUtils.getDecodedText(name.trim())
                }
                profile.authourAwayStatus?.let {
                    binding.tvAboutStatus.text = it
                }
                var url = profile.authorAvatarUri
                // If the avatar URI is null or fails to load, Glide shows R.drawable.avatar
                // instead.
                Glide.with(applicationContext).load(url).error(R.drawable.avatar).into(binding.ivAvatar);
            }
        })

        viewmodel.mSaveProfileNameResponse.observe(this, Observer {
            // Only the code "182" is acted on. Any other code leaves the screen as it is.
            if (it.code == "182") {
                AlertUtils.simpleAlert(this, getString(R.string.login_unique_nickname_nickname_invalid))
            }
        })
    }


    /**
     * Asks for CAMERA and READ_EXTERNAL_STORAGE, then lets the user pick an image or take a photo,
     * crops it to a circle and hands the file to the view model for upload.
     */
    fun setProfilePic() {
        // If any permission is denied, this listener shows a snackbar whose button opens the app's
        // settings.
        val snackBarOnAnyDeniedMultiplePermissionsListener = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
            .with(binding.rootLayout, "Camera and audio access is needed to take pictures of your dog")
            .withOpenSettingsButton("settings")
            .build()

        val multiplePermissionsListener = object : MultiplePermissionsListener {

            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                // The picker starts only for a non-null report with no denied responses, that is,
                // when both permissions were granted.
                if (report?.deniedPermissionResponses?.size == 0 && report != null) {
                    // UriTransformer.file turns the cropped result's Uri into a File before it
                    // reaches the subscriber.
                    RxMediaPicker.builder(this@AccountActivity)
                        .pick(Purpose.Pick.IMAGE)
                        .take(Purpose.Take.PHOTO)
                        .crop(CropArea.circle())
                        .build()
                        .compose(UriTransformer.file(this@AccountActivity))
                        .subscribe(Action1<File> { item ->
                            viewmodel.uploadItem = item
                            // The picked file is stored on the view model before uploadRequest is
                            // called.
                            viewmodel.uploadRequest()
                        })
                }
            }

            override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken?) {
                // Continuing the token lets the system permission dialog appear again without
                // showing any rationale.
                if (token != null) {
                    token.continuePermissionRequest()
                }
            }
        }

        // The composite listener passes the same report to both the picker listener and the
        // snackbar listener.
        Dexter.withActivity(this)
            .withPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
            .withListener(CompositeMultiplePermissionsListener(multiplePermissionsListener, snackBarOnAnyDeniedMultiplePermissionsListener))
            .withErrorListener(object : PermissionRequestErrorListener {
                override fun onError(error: DexterError?) {
                }
            })
            .check()
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop. EventBus throws if the same subscriber is registered
        // twice, so the two calls must stay balanced.
        EventBus.getDefault().register(viewmodel)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(viewmodel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 326 with RESULT_OK is handled. Every other result goes to the
        // superclass alone.
        if (requestCode == 326 && resultCode == Activity.RESULT_OK) {
            val contactUri = data!!.data;
            val projection = arrayOf(Phone.NUMBER)
            // The loader runs its query synchronously on the calling thread. The null projection
            // returns every column, so Phone.NUMBER can be looked up below.
            val cursorLoader = CursorLoader(this, contactUri!!, null, null, null, null);
            val cursor = cursorLoader.loadInBackground();
            if (cursor!!.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(projection[0])
                val number = cursor.getString(columnIndex);
                // The number is URI-encoded so that characters such as spaces or "+" survive
                // inside the smsto: URI.
                val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(number)))
                smsIntent.putExtra("sms_body", "hey find Garnotor")
                startActivity(smsIntent)
                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
            }
            // The cursor is closed whether or not a first row was found.
            cursor.close()
        }
    }


}
