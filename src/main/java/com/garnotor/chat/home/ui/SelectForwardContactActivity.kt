/*
 * Lets the user pick chat rooms and authors to forward to, then returns them to the caller as an
 * activity result. The adapter reads from a Realm instance that is opened in onCreate and closed
 * in onDestroy, so the instance lives as long as the screen does. Search text goes to the
 * adapter's filter, and the adapter keeps the selections. The forward button copies those
 * selections into two parcelable lists under CONTACTS_TO_FORWARD and AUTHORS_TO_FORWARD.
 * Forwarding with nothing selected, system back and the back icon all set RESULT_CANCELED.
 */
@file:JvmName("SelectForwardContactActivityKt")

package com.garnotor.chat.home.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnotor.chat.R
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivitySelectForwardContactBinding
import com.garnotor.chat.home.adapter.SelectForwardContactListAdapter
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import io.realm.Realm

/**
 * Extra keys under which the result intent carries the chosen chat rooms and authors; the
 * receiving side has to read with these same constants.
 */
const val CONTACTS_TO_FORWARD = "contacts_to_foraward"
const val AUTHORS_TO_FORWARD = "authors_to_foraward"

class SelectForwardContactActivity : BaseActivity() {

    lateinit var binding: ActivitySelectForwardContactBinding
    lateinit var adapter: SelectForwardContactListAdapter
    /**
     * Shared with the adapter from onCreate onward, and closed in onDestroy, so the adapter must
     * not touch it once the activity is destroyed.
     */
    private lateinit var realm: Realm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_forward_contact)
        binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_select_forward_contact
        )

        realm = Realm.getDefaultInstance()
        adapter = SelectForwardContactListAdapter(this, realm)

        // These callbacks do nothing because the selection state lives in the adapter's
        // selectedChatrooms and selectedAuthors, which the forward button reads.
        adapter.listener = object : SelectForwardContactListAdapter.ForwardContactListListener {
            override fun selectChatroom(chatroom: ChatRoom) {
            }

            override fun selectAuthor(author: Author) {
            }
        }


        binding.rvContacts.layoutManager = LinearLayoutManager(this)
        binding.rvContacts.adapter = adapter

        // Reaches the SearchView's internal text field through the AppCompat search_src_text id,
        // so the typed text and the hint can be recoloured.
        val searchEditText = binding.searchView.findViewById<EditText>(R.id.search_src_text) as SearchView.SearchAutoComplete
        searchEditText.setTextColor(ContextCompat.getColor(this, R.color.yellow))
        searchEditText.setHintTextColor(ContextCompat.getColor(this, R.color.text_hint))
        binding.searchView.queryHint = getString(R.string.search_hint)

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                adapter.filter.filter(query)
                // Returning false lets SearchView carry out its default submit action after the
                // filter has been started.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Checks the SearchView's own query rather than newText, so a cleared field always
                // sends an explicit empty string to the filter.
                if (binding.searchView.query.isEmpty()) {
                    adapter.filter.filter("")
                } else {
                    adapter.filter.filter(newText)
                }

                return false
            }
        })

        binding.fabForward.setOnClickListener {
            // Forwards when at least one item is selected; for example, 2 chat rooms and 0 authors
            // still give RESULT_OK, with an empty author list.
            if (adapter.selectedChatrooms.size > 0 || adapter.selectedAuthors.size > 0) {

                val chatrooms = arrayListOf<Parcelable>()
                val authors = arrayListOf<Parcelable>()
                // Only the values of the selection entries are sent; they go into Parcelable lists
                // so they can be carried in the result intent.
                for (item in adapter.selectedChatrooms) {
                    chatrooms.add(item.value)
                }


                for (item in adapter.selectedAuthors) {
                    authors.add(item.value)
                }

                val intent = Intent()
                intent.putParcelableArrayListExtra(CONTACTS_TO_FORWARD, chatrooms)
                intent.putParcelableArrayListExtra(AUTHORS_TO_FORWARD, authors)

                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                // Cancels and passes back the intent this activity was started with, not a new
                // one.
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            }
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Makes system back and the back icon, which calls this method, report RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // isInitialized covers onDestroy running before realm was assigned, and isClosed stops a
        // second close.
        if (this::realm.isInitialized && !realm.isClosed) {
            realm.close()
        }
    }
}
