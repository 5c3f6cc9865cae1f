/*
 * Shows the profile screen of one author, starting from the string extra stored under
 * AUTHOUR_LOCAL_ID, which is handed to the view model's init before any observer is registered.
 * Buttons for mute, block, suspend and clear chat forward to the view model, most of them after a
 * confirmation dialog. The screen is redrawn from two live values: mAuthour fills the profile,
 * media strip, common groups and moderation buttons, and mChatRoom sets the mute switch. Each
 * author update runs fresh Realm queries, so both lists are rebuilt every time that value changes.
 */
package com.garnotor.chat.home.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.garnotor.chat.R
import com.garnotor.chat.Utils.AlertListener
import com.garnotor.chat.Utils.AlertUtils
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityAuthourInforBinding
import com.garnotor.chat.home.adapter.AuthourInfoCommonGroupAdapter
import com.garnotor.chat.home.adapter.GroupInfoMediaListAdapter
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.model.Message
import com.garnotor.chat.home.vm.ActivityAuthourInfoViewmodel
import io.realm.Case

/**
 * Intent extra key read in onCreate; callers opening this screen put their id string under it.
 */
const val AUTHOUR_LOCAL_ID ="chat_room_id"

class AuthourInforActivity : BaseActivity() {

    lateinit var binding: ActivityAuthourInforBinding
    lateinit var viewmodel: ActivityAuthourInfoViewmodel
    lateinit var commonGroupAdapter: AuthourInfoCommonGroupAdapter
    lateinit var mediaAdapter: GroupInfoMediaListAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authour_infor)
        viewmodel = ViewModelProviders.of(this).get(ActivityAuthourInfoViewmodel::class.java)
        // getStringExtra yields null when the extra is missing, and that null goes to init
        // unchanged.
        val localRoomID = intent.getStringExtra(AUTHOUR_LOCAL_ID)
        viewmodel.init(localRoomID)

        // Returning true consumes every touch, so the switch never flips itself. Only ACTION_UP
        // calls the view model, and the checked state changes only when the mChatRoom observer
        // below sets it.
        binding.swMuteNotification.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Because the touch is consumed, isChecked still holds the state from before this
                // tap: a checked (muted) switch unmutes, an unchecked one mutes.
                if (binding.swMuteNotification.isChecked) {
                    viewmodel.unMuteNotification()
                } else {
                    viewmodel.muteNotification()
                }
            }
            return@setOnTouchListener true
        }
        // Opens media for the private room (type 1) whose opponent is the current author. If no
        // such room exists, the click does nothing.
        binding.lyMediaDocMenu.setOnClickListener {
            // type 1: private chat room with this author
            val chatRoom =
                viewmodel.realm.where(ChatRoom::class.java).equalTo("type", 1)
                    .equalTo("privateOpponent.localAuthorId", viewmodel.mAuthour.value!!.localAuthorId)
                    .findFirst()
            if(chatRoom != null) {
                val intent = Intent(this, ChatMediaActivity::class.java)
                intent.putExtra("chatroomIdentity", chatRoom.identity)
                startActivity(intent)
                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
            }
        }

        // The strip scrolls horizontally; its adapter is attached only once the author observer
        // has media to show.
        binding.rvMedia.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Block, unblock, suspend and unsuspend each ask for confirmation; cancel does nothing.
        // The author observer shows only one button of each pair.
        binding.blockUser.setOnClickListener {
            val msg = getString(R.string.are_you_sure_want_to_block)
            AlertUtils.simpleAlert(this, msg, object : AlertListener {
                override fun onCancelClicked() {}
                override fun onOkClicked() {
                    viewmodel.block()
                }
            })
        }

        binding.unblockUser.setOnClickListener {
            val msg = getString(R.string.are_you_sure_want_to_unblock)
            AlertUtils.simpleAlert(this, msg, object : AlertListener {
                override fun onCancelClicked() {}
                override fun onOkClicked() {
                    viewmodel.unblock()
                }
            })
        }

        binding.llClearChat.setOnClickListener {
            val msg = getString(R.string.clear_chat_title)
            val clearTxt = getString(R.string.clear_chat_button)
            val cancle = getString(R.string.cancel)
            // Uses the overload with custom confirm and cancel labels instead of the default ones.
            AlertUtils.simpleAlert(this, msg, clearTxt, cancle, object : AlertListener {
                override fun onCancelClicked() {}
                override fun onOkClicked() {
                    viewmodel.clearChatHistory()
                }
            })
        }

        binding.suspendUser.setOnClickListener {
            val msg = getString(R.string.are_you_sure_want_to_suspend)
            AlertUtils.simpleAlert(this, msg, object : AlertListener {
                override fun onCancelClicked() {}
                override fun onOkClicked() {
                    viewmodel.suspend()
                }
            })
        }
        binding.unsuspendUser.setOnClickListener {
            val msg = getString(R.string.are_you_sure_want_to_unsuspend)
            AlertUtils.simpleAlert(this, msg, object : AlertListener {
                override fun onCancelClicked() {}
                override fun onOkClicked() {
                    viewmodel.unSuspend()
                }
            })
        }

        // The adapter starts without data; listOfGroup is assigned in the author observer.
        commonGroupAdapter = AuthourInfoCommonGroupAdapter(this)
        binding.rvCommonGroups.layoutManager = LinearLayoutManager(this)
        binding.rvCommonGroups.adapter = commonGroupAdapter

        viewmodel.mAuthour.observe(this, Observer { author ->
            if (author != null) {
                // A single space replaces a null or empty name.
                binding.tvNickName.text =
                    if (author.authourName.isNullOrEmpty()) " " else author.authourName
                binding.tvMemberId.text = author.memberId.toString()
                // Glide shows the private avatar drawable if loading the URI fails, and the same
                // drawable is set directly when there is no URI.
                if (!author.authorAvatarUri.isNullOrEmpty()) {
                    Glide.with(applicationContext).load(Uri.parse(author.authorAvatarUri))
                        .error(R.drawable.ic_avatar_private).into(binding.ivAvatar)
                } else {
                    binding.ivAvatar.setImageResource(R.drawable.ic_avatar_private)
                }
                binding.tvNickName.text =
                    if (author.authourName.isNullOrEmpty()) " " else author.authourName
                // Media query: messages in the private room of mLocalAuthorId that have a fileUri
                // and a fileType of image, video or docs, capped at 20. beginGroup/endGroup keep
                // the three ORs together so they combine with AND with the other conditions; for
                // example, a message with fileType "audio" or a null fileUri is left out.
                viewmodel.realm.executeTransaction { realm ->
                    val mediaList = realm.copyToRealm(
                        realm.where(Message::class.java)
                            .equalTo(
                                "chatRoom.privateOpponent.localAuthorId",
                                viewmodel.mLocalAuthorId
                            )
                            .isNotNull("fileUri").beginGroup()
                            .equalTo("fileType", "image")
                            .or()
                            .equalTo("fileType", "video")
                            .or()
                            .equalTo("fileType", "docs")
                            .endGroup()
                            .limit(20)
                            .findAll()
                    )

                    // Visibility and adapter changes are posted to the UI thread. A non-empty
                    // result shows the list and the more link and hides the empty label. An empty
                    // result does the reverse. A new adapter is built on every update.
                    runOnUiThread {
                        if (mediaList.size > 0) {
                            binding.tvMoreMedia.visibility = View.VISIBLE
                            binding.tvNoMediaAvailable.visibility = View.GONE
                            binding.rvMedia.visibility = View.VISIBLE
                            mediaAdapter = GroupInfoMediaListAdapter(this, mediaList)
                            binding.rvMedia.adapter = mediaAdapter
                        } else {
                            binding.tvMoreMedia.visibility = View.GONE
                            binding.tvNoMediaAvailable.visibility = View.VISIBLE
                            binding.rvMedia.visibility = View.GONE
                        }
                    }

                    // type 2: group chat rooms that include this author
                    val chatRoomList =
                        realm.where(ChatRoom::class.java).equalTo(
                            "type",
                            2
                        )
                            .equalTo(
                                "userList.authorPhoneNum",
                                viewmodel.mAuthour.value!!.authorPhoneNum,
                                Case.INSENSITIVE
                            ).findAll()
                    realm.copyToRealm(chatRoomList)

                    val adapterList = arrayListOf<ChatRoom>()
                    // For example, 3 matching rooms fill the num_of_groups_in_common string with 3
                    // and show the section. With no rooms the whole section is hidden.
                    if (chatRoomList.isNotEmpty()) {
                        binding.lyCommonGroups.visibility = View.VISIBLE
                        binding.tvNumOfCommonGroup.text =
                            String.format(
                                getString(R.string.num_of_groups_in_common),
                                chatRoomList.size
                            )
                        adapterList.addAll(chatRoomList)
                    } else {
                        binding.lyCommonGroups.visibility = View.GONE
                    }
                    // Assigned even when empty, so groups from an earlier author update are
                    // cleared.
                    commonGroupAdapter.listOfGroup = adapterList
                    commonGroupAdapter.notifyDataSetChanged()
                }

                // A userLevel of 1 hides all four moderation buttons. For any other level, one
                // button of each pair is visible, chosen by the blocked and suspended flags.
                if (author.userLevel == 1) {
                    binding.unblockUser.visibility = View.GONE
                    binding.blockUser.visibility = View.GONE
                    binding.unsuspendUser.visibility = View.GONE
                    binding.suspendUser.visibility = View.GONE
                } else {
                    // Blocked shows unblock, otherwise block.
                    if (author.isUserBlocked) {
                        binding.unblockUser.visibility = View.VISIBLE
                        binding.blockUser.visibility = View.GONE
                    } else {
                        binding.unblockUser.visibility = View.GONE
                        binding.blockUser.visibility = View.VISIBLE
                    }

                    // Suspended shows unsuspend, otherwise suspend.
                    if (author.isSuspended) {
                        binding.unsuspendUser.visibility = View.VISIBLE
                        binding.suspendUser.visibility = View.GONE
                    } else {
                        binding.unsuspendUser.visibility = View.GONE
                        binding.suspendUser.visibility = View.VISIBLE
                    }
                }
            }
        })

        // This observer only drives the mute switch; it is the only place the switch's checked
        // state is set.
        viewmodel.mChatRoom.observe(this, Observer { chatRoom ->
            if (chatRoom != null) {
                binding.swMuteNotification.isChecked = chatRoom.isMuteNotification
            }
        })
    }
}
