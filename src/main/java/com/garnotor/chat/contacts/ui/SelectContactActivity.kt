/*
 * Shows the other hosts and members stored in the local Realm database as two searchable lists,
 * and turns a tap on one of them into either a private chat room or an outgoing voice call.
 * onCreate binds the layout and view model, builds one adapter per list from its own Realm
 * instance, and wires tab switching and the search box to both adapters. It also routes each
 * selection to openPrivateChatRoom or to a call-or-chat alert. openPrivateChatRoom finds or
 * creates a one-to-one ChatRoom inside an async transaction and then opens ChatRoomActivity with
 * its id. The view model is registered on EventBus only between onStart and onStop, and both list
 * Realms are closed in onDestroy.
 */
package com.garnotor.chat.contacts.ui

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.Utils.AlertListener
import com.garnotor.chat.Utils.AlertUtils
import com.garnotor.chat.Utils.HashUtils
import com.garnotor.chat.Utils.TimeUtils
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.Call.webrtc.VoiceCallActivity
import com.garnotor.chat.contacts.adapter.MyAuthourListAdapter
import com.garnotor.chat.contacts.vm.SelectContactActivityViewmodel
import com.garnotor.chat.databinding.ActivitySelectContactBinding
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.userChat.ui.ChatRoomActivity
import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort
import org.greenrobot.eventbus.EventBus

/**
 * Intent extra key read in onCreate: true, which is also the default when the extra is absent,
 * means a tap opens a chat; false means the user is first asked whether to call.
 */
const val SELECT_CONTACT_FOR_CHAT = "select_contact_for_chat"


class SelectContactActivity : BaseActivity() {

    lateinit var binding: ActivitySelectContactBinding
    lateinit var viewmodel: SelectContactActivityViewmodel

    lateinit var adapterHost: MyAuthourListAdapter
    lateinit var adapterMember: MyAuthourListAdapter

    /**
     * Each list holds its own Realm instance for the whole life of the activity, because its
     * adapter reads live query results from it.
     */
    private lateinit var hostRealm: Realm
    private lateinit var memberRealm: Realm

