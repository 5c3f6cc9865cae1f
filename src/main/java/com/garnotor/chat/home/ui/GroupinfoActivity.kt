/*
 * Shows and edits one chat group's details, driven by the chat room that GroupInfoViewmodel
 * publishes for the room id passed in the launch intent. Each emission of that room rebuilds the
 * participant list, header texts, mute switch, creator line, avatar and a strip of up to 20 image
 * messages. It then picks one of four role layouts from the current user's Author record. The
 * layouts enable or disable name editing, avatar changes, adding participants and group deletion.
 * User actions go back to the viewmodel, except the group name, which is also written straight
 * into Realm. Other screens are opened with the room id, and the selected participants come back
 * through onActivityResult.
 */
package com.garnotor.chat.home.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.garnotor.chat.Utils.AlertListener
import com.garnotor.chat.Utils.AlertUtils
import com.garnotor.chat.Utils.TextUtils
import com.garnotor.chat.Utils.TimeUtils
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityGroupinfoBinding
import com.garnotor.chat.home.adapter.GroupInfoMediaListAdapter
import com.garnotor.chat.home.adapter.GroupInfoParticipantAdapter
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.model.Message
import com.garnotor.chat.home.vm.GroupInfoViewmodel
import com.garnotor.chat.profile.ui.EditValueDialougFragment
import com.garnotor.chat.userChat.ui.ChatRoomActivity

import iam.thevoid.mediapicker.cropper.CropArea
import iam.thevoid.mediapicker.rxmediapicker.Purpose
import iam.thevoid.mediapicker.rxmediapicker.RxMediaPicker
import iam.thevoid.mediapicker.rxmediapicker.UriTransformer

import io.realm.Realm

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

/**
 * Hosts the group info screen; the viewmodel also receives EventBus events while this activity is
 * started.
 */
class GroupinfoActivity : BaseActivity() {
    lateinit var binding: ActivityGroupinfoBinding
    lateinit var viewmodel: GroupInfoViewmodel
    lateinit var participantAdapter: GroupInfoParticipantAdapter
    lateinit var mediaAdapter: GroupInfoMediaListAdapter
    /**
     * The four click listeners are built once in onCreate and attached or detached by the role
     * methods below, so each role switch reuses the same instances.
     */
    lateinit var addUserClickListener: View.OnClickListener
    lateinit var groupNameClickListener: View.OnClickListener
    lateinit var groupDescriptionClickListener: View.OnClickListener
    lateinit var profileClickListener: View.OnClickListener

