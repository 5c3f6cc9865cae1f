/*
 * Lets the user pick contacts to add to an existing chat room and returns them as the activity
 * result. onCreate reads the room ID from the intent, passes it to the view model and observes its
 * mChatRoom LiveData; each emission rebuilds the contact list from a Realm query, wires the search
 * box and creates the selected-contacts strip. The two adapters are cross-wired, so checking a row
 * adds it to the strip and removing it from the strip unchecks the row. The add button returns
 * selectedAdapter.selected under participants_to_add, and onDestroy closes the Realm this activity
 * opened.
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
import androidx.recyclerview.widget.RecyclerView
import com.garnotor.chat.R
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityAddParticipantSelectBinding
import com.garnotor.chat.home.adapter.AddContactGroupListAdapter
import com.garnotor.chat.home.adapter.SelectedContactAdapter
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.vm.AddParticipantSelectActivityViewmodel
import io.realm.Realm
import io.realm.Sort

class AddParticipantSelectActivity : BaseActivity() {
    lateinit var viewmodel: AddParticipantSelectActivityViewmodel
    lateinit var binding: ActivityAddParticipantSelectBinding

    lateinit var selectedAdapter: SelectedContactAdapter
    lateinit var adapter: AddContactGroupListAdapter
    private lateinit var mRealm: Realm
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_add_participant_select
        )
        viewmodel = ViewModelProviders.of(this).get(AddParticipantSelectActivityViewmodel::class.java)
        // Defaults to 0L when the extra is missing, and that value goes to init as is.
        val roomId = intent.getLongExtra("chat_room_id", 0L)

        viewmodel.init(roomId)
        // Opened by this activity, so onDestroy must close it; the adapter below is given
        // viewmodel.myApp.mRealm, not this instance.
        mRealm = Realm.getDefaultInstance()
        viewmodel.mChatRoom.observe(this, Observer { mRoom ->
            run {
                // A null room is skipped, leaving both lists unset until a non-null value arrives.
                mRoom?.let { mChatRoom ->
                    run {
                        System.out.println("fix before")
                        // Offer only non-suspended authors who are not already in the room
                        val dataUsers = mRealm.where(Author::class.java).notEqualTo("isSuspended", true)
                        // Each chained notEqualTo is ANDed onto the same query, so every current
                        // member's phone number is excluded; toList snapshots userList before the
                        // loop.
                        mChatRoom.userList.toList().forEach { u ->
                            run { dataUsers.notEqualTo("authorPhoneNum", u.authorPhoneNum) }
                        }
                        // findAllAsync returns at once with results that stay empty until the
                        // background query finishes.
                        val data = dataUsers.sort("authourName", Sort.ASCENDING).findAllAsync()
                        adapter = AddContactGroupListAdapter(
                            this, viewmodel.myApp.mRealm, data, true,
                            ArrayList<Author>(mChatRoom.userList.toList())
                        )
                        System.out.println("fix after")

                        binding.rvContacts.layoutManager = LinearLayoutManager(this)

                        // selectedAdapter is only assigned further down in this block, but these
                        // callbacks run on later taps, by which time it is set.
                        adapter!!.listener = object : AddContactGroupListAdapter.MyAuthourListListener {
                            override fun addContact(author: Author) {
                                selectedAdapter.add(author)
                            }

                            override fun removeContact(author: Author) {
                                selectedAdapter.remove(author)
                            }

                        }
                        binding.rvContacts.adapter = adapter

                        // Finds the SearchView's inner text field by the AppCompat search_src_text
                        // ID; the cast throws if that view is missing or of another type.
                        val searchSrcTextView = (binding.searchView.findViewById(R.id.search_src_text) as SearchView.SearchAutoComplete)
                        searchSrcTextView.setTextColor(ContextCompat.getColor(this, R.color.yellow))
                        searchSrcTextView.setHintTextColor(ContextCompat.getColor(this, R.color.text_hint_gray))
                        binding.ivBack.setOnClickListener {
                            this.onBackPressed()
                        }

                        binding.searchView.queryHint = getString(R.string.search_hint)
                        // Both callbacks return false, leaving the SearchView's default handling
                        // in place.
                        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                            override fun onQueryTextSubmit(query: String?): Boolean {
                                adapter!!.filter.filter(query)
                                return false
                            }

                            override fun onQueryTextChange(newText: String?): Boolean {
                                // Checks the widget's current query rather than newText, so a
                                // cleared box always filters with an empty string even if newText
                                // is null.
                                if (binding.searchView.query.isEmpty()) {
                                    adapter!!.filter.filter("")
                                } else {
                                    adapter!!.filter.filter(newText)
                                }
                                return false
                            }

                        })
                        selectedAdapter = SelectedContactAdapter(this)
                        selectedAdapter.listener = object : SelectedContactAdapter.SelectedContactAdapterListener {
                            // Hides the strip when nothing is selected and shows it otherwise; the
                            // visibility checks skip redundant updates.
                            override fun onSelectedNothing(nothing: Boolean) {
                                if (nothing) {
                                    if (binding.rvSelectedContact.visibility != View.GONE) {
                                        binding.rvSelectedContact.visibility = View.GONE
                                    }
                                } else {
                                    if (binding.rvSelectedContact.visibility != View.VISIBLE) {
                                        binding.rvSelectedContact.visibility = View.VISIBLE
                                    }
                                }
                            }

                            override fun onRemove(author: Author) {
                                adapter!!.unselectItem(author)
                            }

                        }
                        binding.rvSelectedContact.adapter = selectedAdapter
                        // A horizontal layout puts selected contacts in one scrolling row.
                        binding.rvSelectedContact.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                    }
                }
            }
        })

        binding.addContacts.setOnClickListener {
            // Before the first non-null room arrives selectedAdapter is unset, so the tap is
            // ignored instead of throwing UninitializedPropertyAccessException.
            if (!::selectedAdapter.isInitialized) return@setOnClickListener
           val returnIntent =  Intent()
            returnIntent.putExtra("participants_to_add",selectedAdapter.selected)
            setResult(RESULT_OK,returnIntent)
            finish()
        }
    }

    override fun onDestroy() {
        // Guards against a Realm that was never opened because onCreate stopped early, and against
        // closing one twice.
        if (::mRealm.isInitialized && !mRealm.isClosed) {
            mRealm.close()
        }
        super.onDestroy()
    }
}
