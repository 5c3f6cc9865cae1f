/*
 * Shows actions for one group participant: mute, suspend, granting or removing tier 2, removal
 * from the group, and a private message, with only those the viewer's tier allows. The room id
 * comes from the "group_detail" extra and the author from a Serializable in the nested
 * "selected_authour" Bundle, and both go to the view model's init. Observers on mChatRoom and
 * mAuthour set the labels and the muted, suspended and authorizedTire2 flags, and each click
 * handler reads those flags to pick its confirm dialog and view model call, so a click acts
 * correctly only after the observers have run. The room observer and each click handler open their
 * own short-lived Realm, read the room and the current user again, and close it before returning.
 */
package com.garnotor.chat.home.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.Utils.AlertListener
import com.garnotor.chat.Utils.AlertUtils
import com.garnotor.chat.Utils.HashUtils
import com.garnotor.chat.Utils.TextUtils
import com.garnotor.chat.Utils.TimeUtils
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityGroupInfoParticipantSettingsBinding
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.vm.GroupInfoParticipantSettingViewmodel
import com.garnotor.chat.userChat.ui.ChatRoomActivity
import io.realm.Realm
import io.realm.RealmList

class GroupInfoParticipantSettingsActivity : BaseActivity() {
    lateinit var viewmodel:GroupInfoParticipantSettingViewmodel
    lateinit var binding: ActivityGroupInfoParticipantSettingsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_info_participant_settings)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_group_info_participant_settings)
        viewmodel = ViewModelProviders.of(this).get(GroupInfoParticipantSettingViewmodel::class.java)
        // -1 when the extra is missing.
        val localRoomId = intent.getLongExtra("group_detail", -1)
        // Falls back to a new Author() when the bundle or its serialized entry is missing.
        var selectedAuthor = Author()
        var bundle = intent.getBundleExtra("selected_authour")
        if (bundle!=null && bundle.getSerializable("selected_authour")!=null){
            selectedAuthor = bundle.getSerializable("selected_authour") as Author
        }
        // The name is shown after TextUtils.getDecodedText; a null name passes null, which leaves
        // the title empty.
        binding.tvChatRoomName.setText(selectedAuthor.authourName?.let { TextUtils.getDecodedText(it) })
        // Passes the room id and the author's phone number; the mChatRoom and mAuthour observers
        // below act on what init provides.
        viewmodel.init(localRoomId,selectedAuthor.authorPhoneNum!!)
        binding.ivBack.setOnClickListener { onBackPressed() }

        // Runs on each room emission. If the selected author is no longer in the room's userList
        // the screen closes, since there is nothing left to manage.
        viewmodel.mChatRoom.observe(this, Observer<ChatRoom> {
            val realm = Realm.getDefaultInstance()
            var chartoom = realm.where(ChatRoom::class.java)
                .equalTo("localRoomId",viewmodel.mLocalRoomId).findFirst()!!
            var author = realm.where(Author::class.java)
                .equalTo("authorPhoneNum",selectedAuthor.authorPhoneNum).findFirst()
            var me = realm.where(Author::class.java)
                .equalTo("authorPhoneNum",SharedPrefs.countryCode+SharedPrefs.phoneNum).findFirst()
            if (chartoom.userList.contains(author)) {
                // Mute state is checked in the emitted room's mutedList against the view model's
                // author, while membership and tiers come from the fresh query above.
                if (it.mutedList.contains(viewmodel.mAuthour.value)) {
                    binding.ivMenuMute.setImageResource(R.drawable.ic_muted)
                    binding.tvMenuMute.setText(getString(R.string.setting_unmute))
                    viewmodel.muted = true
                } else {
                    binding.ivMenuMute.setImageResource(R.drawable.ic_un_muted)
                    binding.tvMenuMute.setText(getString(R.string.setting_mute))
                    viewmodel.muted = false
                }
                // authorizedTire2 records whether the author is in tier 2, and the tier 2 menu
                // click uses it to choose between granting and removing.
                if (chartoom.tier2List.contains(author)){
                    binding.tvAuthorizeTire2Host.setText(getString(R.string.make_un_authorize_tire2_host))
                    viewmodel.authorizedTire2 = true
                }else{
                    binding.tvAuthorizeTire2Host.setText(getString(R.string.authorize_member_to_tire_2_host))
                    viewmodel.authorizedTire2 = false
                }
                // Tier 1 viewers see all four actions and tier 2 viewers only mute and remove;
                // anyone else sees none. The tier 2 test uses the emitted room and mMe instead of
                // the fresh query.
                if (chartoom.tier1List.contains(me)){
                    binding.lyMenuAuthorizeTire2Host.visibility = View.VISIBLE
                    binding.lyMenuMute.visibility = View.VISIBLE
                    binding.lyMenuSuspend.visibility = View.VISIBLE
                    binding.menuRemoveFromGroup.visibility = View.VISIBLE
                }else if (it.tier2List.contains(viewmodel.mMe.value)){
                    binding.lyMenuAuthorizeTire2Host.visibility = View.GONE
                    binding.lyMenuMute.visibility = View.VISIBLE
                    binding.lyMenuSuspend.visibility = View.GONE
                    binding.menuRemoveFromGroup.visibility = View.VISIBLE
                }else{
                    binding.lyMenuAuthorizeTire2Host.visibility = View.GONE
                    binding.lyMenuMute.visibility = View.GONE
                    binding.lyMenuSuspend.visibility = View.GONE
                    binding.menuRemoveFromGroup.visibility = View.GONE
                }
            } else {
                finish()
            }
            realm.close()
        })
        // Suspension is a flag on the author; a null author leaves the labels and the suspended
        // flag as they were.
        viewmodel.mAuthour.observe(this, Observer<Author>{
            if (it!=null){
                if (it.isSuspended){
                    binding.ivSuspend.setImageResource(R.drawable.ic_unsuspend)
                    binding.tvSuspend.setText(getString(R.string.setting_unsuspend))
                    viewmodel.suspended = true
                }else{
                    binding.ivSuspend.setImageResource(R.drawable.ic_suspend)
                    binding.tvSuspend.setText(getString(R.string.setting_suspend))
                    viewmodel.suspended = false
                }
            }
        })
        // The tier check is repeated on click, so only tier 1 or tier 2 can act. The muted flag
        // set by the room observer picks the dialog, and the view model runs only when OK is
        // pressed.
        binding.lyMenuMute.setOnClickListener {
            val realm = Realm.getDefaultInstance()
            var chartoom = realm.where(ChatRoom::class.java)
                .equalTo("localRoomId",viewmodel.mLocalRoomId).findFirst()!!
            var me = realm.where(Author::class.java)
                .equalTo("authorPhoneNum",SharedPrefs.countryCode+SharedPrefs.phoneNum).findFirst()
            if (chartoom.tier1List.contains(me) || chartoom.tier2List.contains(me)){
                if (viewmodel.muted) {
                    AlertUtils.simpleAlert(this,getString(R.string.are_you_sure_want_to_unmute),object :
                        AlertListener {
                        override fun onOkClicked() {
                            viewmodel.unMuteAuthour()
                        }

                        override fun onCancelClicked() {

                        }
                    })
                }else{
                    AlertUtils.simpleAlert(this,getString(R.string.are_you_sure_want_to_mute),object :
                        AlertListener {
                        override fun onOkClicked() {
                            viewmodel.muteAuthour()
                        }

                        override fun onCancelClicked() {

                        }
                    })
                }
            }
            realm.close()
        }
        // Like the tier 2 menu, suspend is limited to tier 1 viewers, matching the visibility set
        // by the room observer.
        binding.lyMenuSuspend.setOnClickListener {
            val realm = Realm.getDefaultInstance()
            var chartoom = realm.where(ChatRoom::class.java)
                .equalTo("localRoomId",viewmodel.mLocalRoomId).findFirst()!!
            var me = realm.where(Author::class.java)
                .equalTo("authorPhoneNum",SharedPrefs.countryCode+SharedPrefs.phoneNum).findFirst()
            if (chartoom.tier1List.contains(me)){
                if (viewmodel.suspended) {
                    AlertUtils.simpleAlert(this,getString(R.string.are_you_sure_want_to_unsuspend),object :
                        AlertListener {
                        override fun onOkClicked() {
                            viewmodel.unSuspend()
                        }

                        override fun onCancelClicked() {
                        }
                    })
                }else{
                    AlertUtils.simpleAlert(this,getString(R.string.are_you_sure_want_to_suspend),object :
                        AlertListener {
                        override fun onOkClicked() {
                            viewmodel.suspend()
                        }
                        override fun onCancelClicked() {
                        }
                    })
                }
            }
            realm.close()
        }
        binding.lyMenuAuthorizeTire2Host.setOnClickListener {
            val realm = Realm.getDefaultInstance()
            var chartoom = realm.where(ChatRoom::class.java)
                .equalTo("localRoomId",viewmodel.mLocalRoomId).findFirst()!!
            var me = realm.where(Author::class.java)
                .equalTo("authorPhoneNum",SharedPrefs.countryCode+SharedPrefs.phoneNum).findFirst()
            if (chartoom.tier1List.contains(me)){
                if (viewmodel.authorizedTire2) {
                    AlertUtils.simpleAlert(this,getString(R.string.are_you_sure_want_to_un_authorize),object :
                        AlertListener {
                        override fun onOkClicked() {
                            viewmodel.unAuthorizeTire2Host()
                        }

                        override fun onCancelClicked() {
                        }
                    })
                }else{
                    AlertUtils.simpleAlert(this,getString(R.string.are_you_sure_want_to_authorize),object :
                        AlertListener {
                        override fun onOkClicked() {
                            viewmodel.authorizeTire2Host()
                        }
                        override fun onCancelClicked() {
                        }
                    })
                }
            }
            realm.close()
        }
        // After a confirmed removal, the room observer closes this screen once the author is gone
        // from userList.
        binding.menuRemoveFromGroup.setOnClickListener {
            val realm = Realm.getDefaultInstance()
            var chartoom = realm.where(ChatRoom::class.java)
                .equalTo("localRoomId",viewmodel.mLocalRoomId).findFirst()!!
            var me = realm.where(Author::class.java)
                .equalTo("authorPhoneNum",SharedPrefs.countryCode+SharedPrefs.phoneNum).findFirst()
            if (chartoom.tier1List.contains(me) || chartoom.tier2List.contains(me) ){
                AlertUtils.simpleAlert(this,getString(R.string.are_you_sure_want_to_remove_from_group),object :
                    AlertListener {
                    override fun onOkClicked() {
                       viewmodel.removeParticipant()
                    }
                    override fun onCancelClicked() {
                    }
                })
            }
            realm.close()
        }
        // Opens a private chat with the selected author when either side is in tier 1 or tier 2;
        // two plain members get no action. No visibility rule covers this menu, so this check is
        // its only gate.
        binding.menuSendMessage.setOnClickListener {
            val realm = Realm.getDefaultInstance()
            var chartoom = realm.where(ChatRoom::class.java)
                .equalTo("localRoomId",viewmodel.mLocalRoomId).findFirst()!!
            var author = realm.where(Author::class.java)
                .equalTo("authorPhoneNum",selectedAuthor.authorPhoneNum).findFirst()
            var me = realm.where(Author::class.java)
                .equalTo("authorPhoneNum",SharedPrefs.countryCode+SharedPrefs.phoneNum).findFirst()
            if (chartoom.tier1List.contains(author) || chartoom.tier2List.contains(author) ||
                chartoom.tier1List.contains(me) || chartoom.tier2List.contains(me) ){
                // Plain values are copied out because Realm objects from this thread's instance
                // cannot be used inside the async transaction, which runs on another thread;
                // author!! requires an Author row for the selected number.
                var localAuthorId = author!!.localAuthorId
                var authorPhoneNum = author.authorPhoneNum
                var newLocalRoomId = 0L
                //sending message
                val roomRealm = Realm.getDefaultInstance()
                roomRealm.executeTransactionAsync( Realm.Transaction {
                    // finding or creating the private chatroom
                    var chatRoom = it.where(ChatRoom::class.java)
                        .equalTo("privateOpponent.localAuthorId", localAuthorId).findFirst()
                    // An existing room whose privateOpponent is this author is reused; otherwise a
                    // new room is created.
                    if (chatRoom == null) {
                        // Dashes are removed before the lookup, so a number stored with dashes in
                        // the selected author still matches a row stored without them.
                        val authorPhoneNum = authorPhoneNum!!.replace("-", "")
                        val recipent = it.where(Author::class.java)
                            .equalTo("authorPhoneNum", authorPhoneNum).findFirst()
                        val currentId = it.where(ChatRoom::class.java).max("localRoomId")
                        // The new primary key is one past the largest localRoomId, or 1 when there
                        // are no rooms: a maximum of 41 gives 42.
                        val nextId = (currentId?.toLong() ?: 0L) + 1
                        val newChatroom = it.createObject(ChatRoom::class.java, nextId)
                        newChatroom.identity = HashUtils.sha256(TimeUtils.getCurrentTime().toString())
                        newChatroom.privateOpponent = recipent
                        newChatroom.type = 1
                        // recipent!! throws if no Author has the dash-free number, which cancels
                        // the transaction and takes the error callback.
                        newChatroom.userList = RealmList(recipent!!)
                        chatRoom = it.copyToRealmOrUpdate(newChatroom)
                    }
                    if (chatRoom!=null) {
                        // Written on the background thread and read in the success callback after
                        // the commit.
                        newLocalRoomId = chatRoom.localRoomId
                    }
                }, {
                    // On success the private room opens in ChatRoomActivity with its id and a flag
                    // marking it as opened from a group chat, and this screen finishes; on error
                    // only the instance is closed.
                    roomRealm.close()
                    val intent = Intent(this, ChatRoomActivity::class.java)
                    intent.putExtra("extra_chatroom", newLocalRoomId)
                    intent.putExtra("isfrom_grou_chat", true)
                    startActivity(intent)
                    overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                    finish()
                }, { roomRealm.close() })

            }
            realm.close()
        }
    }
}

/**
 * Intent keys shared with GroupInfoParticipantSearchActivity; this screen reads the same strings
 * as literals, so a change here must be made there as well.
 */
const val GROUP_DETAIL="group_detail"
const val GROUP_EXTRA="extra"
const val SELECTED_AUTHOUR_DETAIL="selected_authour"
