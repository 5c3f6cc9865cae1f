/*
 * Lets the user pick contacts from a searchable list and returns them to the calling activity as a
 * result. Ticks in the main list are mirrored into a horizontal strip of selected contacts.
 * Removing a contact from the strip unticks it in the list, so the two adapters stay in step
 * through their listeners. Back returns RESULT_CANCELED; proceed returns RESULT_OK with the
 * selected authors. A Realm instance opened in onCreate backs the list adapter and is closed in
 * onDestroy.
 */
package com.garnotor.chat.home.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnotor.chat.R
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityChangeNumberCustomNotificationBinding
import com.garnotor.chat.home.adapter.SelectContactCreateGroupListAdapter
import com.garnotor.chat.home.adapter.SelectedContactAdapter
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.vm.ChangeNumberCustomNotificationViewmodel
import io.realm.Realm

const val SELECTED_AUTHOUR = "selected_authour"

class ChangeNumberCustomNotificationActivity : BaseActivity() {

    lateinit var binding: ActivityChangeNumberCustomNotificationBinding
    lateinit var viewmodel: ChangeNumberCustomNotificationViewmodel
    lateinit var adapter: SelectContactCreateGroupListAdapter
    lateinit var selectedAdapter: SelectedContactAdapter
    private lateinit var realm: Realm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_change_number_custom_notification)
        viewmodel =
            ViewModelProviders.of(this).get(ChangeNumberCustomNotificationViewmodel::class.java)

        // Kept open for the activity's lifetime because the list adapter reads through it.
        realm = Realm.getDefaultInstance()
        adapter =
            SelectContactCreateGroupListAdapter(
                this,
                realm,
                viewmodel.getAddParticipantsList(), true
            )
        binding.rvContacts.layoutManager = LinearLayoutManager(this)
        // selectedAdapter is assigned further down, so these callbacks rely on no selection
        // arriving before onCreate finishes.
        adapter.listener = object : SelectContactCreateGroupListAdapter.MyAuthourListListener {
            override fun addContact(author: Author) {
                selectedAdapter.add(author)
            }

            override fun removeContact(author: Author) {
                selectedAdapter.remove(author)
            }
        }
        binding.rvContacts.adapter = adapter

        (binding.searchView.findViewById<View>(R.id.search_src_text) as SearchView.SearchAutoComplete).let {
            it.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.yellow
                )
            )
            it.setHintTextColor(ContextCompat.getColor(this, R.color.green_disabled))
        }

        binding.ivBack.setOnClickListener {
            // An empty Intent with RESULT_CANCELED tells the caller that no selection was made.
            setResult(Activity.RESULT_CANCELED, Intent())
            finish()
        }

        binding.searchView.queryHint = getString(R.string.search_hint)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // An empty query filters with an empty string, which restores the full list;
                // returning false leaves default handling to the SearchView.
                if (binding.searchView.query.isEmpty()) {
                    adapter.filter.filter("")
                } else {
                    adapter.filter.filter(newText)
                }
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                adapter.filter.filter(query)
                return false
            }

        })

        selectedAdapter = SelectedContactAdapter(this)
        selectedAdapter.listener =
            object : SelectedContactAdapter.SelectedContactAdapterListener {
                // Visibility is set only when it changes, so the strip hides when the last contact
                // is removed and reappears with the first.
                override fun onSelectedNothing(isEmpty: Boolean) {
                    if (isEmpty) {
                        //Hide recycler view
                        if (binding.rvSelectedContact.visibility != View.GONE) {
                            binding.rvSelectedContact.visibility = View.GONE
                        }
                    } else {
                        //Show recycler view
                        if (binding.rvSelectedContact.visibility != View.VISIBLE) {
                            binding.rvSelectedContact.visibility = View.VISIBLE
                        }
                    }
                }

                // Removing a contact from the strip unticks the same author in the main list.
                override fun onRemove(author: Author) {
                    adapter.unselectItem(author)
                }
            }
        binding.rvSelectedContact.adapter = selectedAdapter
        binding.rvSelectedContact.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        binding.ivProceed.setOnClickListener {
            println(selectedAdapter.selected.toString())
            val intent = Intent().apply {
                val bundle = Bundle()
                // The list sits in a Bundle stored as an extra under the same key, so the caller
                // reads getBundleExtra(SELECTED_AUTHOUR) and then
                // getSerializable(SELECTED_AUTHOUR).
                bundle.putSerializable(SELECTED_AUTHOUR, selectedAdapter.selected)
                putExtra(SELECTED_AUTHOUR, bundle)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check covers a realm that was never assigned, and the isClosed check
        // keeps an already closed instance from being closed again.
        if (::realm.isInitialized && !realm.isClosed) {
            realm.close()
        }
    }
}
