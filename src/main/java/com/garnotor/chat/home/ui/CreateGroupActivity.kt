/*
 * Shows a screen for creating a chat group: it takes the participants passed in the intent, a
 * group name, and an optional round avatar picked or photographed by the user. onCreate copies the
 * participants into the viewmodel, shows them in a four-column grid and wires the done button. If
 * an avatar was chosen, the button shows a loading popup and calls uploadRequest; otherwise it
 * calls createGroup(null). Two viewmodel LiveData streams close the loop: mUploadRequestResponse
 * hides the popup, and a successful mGroupCreateResponse looks up the new room in Realm and opens
 * ChatRoomActivity. The viewmodel is registered on EventBus only between onStart and onStop.
 */
package com.garnotor.chat.home.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import com.garnotor.chat.R
import com.garnotor.chat.Utils.AlertUtils
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityCreateGroupBinding
import com.garnotor.chat.home.adapter.CreateGroupParticipantsAdapter
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.vm.CreateGroupActivityViewmodel
import com.garnotor.chat.userChat.ui.ChatRoomActivity
import iam.thevoid.mediapicker.cropper.CropArea
import iam.thevoid.mediapicker.rxmediapicker.Purpose
import iam.thevoid.mediapicker.rxmediapicker.RxMediaPicker
import iam.thevoid.mediapicker.rxmediapicker.UriTransformer
import io.realm.Realm
import org.greenrobot.eventbus.EventBus

/**
 * Intent extra key under which callers put an ArrayList of Author parcelables.
 */
const val PARTICIPANTS : String = "PARTICIPANTS"
class CreateGroupActivity : BaseActivity()  {

    lateinit var binding : ActivityCreateGroupBinding
    lateinit var viewmodel: CreateGroupActivityViewmodel
    var participants : ArrayList<Author> = ArrayList()
    lateinit var adapter : CreateGroupParticipantsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_create_group)
        viewmodel = ViewModelProviders.of(this).get(CreateGroupActivityViewmodel::class.java)

        binding.viewmodel = viewmodel

        // If the extra is missing, the !! throws and is caught here, so viewmodel.participants
        // keeps whatever value it already held.
        try {
            val participantsList = intent.getParcelableArrayListExtra<Author>(PARTICIPANTS)
            viewmodel.participants = participantsList!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        adapter = CreateGroupParticipantsAdapter(viewmodel.participants,this)
        binding.rvParticipants.layoutManager = GridLayoutManager(this,4)
        binding.rvParticipants.adapter = adapter

        // Set once in onCreate: the participants string, a space, then the list size, e.g. a list
        // of 3 gives that label followed by " 3".
        val participantsCount = viewmodel.participants.size
        binding.tvParticipantsCount.text = getString(R.string.participants) + " " + participantsCount



        // Any upload response, success or failure, closes the popup opened on the upload path of
        // the done button.
        viewmodel.mUploadRequestResponse.observe(this, Observer {
            popup.dismissPopupLoading()
        })
        binding.fabDone.setOnClickListener(){
            buttonOneClick(it)
            // Checks run in order: an empty group name marks the field with an error before
            // participants are checked, and the presence of uploadItem only picks the path once
            // both checks pass.
            if(viewmodel.groupName.value.isNullOrEmpty()){
                binding.etGroupName.error = getString(R.string.enter_valid_data)
            }else if(viewmodel.participants.isNullOrEmpty()){
                AlertUtils.simpleAlert(this,getString(R.string.please_select_at_least_one_participants))
            }else if(viewmodel.uploadItem!=null){
                    buttonOneClick(it)
                    popup.popupLoading(binding.root)
                    viewmodel.uploadRequest()
            }else{
                    buttonOneClick(it)
                    // No avatar was chosen, so the group is created without one.
                    viewmodel.createGroup(null)
            }


        }
        binding.viewProfile.setOnClickListener(){
            buttonOneClick(it)
            setProfilePic()
        }




        // Null responses are ignored; a failed status with code "180" gets the group-limit alert,
        // and any other failure shows the server's message.
        viewmodel.mGroupCreateResponse.observe(this, Observer { response ->

            if(response!=null){
                if(response.getStatus()){
                    val realm = Realm.getDefaultInstance()
                    var roomIntent: Intent? = null
                    // The lookup runs on Realm's background thread and only fills the captured
                    // roomIntent; the activity is started later in OnSuccess.
                    realm.executeTransactionAsync(Realm.Transaction {
                        // Matches a ChatRoom whose identity equals the returned room hash and
                        // whose type is 2; the first match wins.
                        val chatRoom = it.where(ChatRoom::class.java).equalTo("identity",response.getData()!!.getRoomHash()!!).equalTo("type",2).findFirst()
                        chatRoom?.let {

                            /*
                                user is moved to the chatroom page only if the chatroom is already stored in realm
                             */

                            val intent = Intent(this, ChatRoomActivity::class.java)
                            intent.putExtra("extra_chatroom", chatRoom.localRoomId)
                            // roomIntent stays null when no room matches, so OnSuccess does
                            // nothing and the user stays on this screen.
                            roomIntent = intent
                        }
                    }, Realm.Transaction.OnSuccess {
                        // The Realm instance opened above is closed in both the success and the
                        // error callback, so it is released either way.
                        realm.close()
                        roomIntent?.let { intent ->
                            startActivity(intent)
                            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                            // Finishing here means pressing back in the chat room does not return
                            // to this form.
                            finish()
                        }
                    }, Realm.Transaction.OnError {
                        realm.close()
                    })
                }else if(response.getCode() == "180"){
                    AlertUtils.simpleAlert(this, getString(R.string.group_user_limit_reached_already))
                }else{
                    AlertUtils.simpleAlert(this,response.getResponseMessage())
                }
            }
        })


        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

    }

    /**
     * Asks Dexter for camera and read-storage permissions. A composite listener both launches the
     * media picker and shows a snackbar with a settings button when a permission is denied.
     */
    fun setProfilePic(){
        val builder = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
            binding.rootLayout, "Camera and audio access is needed to take pictures of your dog"
        )
            .withOpenSettingsButton("settings").build()
        val multiplePermissionsListener: MultiplePermissionsListener = object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {

                if (report != null) {
                    // The picker opens only when the report lists no denied permissions, i.e. both
                    // were granted.
                    if(report.getDeniedPermissionResponses()!=null && report.getDeniedPermissionResponses().size==0){
                        // Lets the user pick an image or take a photo, cropped to a circle and
                        // converted to a file before reaching subscribe.
                        RxMediaPicker.builder(this@CreateGroupActivity)
                            .pick(Purpose.Pick.IMAGE)
                            .take(Purpose.Take.PHOTO)
                            .crop(CropArea.circle())
                            .build().compose(UriTransformer.file(this@CreateGroupActivity)).subscribe {
                                Glide.with(this@CreateGroupActivity)
                                    .asBitmap()
                                    .load(it)
                                    .into(binding.ivAvatar)
                                // Setting uploadItem switches the done button to the upload path.
                                viewmodel.uploadItem = it
                            }
                    }
                }

            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>?,
                token: PermissionToken?
            ) {
                // Continuing the request lets the permission dialog appear again instead of
                // leaving the request pending.
                token?.continuePermissionRequest()
            }

        }
        val compositeMultiplePermissionsListener = CompositeMultiplePermissionsListener(multiplePermissionsListener, builder)

        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(compositeMultiplePermissionsListener)
            .withErrorListener { dexterError ->

            }
            .check()

    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the viewmodel receives EventBus events only
        // while the screen is visible.
        EventBus.getDefault().register(viewmodel)
    }
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(viewmodel)
    }
}
