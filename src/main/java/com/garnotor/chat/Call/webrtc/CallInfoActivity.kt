/*
 * Shows one contact's profile and the call history shared with them, with buttons to message, call
 * or clear that history. The activity reads the contact ID from its intent and hands it to
 * CallInfoViewmodel, which loads the Author and keeps mAuthour updated. The activity then reads
 * the same Author through its own Realm instance to fill the header, avatar and CallLogAdapter.
 * The message, call and clear buttons act only once mAuthour holds a value, and the Realm opened
 * here is closed in onDestroy.
 */
package com.garnotor.chat.Call.webrtc

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.StatusBarCompat.StatusBarCompat
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityCallInfoBinding
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.CallHistory
import com.garnotor.chat.userChat.ui.ChatRoomActivity
import io.realm.Realm
import io.realm.Sort
import java.io.Serializable

/**
 * Intent extra key under which callers pass the contact's localAuthorId as a Long.
 */
const val ARG_LOCAL_AUTHOUR= "localAuthourId"

class CallInfoActivity : BaseActivity() {
    lateinit var binding: ActivityCallInfoBinding
    lateinit var viewmodel: CallInfoViewmodel
    lateinit var adapter: CallLogAdapter
    private lateinit var realm: Realm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A stored user_level of exactly 0 picks the member colour; any other level, including the
        // -1 default when nothing is stored, picks the tier colour.
        if (SharedPrefs.preferences.getInt("user_level", -1) == 0) {
            StatusBarCompat.setStatusBarColor(
                    this,
                    ContextCompat.getColor(this, R.color.status_bar_member),
                    false
            )
        } else {
            StatusBarCompat.setStatusBarColor(
                    this,
                    ContextCompat.getColor(this, R.color.status_bar_tire_1),
                    false
            )
        }

        binding =
                DataBindingUtil.setContentView(this, R.layout.activity_call_info)
        viewmodel = ViewModelProviders.of(
                this
        ).get(
                CallInfoViewmodel::class.java
        )
        // A missing extra falls back to 0L. That value is then looked up as a real localAuthorId
        // by both the viewmodel and the query below.
        viewmodel.init(intent.getLongExtra(ARG_LOCAL_AUTHOUR, 0L))
        binding.lifecycleOwner = this
        adapter = CallLogAdapter(this)
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.ivMessage.setOnClickListener {
            if (viewmodel.mAuthour.value != null) {
                val authPhoneNum = viewmodel.mAuthour.value!!.authorPhoneNum
                // The repository returns LiveData that may first hold null. The screen waits for a
                // non-null ChatRoom, then opens it by localRoomId and finishes itself, so back
                // does not return here.
                viewmodel.getchatRoom(authPhoneNum!!).observe(
                        this,
                        Observer {
                            if (it != null) {

                                val i = Intent(this, ChatRoomActivity::class.java)
                                i.putExtra("extra_chatroom", it.localRoomId)
                                i.putExtra("isfrom_grou_chat", true)
                                startActivity(i)
                                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                                finish()
                            }
                        }
                )
            }
        }

        binding.ivAudioCall.setOnClickListener {
            if (viewmodel.mAuthour.value != null) {
                startCall()
            }
        }
        binding.tvClearLog.setOnClickListener {
            // Deletes every CallHistory row where this contact's phone number is either the caller
            // or the callee, inside one write transaction. It then queries the same match again so
            // the adapter shows whatever rows remain.
            realm.executeTransaction {
                val findAuthor = viewmodel.mAuthour.value
                if (findAuthor != null) {
                    val history = it.where(CallHistory::class.java)
                        .beginGroup()
                        .equalTo("caller.authorPhoneNum", findAuthor.authorPhoneNum)
                        .or()
                        .equalTo("callee.authorPhoneNum", findAuthor.authorPhoneNum)
                        .endGroup()
                        .findAll()
                    history.deleteAllFromRealm()

                    val localchats =
                        it.where(CallHistory::class.java).beginGroup()
                            .equalTo("caller.authorPhoneNum", findAuthor.authorPhoneNum).or()
                            .equalTo("callee.authorPhoneNum", findAuthor.authorPhoneNum)
                            .endGroup().findAll()

                    adapter.listOfLog = ArrayList(localchats.toList())
                    adapter.notifyDataSetChanged()


                }


            }
        }

        binding.rvCallLog.layoutManager = LinearLayoutManager(this)
        binding.rvCallLog.adapter = adapter

        // Opened only after the click listeners are set. Their handlers run later, after onCreate
        // has assigned this field.
        realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            val findAuthour = it
                .where(Author::class.java)
                .equalTo("localAuthorId", viewmodel.getMLocalAuthorId())
                .findFirst()
            if (findAuthour != null) {

                binding.model = findAuthour
                viewmodel.mAuthour.value = findAuthour
                binding.tvMemberId.text = getString(R.string.member_id) + findAuthour.memberId
                val avatarUri = findAuthour.authorAvatarUri

                Glide.with(
                    applicationContext
                ).load(
                    avatarUri
                ).error(
                    R.drawable.avatar
                ).into(
                    binding.ivAvatar
                )
            }
            // The initial list uses the same caller-or-callee match as clearing, ordered newest
            // first by created.
            val localchats =
                it.where(CallHistory::class.java).beginGroup()
                    .equalTo("caller.authorPhoneNum", findAuthour!!.authorPhoneNum).or()
                    .equalTo("callee.authorPhoneNum", findAuthour.authorPhoneNum)
                    .endGroup().sort("created", Sort.DESCENDING).findAll()

            adapter.listOfLog = ArrayList(localchats.toList())
            adapter.notifyDataSetChanged()
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers the case where onCreate did not reach the getDefaultInstance call,
        // leaving the lateinit field unassigned.
        if (::realm.isInitialized) {
            realm.close()
        }
    }

    private fun startCall() {
        val intent = Intent(this, VoiceCallActivity::class.java)
        // With NO_HISTORY, the call screen is dropped from the back stack once the user leaves it.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY

        val bundle = Bundle()
        // The Author goes into a nested Bundle under TARGET_AUTHOUR. That Bundle is itself stored
        // in the intent under the same key, so the receiver has to unwrap two levels.
        bundle.putSerializable(TARGET_AUTHOUR, viewmodel.mAuthour.value as Serializable?)

        intent.putExtra(TARGET_AUTHOUR, bundle)
        intent.putExtra(IS_INCOMING_CALL, false)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
    }

}