    /**
     * The room observer is registered before groupNameClickListener and profileClickListener are
     * assigned. This works because LiveData only delivers values once the activity is started,
     * which is after onCreate has finished.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityGroupinfoBinding>(this, R.layout.activity_groupinfo)
        viewmodel = ViewModelProviders.of(this).get(GroupInfoViewmodel::class.java)
        binding.viewmodel = viewmodel
        binding.lifecycleOwner = this
        participantAdapter = GroupInfoParticipantAdapter(this)
        // Returning true consumes the touch, so the switch never toggles itself. isChecked still
        // holds the state from before the tap: checked calls unmute and unchecked calls mute. The
        // visible state changes only when the room observer copies isMuteNotification back into
        // the switch.
        binding.swMuteNotification.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                if (binding.swMuteNotification.isChecked){
                    viewmodel.unMuteNotification()
                }else{
                    viewmodel.muteNotification()
                }
            }
            true
        }

        // Taps on your own entry do nothing. Another participant's settings screen opens when that
        // participant is in tier1List or tier2List, or otherwise when you are. A plain member
        // tapping a plain member gets nothing.
        participantAdapter.listener = (object :GroupInfoParticipantAdapter.ParticipantAdapterListener{
            override fun onSelectUser(view: View, author: Author) {
                if ((SharedPrefs.countryCode + SharedPrefs.phoneNum) != author.authorPhoneNum) {
                    val chatRoom = viewmodel.realm.where(ChatRoom::class.java)
                        .equalTo("localRoomId", viewmodel.mLocalRoomId).findFirst()!!
                    val me = viewmodel.realm.where(Author::class.java)
                        .equalTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
                        .findFirst()
                    if (chatRoom.tier1List.contains(author) || chatRoom.tier2List.contains(author)) {
                        val intent = Intent(
                            this@GroupinfoActivity,
                            GroupInfoParticipantSettingsActivity::class.java
                        )
                        // Both branches send the same extras: the room's localRoomId as
                        // "group_detail" and the tapped Author as a Serializable wrapped in a
                        // Bundle under "selected_authour".
                        intent.putExtra("group_detail", viewmodel.mChatRoom.value!!.localRoomId)
                        val bundle = Bundle()
                        bundle.putSerializable("selected_authour", author)
                        intent.putExtra("selected_authour", bundle)
                        startActivity(intent)
                        overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                    }else if (chatRoom.tier1List.contains(me) || chatRoom.tier2List.contains(me)) {
                        val intent = Intent(
                            this@GroupinfoActivity,
                            GroupInfoParticipantSettingsActivity::class.java
                        )
                        intent.putExtra("group_detail", viewmodel.mChatRoom.value!!.localRoomId)
                        val bundle = Bundle()
                        bundle.putSerializable("selected_authour", author)
                        intent.putExtra("selected_authour", bundle)
                        startActivity(intent)
                        overridePendingTransition(R.anim.fade_in, R.anim.no_anim)

                    }
                }

            }

        })

        binding.rvParticipants.layoutManager = LinearLayoutManager(this)
        binding.rvParticipants.adapter = participantAdapter

        // The room id defaults to 0 when the launching intent does not carry "chat_room_id".
        val localRoomId = intent.getLongExtra("chat_room_id", 0)
        viewmodel.init(localRoomId)
        // Runs again for every room emission, so everything below must stay idempotent: the list
        // is cleared first and the visibility of views is set in both branches.
        viewmodel.mChatRoom.observe(this, Observer {
            if (it != null && it.isValid) {
                participantAdapter.mChatRoom = it
                // The list is rebuilt as tier1List, then tier2List, then userList, each segment
                // sorted by authourName. An Author already placed in an earlier segment is
                // skipped. Example: tier1 [A], tier2 [A, B] and users [C, B, A] give [A, B, C].
                participantAdapter.mUserList.clear()
                participantAdapter.mUserList.addAll(it.tier1List.filterNot {
                    participantAdapter.mUserList.contains(it)
                }.sortedBy {
                    it.authourName
                })
                participantAdapter.mUserList.addAll(it.tier2List.filterNot {
                    participantAdapter.mUserList.contains(it)
                }.sortedBy {
                    it.authourName
                })
                participantAdapter.mUserList.addAll(it.userList.filterNot {
                    participantAdapter.mUserList.contains(it)
                }.sortedBy {
                    it.authourName
                })
                // mMe is looked up by the same country code plus phone number key that
                // onSelectUser uses to recognise the current user.
                participantAdapter.mMe = viewmodel.realm.where(Author::class.java)
                    .equalTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
                    .findFirst()
                participantAdapter.notifyDataSetChanged()
                // The stored room name goes through TextUtils.getDecodedText before display; a
                // null name leaves both text views empty.
                binding.tvChatRoomName.text = it.roomName?.let { roomName -> TextUtils.getDecodedText(roomName) }
                binding.groupName.text = it.roomName?.let { roomName -> TextUtils.getDecodedText(roomName) }
                binding.swMuteNotification.isChecked = it.isMuteNotification
                val timeStamp = it.created
                val creator = it.creator
                // The creator is shown as the localized "you" string when the phone number matches
                // ours, else as authourName, else as "+" followed by the stored phone number. A
                // null creator gives a null name.
                val name : String? =
                    if (creator != null) {
                        if (creator.authorPhoneNum.equals(SharedPrefs.countryCode + SharedPrefs.phoneNum)){
                            getString(R.string.you)
                        }else{
                            if (!creator.authourName.isNullOrEmpty()){
                                creator.authourName!!
                            }else{
                                "+" + creator.authorPhoneNum
                            }
                        }
                    }else{
                        null
                    }
                // The created-by line is only written when both the name and the creation
                // timestamp exist; otherwise the view keeps whatever text it had.
                if (name != null && timeStamp != null) {
                    binding.tvCreatedBy.setText(getString(R.string.group_created_by) + " " + name + " " + getString(R.string.created_on) + " " + TimeUtils.convertTimeStampToDate(timeStamp))
                }

                // The query runs on Realm's background thread, and copyFromRealm detaches up to 20
                // image messages with a fileUri so they can be handed to the UI thread. It filters
                // on the intent's localRoomId, not on the emitted room's id.
                viewmodel.realm.executeTransactionAsync { rlm ->
                    val mResultList = rlm.copyFromRealm(
                        rlm.where(Message::class.java)
                            .equalTo("chatRoom.localRoomId", localRoomId)
                            .isNotNull("fileUri")
                            .equalTo("fileType", "image")
                            .limit(20)
                            .findAll()
                    )
                    // The views are touched only inside runOnUiThread, because the transaction
                    // block does not run on the main thread.
                    runOnUiThread {
                        // With at least one image, the strip and the "more media" link are shown
                        // and a fresh adapter is created on every emission. With none, only the
                        // "no media" text is visible.
                        if (mResultList.size > 0) {
                            binding.tvMoreMedia.visibility = View.VISIBLE
                            binding.tvNoMediaAvailable.visibility = View.GONE
                            binding.rvMedia.visibility = View.VISIBLE
                            mediaAdapter = GroupInfoMediaListAdapter(this, mResultList)
                            binding.rvMedia.adapter = mediaAdapter
                        } else {
                            binding.tvMoreMedia.visibility = View.GONE
                            binding.tvNoMediaAvailable.visibility = View.VISIBLE
                            binding.rvMedia.visibility = View.GONE
                        }
                    }
                }

                // Glide is given the application context, so the load is not tied to this
                // activity's lifecycle. A failed load falls back to the same default group avatar
                // used when no path is stored.
                if (!it.profilePathUri.isNullOrEmpty()) {
                    Glide.with(this.applicationContext).load(Uri.parse(it.profilePathUri))
                        .error(R.drawable.ic_group_avatar_green)
                        .into(binding.ivAvatar)
                } else {
                    binding.ivAvatar.setImageResource(R.drawable.ic_group_avatar_green)
                }
                // The count covers userList only, not the tier lists.
                binding.tvParticipantsCount.text =
                    getString(R.string.participants) + " : " + it.userList.size

                binding.llSearchParticipants.visibility = View.VISIBLE

                // Being in userList decides between a role layout and the out-of-group layout,
                // which is the only one that shows the delete option.
                if (it.userList.contains(viewmodel.getMe())) {
                    binding.exitGroup.visibility = View.GONE
                    binding.deleteGroup.visibility = View.GONE
                    val amI = viewmodel.getMe()!!
                    // userLevel 1 gives the tier 1 host layout. Level 0 gives the tier 2 host
                    // layout only when you are also in tier2List. Every other value gives the
                    // member layout.
                    when (amI.userLevel) {
                        0 -> {
                            if (viewmodel.mChatRoom.value!!.tier2List.contains(amI)) {
                                updateIamTire2Host()
                            } else {
                                updateIamMember()
                            }
                        }

                        1 -> {
                            updateIamTire1Host()
                        }
                        else -> {
                            updateIamMember()
                        }
                    }

                } else {
                    setAmOutOfGroup()
                }
            }
        })

        // The media screen is keyed by the room's identity, not by its localRoomId.
        binding.lyMediaDocMenu.setOnClickListener {
            val intent = Intent(this, ChatMediaActivity::class.java)
            intent.putExtra("chatroomIdentity", viewmodel.mChatRoom.value!!.identity)
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        }

        binding.deleteGroup.setOnClickListener {
            viewmodel.deleteGroup()
        }


        binding.ivBack.setOnClickListener { onBackPressed() }

        // Clearing history only happens after the user confirms in the alert; cancel leaves
        // everything untouched.
        binding.llClearChat.setOnClickListener {
            AlertUtils.simpleAlert(
                this,
                getString(R.string.clear_chat_title),
                getString(R.string.clear_chat_button),
                getString(R.string.cancel),
                object :
                    AlertListener {
                    override fun onOkClicked() {
                        viewmodel.clearChatHistory()
                    }

                    override fun onCancelClicked() {
                        // Nothing to be done
                    }

                })
        }

        binding.exitGroup.setOnClickListener {
        }

        // Single-user add results: code "134" shows the not-available alert filled with
        // callBackPhoneNum, and "180" shows the user limit alert. Any other code shows nothing.
        viewmodel.mGroupAddUserResponse.observe(this, Observer {
            when (it.code) {
                "134" -> {
                    AlertUtils.simpleAlert(
                        this@GroupinfoActivity,
                        String.format(
                            getString(R.string.user_not_available_ai_chat),
                            it.callBackPhoneNum
                        )
                    )
                }
                "180" -> {
                    AlertUtils.simpleAlert(
                        this@GroupinfoActivity,
                        getString(R.string.group_user_limit_reached_already)
                    )
                }
            }
        })

        // The bulk add result reacts only to code "180", with the same user limit alert.
        viewmodel.mGroupAddUsersResponse.observe(this, Observer {
            when (it.code) {
                "180" -> {
                    AlertUtils.simpleAlert(
                        this@GroupinfoActivity,
                        getString(R.string.group_user_limit_reached_already)
                    )
                }
            }
        })

        viewmodel.mGroupLeftresponse.observe(this, Observer {
            if (it?.status == true) {
            }
        })

        // Opens the edit dialog prefilled with the decoded current name; the dialog instance is
        // created fresh on every click.
        groupNameClickListener = View.OnClickListener {
            EditValueDialougFragment.newInstance(
                getString(R.string.hint_enter_group_name),
                viewmodel.mChatRoom.value?.roomName?.let { roomName -> TextUtils.getDecodedText(roomName) }, object :
                    EditValueDialougFragment.EditValueListener {
                    override fun saveValue(newValue: String) {
                        // An empty name is ignored, so nothing is written to Realm or sent to the
                        // viewmodel.
                        if (newValue.isEmpty())
                            return
                        // The synchronous transaction finds the room by identity and writes the
                        // new name locally. viewmodel.saveGroupNameName is then called from inside
                        // the same transaction block.
                        val realm: Realm = Realm.getDefaultInstance()
                        realm.executeTransaction(Realm.Transaction { realm ->
                            val chatRoom =
                                realm.where(ChatRoom::class.java)
                                    .equalTo("identity", viewmodel.mChatRoom.value!!.identity)
                                    .findFirst()!!
                            chatRoom.roomName = newValue
                            realm.insertOrUpdate(chatRoom)
                            realm.copyToRealmOrUpdate(chatRoom)
                            viewmodel.saveGroupNameName(newValue)
                        })
                    }
                }, 50, true, true
            ).show(
                supportFragmentManager,
                "sd"
            )
        }

        // Unlike the name, the description has no empty check and is not written to Realm here;
        // every value goes straight to viewmodel.saveDescriptionName.
        groupDescriptionClickListener = View.OnClickListener {
            EditValueDialougFragment.newInstance(
                getString(R.string.hint_enter_group_description),
                viewmodel.mChatRoom.value?.groupDescription, object :
                    EditValueDialougFragment.EditValueListener {
                    override fun saveValue(newValue: String) {
                        viewmodel.saveDescriptionName(newValue)
                    }
                }, 150
            ).show(
                supportFragmentManager,
                "sd"
            )
        }

        // buttonOneClick runs before the permission check and picker in setProfilePic.
        profileClickListener = View.OnClickListener {
            buttonOneClick(it)
            setProfilePic()
        }

        // After a successful delete, DashboardActivity is started with CLEAR_TASK plus NEW_TASK.
        // This removes this screen and everything beneath it, so Back cannot return to the deleted
        // group.
        viewmodel.mGroupDeleteResponse.observe(this, Observer {
            if (it.status) {
                val intent = Intent(this, DashboardActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
            }
        })

        binding.rvMedia.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // The search and add screens both receive the room's localRoomId under "chat_room_id", the
        // key this screen reads in onCreate.
        binding.llSearchParticipants.setOnClickListener {
            val intent = Intent(this, GroupInfoParticipantSearchActivity::class.java)
            intent.putExtra("chat_room_id", viewmodel.mChatRoom.value!!.localRoomId)
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        }

        // Reachable only in the tier 1 host layout, the only one that makes llNewContact visible.
        binding.llNewContact.setOnClickListener {
            val selectParticipantActivity =
                Intent(this, AddParticipantSelectActivity::class.java)
            selectParticipantActivity.putExtra("chat_room_id", viewmodel.mChatRoom.value!!.localRoomId)
            // The request code REQ_ADD_PARTICIPANT must match the check in onActivityResult.
            startActivityForResult(selectParticipantActivity, REQ_ADD_PARTICIPANT)
        }
    }

    /**
     * Asks for camera and storage access, then runs the image picker. The chosen, circle-cropped
     * image is handed to the viewmodel for upload.
     */
    fun setProfilePic() {

        // Shows a snackbar with a settings button when any requested permission is denied.
        val snackbarMultiplePermissionsListener =
            SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
                binding.rootLayout,
                "Camera and audio access is needed to take pictures of your dog"
            )
                .withOpenSettingsButton("settings")
                .build()

