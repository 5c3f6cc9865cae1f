/*
 * Shows a searchable list of a group's participants and opens the settings screen for the one that
 * is tapped. The room id arrives in the "chat_room_id" extra and goes to the view model, whose
 * mChatRoom LiveData drives the list: each emission rebuilds it as tier 1, then tier 2, then other
 * members, with no author listed twice. Taps read the room and the current user again from this
 * activity's own Realm, opened at the start of onCreate and closed in onDestroy. The settings
 * screen gets the room id under GROUP_DETAIL and the author inside a Bundle under
 * SELECTED_AUTHOUR_DETAIL.
 */
package com.garnotor.chat.home.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityGroupInfoParticipantSearchBinding
import com.garnotor.chat.home.adapter.GroupInfoParticipantAdapter
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.vm.GroupInfoParticipantSearchViewModel
import io.realm.Realm

class GroupInfoParticipantSearchActivity : BaseActivity() {
    lateinit var binding: ActivityGroupInfoParticipantSearchBinding
    lateinit var participantAdapter: GroupInfoParticipantAdapter
    lateinit var viewmodel: GroupInfoParticipantSearchViewModel
    /**
     * Opened before anything else in onCreate because both the tap handler and the observer query
     * it.
     */
    private lateinit var realm: Realm
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        realm = Realm.getDefaultInstance()
        binding=DataBindingUtil.setContentView(this,R.layout.activity_group_info_participant_search)
        viewmodel=ViewModelProviders.of(this).get(GroupInfoParticipantSearchViewModel::class.java)
        binding.viewmodel =viewmodel
        binding.lifecycleOwner = this
        participantAdapter= GroupInfoParticipantAdapter(this)
        participantAdapter.listener = object : GroupInfoParticipantAdapter.ParticipantAdapterListener{
            override fun onSelectUser(view: View, author: Author) {

                // Selecting oneself does nothing
                if ((SharedPrefs.countryCode + SharedPrefs.phoneNum).equals(author.authorPhoneNum)) {

                }else{
                    // Read again on each tap so the tier checks use the current Realm state; the
                    // !! throws if no room matches mLocalRoomId.
                    val room = realm
                        .where(ChatRoom::class.java)
                        .equalTo(
                            "localRoomId",
                            viewmodel.mLocalRoomId
                        )
                        .findFirst()!!
                    val me = realm
                        .where(Author::class.java)
                        .equalTo(
                            "authorPhoneNum",
                            SharedPrefs.countryCode + SharedPrefs.phoneNum
                        )
                        .findFirst()
                    // Tapping a tier 1 or tier 2 member opens the settings screen whatever the
                    // viewer's own role.
                    if (room.tier1List.contains(author)||room.tier2List.contains(author)){
                        var intent= Intent(this@GroupInfoParticipantSearchActivity,GroupInfoParticipantSettingsActivity::class.java)
                        // The room id comes from mChatRoom, which the !! requires to have loaded
                        // by the time of a tap, while the query above used mLocalRoomId.
                        intent.putExtra(
                            GROUP_DETAIL,
                            viewmodel.mChatRoom.value!!.localRoomId
                        )
                        // The author is put as a Serializable into a nested Bundle under the same
                        // key; GroupInfoParticipantSettingsActivity unwraps it with getBundleExtra
                        // and then getSerializable.
                        val args = Bundle()
                        args.putSerializable(
                            SELECTED_AUTHOUR_DETAIL,
                            author
                        )
                        intent.putExtra(
                            SELECTED_AUTHOUR_DETAIL,
                            args
                        )
                        startActivity(intent)
                        overridePendingTransition(
                            R.anim.fade_in,
                            R.anim.no_anim
                        )
                    }else {
                        // For a plain member the screen opens only when the viewer is in tier 1 or
                        // tier 2, with the same extras as above; otherwise the tap does nothing.
                        if (room.tier1List.contains(me)) {
                            var intent =
                                Intent(
                                    this@GroupInfoParticipantSearchActivity,
                                    GroupInfoParticipantSettingsActivity::class.java
                                )
                            intent.putExtra(
                                GROUP_DETAIL,
                                viewmodel.mChatRoom.value!!.localRoomId
                            )
                            val args = Bundle()
                            args.putSerializable(
                                SELECTED_AUTHOUR_DETAIL,
                                author
                            )
                            intent.putExtra(
                                SELECTED_AUTHOUR_DETAIL, args
                            )
                            startActivity(intent)
                            overridePendingTransition(
                                R.anim.fade_in,
                                R.anim.no_anim
                            )
                        } else if (room.tier2List.contains(me)) {
                            var intent =
                                Intent(
                                    this@GroupInfoParticipantSearchActivity,
                                    GroupInfoParticipantSettingsActivity::class.java
                                )
                            intent.putExtra(
                                GROUP_DETAIL,
                                viewmodel.mChatRoom.value!!.localRoomId
                            )
                            val args = Bundle()
                            args.putSerializable(
                                SELECTED_AUTHOUR_DETAIL,
                                author
                            )
                            intent.putExtra(
                                SELECTED_AUTHOUR_DETAIL, args
                            )
                            startActivity(intent)
                            overridePendingTransition(
                                R.anim.fade_in,
                                R.anim.no_anim
                            )
                        }
                    }
                }
            }

        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        //set text color to search
        var searchPlate = binding.searchView.findViewById(androidx.appcompat.R.id.search_src_text) as  SearchView.SearchAutoComplete
        searchPlate.setTextColor(ContextCompat.getColor(this, R.color.yellow))
        searchPlate.setHintTextColor(ContextCompat.getColor(this, R.color.text_hint))

        binding.searchView.queryHint = getString(R.string.search_hint)

        // Filtering is delegated to the adapter's filter; both callbacks return false so
        // SearchView keeps its default handling.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                participantAdapter.getFilter().filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // An emptied box filters with an empty query so the adapter returns to its full
                // list.
                if (binding.searchView.query.isEmpty()) {
                    participantAdapter.filter.filter("")
                } else {
                    participantAdapter.filter.filter(newText)
                }
                return false
            }
        })
        binding.rvParticipants.layoutManager=LinearLayoutManager(this)
        binding.rvParticipants.adapter=participantAdapter
        // A missing extra gives 0, which the view model receives unchanged.
        val roomId=intent.getLongExtra("chat_room_id",0)
        viewmodel.init(roomId)
        viewmodel.mChatRoom.observe(this, Observer {
            // Null rooms and rows made invalid by deletion or a closed Realm are skipped, so the
            // last built list stays on screen.
            if (it!=null&&it.isValid){

                    participantAdapter.mChatRoom = it
                    // Clearing first makes each emission a full rebuild. The contains checks then
                    // keep an author found in several lists only in the first, highest block:
                    // someone in both tier1List and userList appears once, among tier 1.
                    participantAdapter.mUserList.clear()
                    // Tier 1 first, then tier 2, then the remaining users, each sorted by name
                    participantAdapter.mUserList.addAll(it.tier1List.filter {
                        !participantAdapter.mUserList.contains(it)
                    }.sortedWith(Comparator { o1, o2 ->
                        compareValues(o1.authourName,o2.authourName)
                    }))
                    // compareValues puts authors with a null name before named ones within each
                    // block.
                    participantAdapter.mUserList.addAll(it.tier2List.filter {
                        !participantAdapter.mUserList.contains(it)
                    }.sortedWith(Comparator { o1, o2 ->
                        compareValues(o1.authourName,o2.authourName)
                    }))
                    participantAdapter.mUserList.addAll(it.userList.filter {
                        !participantAdapter.mUserList.contains(it)
                    }.sortedWith(Comparator { o1, o2 ->
                        compareValues(o1.authourName,o2.authourName)
                    }))
                    // The current user's Author row, handed to the adapter alongside the room;
                    // null when there is no such row.
                    participantAdapter.mMe =
                        realm
                            .where(Author::class.java)
                            .equalTo(
                                "authorPhoneNum",
                                SharedPrefs.countryCode + SharedPrefs.phoneNum
                            )
                            .findFirst()
                    // One full refresh after all three blocks and mMe are set.
                    participantAdapter.notifyDataSetChanged()

            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the instance opened in onCreate; Realm objects read through it, including mMe,
        // cannot be used afterwards.
        realm.close()
    }

}