    /**
     * Copied from the SELECT_CONTACT_FOR_CHAT extra and into the binding; both selection listeners
     * check it on every tap.
     */
    var selectContactForChat = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_contact)
        viewmodel = ViewModelProviders.of(this).get(SelectContactActivityViewmodel::class.java)
        binding.viewmodel = viewmodel
        binding.lifecycleOwner = this

        selectContactForChat = intent.getBooleanExtra(SELECT_CONTACT_FOR_CHAT, true)

        binding.lifecycleOwner = this
        binding.selectContactForChat = selectContactForChat

        // Level 1 users get Host and Members tabs, while anyone else gets only the Host tab, so
        // position 1 can only be selected by a level 1 user.
        if (SharedPrefs.userLevel == 1) {
            binding.levelTab.setTabData(arrayOf(getString(R.string.host), getString(R.string.members)))
        } else {
            binding.levelTab.setTabData(arrayOf(getString(R.string.host)))
        }

        binding.ivBack.setOnClickListener { onBackPressed() }

        binding.levelTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tab position decides which list is visible: 0 shows hosts and 1 shows members,
                // through LiveData flags the layout reads via the binding.
                when (position) {
                    0 -> {
                        viewmodel.showHost.value = true
                        viewmodel.showMember.value = false
                    }
                    1 -> {
                        viewmodel.showHost.value = false
                        viewmodel.showMember.value = true
                    }
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })

        hostRealm = Realm.getDefaultInstance()
        // Hosts are authors with userLevel 1, excluding the current user, who is matched by
        // country code plus phone number joined as one string; results are sorted by name and
        // loaded asynchronously.
        adapterHost = MyAuthourListAdapter(this, hostRealm,
                hostRealm.where(Author::class.java)
                        .equalTo("userLevel", 1)
                        .notEqualTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
                        .sort("authourName", Sort.ASCENDING)
                        .findAllAsync(),
                true, 1)
        memberRealm = Realm.getDefaultInstance()
        // Same query for userLevel 0 authors, but findAll runs synchronously, so the member
        // results are already loaded when the adapter is created.
        adapterMember = MyAuthourListAdapter(this, memberRealm,
                memberRealm.where(Author::class.java)
                        .equalTo("userLevel", 0)
                        .notEqualTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
                        .sort("authourName", Sort.ASCENDING)
                        .findAll(),
                true, 0)

        adapterHost.listener = object : MyAuthourListAdapter.MyAuthourListListener {
            override fun selectContact(localAuthourId: Long) {
                // Looks the author up again by local id in a short-lived Realm and copies it out
                // as an unmanaged object, so it stays usable after use closes that instance and
                // can later be put into a Bundle.
                val author = Realm.getDefaultInstance().use { it.copyFromRealm(it.where(Author::class.java).equalTo("localAuthorId", localAuthourId).findFirst()) }
                if (selectContactForChat) {
                    openPrivateChatRoom(author)
                } else {
                    // In call mode an alert asks the user: OK tries to start a call, while cancel
                    // falls back to opening the private chat.
                    AlertUtils.simpleAlertCall(this@SelectContactActivity, object : AlertListener {
                        override fun onOkClicked() {
                            // Calls between two level 0 users are refused silently: me 0 with
                            // author 0 returns without doing anything, me 0 with author 1 calls,
                            // and me 1 calls regardless of the author's level.
                            if (viewmodel.mMe.value!!.userLevel == 0) {
                                if (author!!.userLevel == 0) {
                                    return
                                }
                            }
                            // The author goes into a Bundle under "target_authour", and that
                            // Bundle is itself the intent extra of the same name, so the receiver
                            // unwraps two levels; is_incomming_call false marks the call as
                            // outgoing, and finish removes this picker from the back stack.
                            val intent = Intent(this@SelectContactActivity, VoiceCallActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("target_authour", author)
                            intent.putExtra("target_authour", bundle)
                            intent.putExtra("is_incomming_call", false)
                            intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                            finish()
                        }

                        override fun onCancelClicked() {
                            openPrivateChatRoom(author)
                        }

                    })
                }
            }
        }

        adapterMember.listener = object : MyAuthourListAdapter.MyAuthourListListener {
            override fun selectContact(localAuthourId: Long) {
                val author = Realm.getDefaultInstance().use { it.copyFromRealm(it.where(Author::class.java).equalTo("localAuthorId", localAuthourId).findFirst()) }
                //if we are member choice not allowed
                if (SharedPrefs.userLevel == 1) {

                    if (selectContactForChat) {
                        openPrivateChatRoom(author)
                    } else {
                        AlertUtils.simpleAlertCall(this@SelectContactActivity, object : AlertListener {
                            override fun onOkClicked() {
                                if (viewmodel.mMe.value!!.userLevel == 0) {
                                    if (author!!.userLevel == 0) {
                                        return
                                    }
                                }
                                val intent = Intent(this@SelectContactActivity, VoiceCallActivity::class.java)
                                val bundle = Bundle()
                                bundle.putSerializable("target_authour", author)
                                intent.putExtra("target_authour", bundle)
                                intent.putExtra("is_incomming_call", false)
                                intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                                finish()
                            }

                            override fun onCancelClicked() {
                                openPrivateChatRoom(author)
                            }

                        })

                    }

                }
            }
        }

        binding.rvContacts.layoutManager = LinearLayoutManager(this)
        // Hosts use rvContacts and members use rvMembers; both lists exist at once, and only the
        // view model flags decide which one shows.
        binding.rvContacts.adapter = adapterHost

        binding.rvMembers.layoutManager = LinearLayoutManager(this)
        binding.rvMembers.adapter = adapterMember

        val searchEditText = binding.searchView.findViewById<EditText>(R.id.search_src_text) as SearchAutoComplete
        searchEditText.setTextColor(ContextCompat.getColor(this, R.color.yellow))
        searchEditText.setHintTextColor(ContextCompat.getColor(this, R.color.text_hint))
        binding.searchView.queryHint = getString(R.string.search_hint)

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Every query goes to both adapters' filters, so switching tabs shows a list that
                // is already filtered.
                adapterHost.filter.filter(query)
                adapterMember.filter.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // An empty box sends "" to both filters, restoring the full lists; returning false
                // leaves the SearchView's default handling in place.
                if (binding.searchView.query.isEmpty()) {
                    adapterHost.filter.filter("")
                    adapterMember.filter.filter("")
                } else {
                    adapterHost.filter.filter(newText)
                    adapterMember.filter.filter(newText)
                }
                return false
            }
        })

        // On success the returned phone number has its dashes stripped and is matched against the
        // private opponent of a stored ChatRoom; if a room matches it opens and this screen
        // finishes, otherwise nothing opens. The Realm opened here is closed in both cases.
        viewmodel.mChatFromContactResponse.observe(this, Observer {
            if (it.status) {
                val phoneNum = it.chatFromContact!!.phoneNum
                val realm = Realm.getDefaultInstance()
                val chatRoom = realm.where(ChatRoom::class.java).equalTo("privateOpponent.authorPhoneNum", phoneNum.replace("-", "")).findFirst()
                if (chatRoom != null) {
                    val intent = Intent(this, ChatRoomActivity::class.java)
                    intent.putExtra("extra_chatroom", chatRoom.localRoomId)
                    startActivity(intent)
                    overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                    finish()
                }
                realm.close()
            } else {
                if (it.code == "136") {
                }
            }
        })

        // Chooses the update for the current user's level, 1 for host and any other value for
        // member, and skips it once the activity is finishing.
        viewmodel.mMe.observe(this, Observer {
            if (it != null && !isFinishing) {
                when (it.userLevel) {
                    1 -> {
                        updateIamTire1Host()
                    }
                    else -> {
                        updateIamMember()
                    }
                }
            }
        })

    }

    private fun updateIamTire1Host() {

    }

    private fun updateIamMember() {

    }

    /**
     * The transaction runs on a background thread; roomId is written inside it and read in
     * OnSuccess, which runs afterwards on the calling thread. An existing room is one of type 1
     * whose opponent has the same localAuthorId.
     */
    fun openPrivateChatRoom(author: Author?) {
        var roomId = 0L
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionAsync(Realm.Transaction {
            var chatRoom = it.where(ChatRoom::class.java)
                    .equalTo("type", 1)
                    .equalTo("privateOpponent.localAuthorId", author!!.localAuthorId)
                    .findFirst()

            if (chatRoom == null) {
                // For a new room the opponent is fetched again inside the transaction by dash-free
                // phone number, so the room links to the record stored in this Realm rather than
                // to the unmanaged copy passed in.
                val authourPhoneNum = author.authorPhoneNum!!.replace("-", "")
                val target = it.where(Author::class.java).equalTo("authorPhoneNum", authourPhoneNum).findFirst()
                var localRoomId = 0L

                // The new id is the current maximum localRoomId plus one, or 1 when no rooms
                // exist; with rooms 3 and 7 stored, the new room gets 8.
                val current = it.where(ChatRoom::class.java).max("localRoomId")
                if (current != null) {
                    localRoomId = current.toLong()
                }
                localRoomId += 1L

                chatRoom = it.createObject(ChatRoom::class.java, localRoomId)
                // identity is the SHA-256 hash of the current time's text form; the user list then
                // holds only the opponent.
                chatRoom.identity = HashUtils.sha256(TimeUtils.getCurrentTime().toString())
                chatRoom.privateOpponent = target
                chatRoom.type = 1
                chatRoom.userList = RealmList(target!!)
                chatRoom = it.copyToRealmOrUpdate(chatRoom)
            }
            if (chatRoom != null) {
                roomId = chatRoom.localRoomId
            }
        }, Realm.Transaction.OnSuccess {
            // This Realm was opened only for the transaction, so both callbacks close it; only
            // success opens the room and finishes this screen.
            realm.close()
            val intent = Intent(this, ChatRoomActivity::class.java)
            intent.putExtra("extra_chatroom", roomId)
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
            finish()
        }, Realm.Transaction.OnError {
            realm.close()
        })
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to visibility and paired with unregister in onStop, so the view
        // model receives events only while the screen is started and is never registered twice.
        EventBus.getDefault().register(viewmodel)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(viewmodel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the instances backing both adapters; their results can't be read after this, so
        // it must stay the last use of the lists.
        hostRealm.close()
        memberRealm.close()
    }

    fun getContactList() {
        viewmodel.contactList
    }

    companion object {
        val PERMISSIONS_REQUEST_READ_CONTACTS = 100
    }

}