        val dialogMultiplePermissionsListener = object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                // The picker only starts when the report lists zero denied permissions. A partial
                // grant leaves only the snackbar to react.
                if (report != null && report.deniedPermissionResponses != null && report.deniedPermissionResponses.size == 0) {
                    // The user may pick from the gallery or take a photo. The result is cropped to
                    // a circle and turned into a file Uri before subscribe sees it.
                    var rxPaparazzo = RxMediaPicker.builder(this@GroupinfoActivity).pick(Purpose.Pick.IMAGE)
                        .take(Purpose.Take.PHOTO)
                        .crop(CropArea.circle())
                        .build().compose(UriTransformer.file(this@GroupinfoActivity))
                    // The Uri is stored in viewmodel.uploadItem before uploadRequest is called,
                    // because the request reads the item from the viewmodel rather than from a
                    // parameter.
                    rxPaparazzo.subscribe({
                        viewmodel.uploadItem = it
                        viewmodel.uploadRequest("my_profile_pic")
                    }, {
                        // Picker and crop errors are ignored
                    })
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: List<PermissionRequest>?,
                token: PermissionToken?
            ) {
                // The request continues at once, without showing any rationale first.
                if (token != null) {
                    token.continuePermissionRequest()
                }
            }
        }

        // Both listeners receive the same report: the first one decides whether to pick, the
        // second one handles denials.
        val multiplePermissionsListener =
            CompositeMultiplePermissionsListener(
                dialogMultiplePermissionsListener,
                snackbarMultiplePermissionsListener
            )
        //Composite Permission request(SnackBar As well as Settings Popup)
        Dexter.withActivity(this)
            .withPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
            .withListener(multiplePermissionsListener)
            .withErrorListener {
                // Permission request errors are ignored
            }.check()
    }

    /**
     * Only the add-participant request with RESULT_OK is handled; canceled results and other
     * request codes are dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_ADD_PARTICIPANT && resultCode == Activity.RESULT_OK) {
            // The extra is cast to a non-null ArrayList<Author>, so a missing intent or extra
            // throws here instead of adding an empty list.
            viewmodel.addParticipants(data?.getSerializableExtra("participants_to_add") as ArrayList<Author>)
        }
    }

    /**
     * Registering in onStart and unregistering in onStop keeps every EventBus register matched by
     * exactly one unregister. The viewmodel only gets events while the screen is visible.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(viewmodel)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(viewmodel)
    }

    /**
     * With all three role flags false, every edit entry point is removed, and delete is the only
     * action left shown.
     */
    fun setAmOutOfGroup() {
        viewmodel.isAmMember = false
        viewmodel.isAmT1Host = false
        viewmodel.isAmT2Host = false

        // Each role method sets every one of the same views and flags, so switching roles on a
        // later emission leaves nothing over from the previous role.
        binding.ivAvatar.setOnClickListener(null)
        binding.changeAvatar.visibility = View.GONE
        binding.changeAvatar.setOnClickListener(null)
        // Resource 0 clears the edit icon next to the group name.
        binding.groupNameOpt.setImageResource(0)
        binding.llGroupName.setOnClickListener(null)
        binding.llNewContact.visibility = View.GONE
        binding.deleteGroup.visibility = View.VISIBLE
        binding.exitGroup.visibility = View.GONE
    }

    // Member gets no edit options
    private fun updateIamMember() {
        viewmodel.isAmMember = true
        viewmodel.isAmT1Host = false
        viewmodel.isAmT2Host = false

        binding.ivAvatar.setOnClickListener(null)
        binding.changeAvatar.visibility = View.GONE
        binding.changeAvatar.setOnClickListener(null)
        binding.groupNameOpt.setImageResource(0)
        binding.llGroupName.setOnClickListener(null)
        binding.llNewContact.visibility = View.GONE
        binding.deleteGroup.visibility = View.GONE
        binding.exitGroup.visibility = View.GONE
    }

    // Tier 2 Host can set group Name and ChangeProfile Pic
    private fun updateIamTire2Host() {
        // Tier 2 hosts get the same edit listeners as tier 1 hosts but not the add-participant
        // row.
        viewmodel.isAmMember = false
        viewmodel.isAmT1Host = false
        viewmodel.isAmT2Host = true
        binding.ivAvatar.setOnClickListener(null)
        binding.changeAvatar.visibility = View.VISIBLE
        binding.changeAvatar.setOnClickListener(profileClickListener)
        binding.groupNameOpt.setImageResource(R.drawable.ic_edit)
        binding.llGroupName.setOnClickListener(groupNameClickListener)
        binding.llNewContact.visibility = View.GONE
        binding.deleteGroup.visibility = View.GONE
        binding.exitGroup.visibility = View.GONE
    }

    // 1st Tier host can do add contact, change group name and profile pic
    private fun updateIamTire1Host() {
        // Exactly one of the three viewmodel role flags is true in each host or member layout.
        viewmodel.isAmMember = false
        viewmodel.isAmT1Host = true
        viewmodel.isAmT2Host = false
        binding.ivAvatar.setOnClickListener(null)
        binding.changeAvatar.visibility = View.VISIBLE
        binding.changeAvatar.setOnClickListener(profileClickListener)
        binding.groupNameOpt.setImageResource(R.drawable.ic_edit)
        binding.llGroupName.setOnClickListener(groupNameClickListener)
        binding.llNewContact.visibility = View.VISIBLE
        binding.deleteGroup.visibility = View.GONE
        binding.exitGroup.visibility = View.GONE
    }

    /**
     * Builds a per-participant menu dialog. The item lookups happen after show(), because the
     * dialog's views only exist once it has been shown.
     */
    fun optionForParticipant(author: Author) {
        val dialogContent = LayoutInflater.from(this)
            .inflate(R.layout.group_participant_options, null)
        val alertDialog =
            AlertDialog.Builder(this).setView(dialogContent)
                .setTitle("").show()

        // open the chat with the participant
        alertDialog.findViewById<AppCompatTextView>(R.id.menu_message)?.setOnClickListener {
            // Each tap adds a new observer to the LiveData from getchatRoom. Any emission
            // dismisses the dialog, but only a non-null room opens the chat.
            viewmodel.getchatRoom(author.authorPhoneNum!!).observe(this, Observer {
                if (it != null) {
                    val intent =
                        Intent(this, ChatRoomActivity::class.java)
                    intent.putExtra("extra_chatroom", it.localRoomId)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                    // CLEAR_TOP plus finish() means this screen is not left behind the chat it
                    // opens.
                    finish()
                }
                alertDialog.dismiss()
            })
        }

        // make or dismiss as group admin
        alertDialog.findViewById<AppCompatTextView>(R.id.menu_make_as_admin)
            ?.setOnClickListener {
                viewmodel.makeAsAdmin(author)
                alertDialog.dismiss()
            }

        alertDialog.findViewById<AppCompatTextView>(R.id.menu_dissmiss_as_admin)
            ?.setOnClickListener {
                viewmodel.onDissmissAsAdmin(author)
                alertDialog.dismiss()
            }

        alertDialog.findViewById<AppCompatTextView>(R.id.menu_remove_from_group)
            ?.setOnClickListener {
                alertDialog.dismiss()
            }

        // The label uses authourName, or the bare phone number when no name is set.
        alertDialog.findViewById<AppCompatTextView>(R.id.menu_message)?.text =
            getString(R.string.message_to) + if (author.authourName.isNullOrEmpty()) author.authorPhoneNum else author.authourName


        // If current user is group admin
        if (viewmodel.mChatRoom.value!!.userList.contains(viewmodel.getMe()) &&
            viewmodel.mChatRoom.value!!.adminList.contains(viewmodel.getMe())
        ) {
            alertDialog.findViewById<AppCompatTextView>(R.id.menu_remove_from_group)
                ?.visibility = View.VISIBLE
            // Admins see either "dismiss as admin" or "make as admin" for the chosen participant,
            // depending on whether that participant is already in adminList.
            if (viewmodel.mChatRoom.value!!.adminList.contains(author)) {
                alertDialog.findViewById<AppCompatTextView>(R.id.menu_dissmiss_as_admin)
                    ?.visibility = View.VISIBLE
                alertDialog.findViewById<AppCompatTextView>(R.id.menu_make_as_admin)?.visibility =
                    View.GONE
            } else {
                alertDialog.findViewById<AppCompatTextView>(R.id.menu_dissmiss_as_admin)
                    ?.visibility = View.GONE
                alertDialog.findViewById<AppCompatTextView>(R.id.menu_make_as_admin)?.visibility =
                    View.VISIBLE
            }
        } else {
            // Non-admins, or admins no longer in userList, get none of the three management items;
            // only the message item stays.
            alertDialog.findViewById<AppCompatTextView>(R.id.menu_make_as_admin)?.visibility =
                View.GONE
            alertDialog.findViewById<AppCompatTextView>(R.id.menu_dissmiss_as_admin)?.visibility =
                View.GONE
            alertDialog.findViewById<AppCompatTextView>(R.id.menu_remove_from_group)?.visibility =
                View.GONE
        }
    }
}

/**
 * Equals the "chat_room_id" extra key used when opening this screen and the participant screens.
 */
const val CHAT_ROOM_ID = "chat_room_id"
/**
 * Equals the extra key that onActivityResult reads the added participants from.
 */
const val PARTICIPANTS_TO_ADD = "participants_to_add"
/**
 * Request code shared by startActivityForResult and onActivityResult for the participant picker.
 */
const val REQ_ADD_PARTICIPANT = 1231
