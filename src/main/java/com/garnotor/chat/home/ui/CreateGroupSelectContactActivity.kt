/*
 * Lets the user pick contacts for a new group chat. The WRITE_CONTACTS check through Dexter leads,
 * once granted, to loadContacts, which asks for READ_CONTACTS when needed and then has the view
 * model fetch the contact list. The main list is a live Realm query of Author rows other than the
 * current user, sorted by name. Ticking a row adds that author to a horizontal strip, and removing
 * from the strip unticks the row, so the two adapters stay in step through their listeners. The
 * forward button passes the strip's selection to CreateGroupActivity and closes this screen.
 */
package com.garnotor.chat.home.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.contacts.ui.SelectContactActivity
import com.garnotor.chat.databinding.ActivityCreateGroupSelectContactBinding
import com.garnotor.chat.home.adapter.SelectContactCreateGroupListAdapter
import com.garnotor.chat.home.adapter.SelectedContactAdapter
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.vm.CreateGroupSelectContactViewmodel
import io.realm.Realm
import io.realm.Sort

class CreateGroupSelectContactActivity : BaseActivity() {
    lateinit var binding: ActivityCreateGroupSelectContactBinding
    lateinit var viewmodel: CreateGroupSelectContactViewmodel
    lateinit var adapter:SelectContactCreateGroupListAdapter
    lateinit var selectedAdapter:SelectedContactAdapter
    /**
     * Opened in onCreate and closed in onDestroy; the main adapter's RealmResults come from this
     * instance, so they stop being usable once it is closed.
     */
    private lateinit var realm: Realm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=DataBindingUtil.setContentView(this,R.layout.activity_create_group_select_contact)
        viewmodel=ViewModelProviders.of(this).get(CreateGroupSelectContactViewmodel::class.java)
        // If the permission is denied nothing is fetched, and the list shows whatever Author rows
        // Realm already holds.
        Dexter.withActivity(this)
            .withPermission(Manifest.permission.WRITE_CONTACTS)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    loadContacts()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {}

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                }
            }).check()
        realm=Realm.getDefaultInstance()
        // The current user is left out by matching the stored country code joined to the phone
        // number, so a code "+1" and number "5550100" exclude "+15550100".
        adapter= SelectContactCreateGroupListAdapter(this, realm,
            realm.where(Author::class.java).notEqualTo("authorPhoneNum",SharedPrefs.countryCode+SharedPrefs.phoneNum).sort("authourName", Sort.ASCENDING).findAll(),true)
        binding.rvContacts.layoutManager=LinearLayoutManager(this)
        // selectedAdapter is only assigned further down in onCreate, but these callbacks only run
        // on taps after onCreate returns, so it is set by then.
        adapter.listener = object :SelectContactCreateGroupListAdapter.MyAuthourListListener{
            override fun addContact(author: Author) {
                selectedAdapter.add(author)
            }

            override fun removeContact(author: Author) {
                selectedAdapter.remove(author)
            }

        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.rvContacts.adapter=adapter
        //set text color to search
        var searchPlate = binding.searchView.findViewById(androidx.appcompat.R.id.search_src_text) as  SearchView.SearchAutoComplete
        searchPlate.setTextColor(ContextCompat.getColor(this, R.color.yellow))
        searchPlate.setHintTextColor(ContextCompat.getColor(this, R.color.text_hint))

        binding.searchView.queryHint = getString(R.string.search_hint)

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                adapter.filter.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // An emptied box filters with an empty query, which brings back the full list;
                // both callbacks return false so SearchView still does its default handling.
                if (binding.searchView.query.isEmpty()) {
                    adapter.filter.filter("")
                } else {
                    adapter.filter.filter(newText)
                }
                return false
            }
        })
        selectedAdapter= SelectedContactAdapter(this)
        selectedAdapter.listener = object :SelectedContactAdapter.SelectedContactAdapterListener{
            // The selected adapter reports whether its list is empty; the strip is hidden when
            // nothing is chosen and shown otherwise, touching visibility only when it changes.
            override fun onSelectedNothing(isEmpty: Boolean) {
                println("list changed:$isEmpty")
                if (isEmpty){
                    if (binding.rvSelectedContact.visibility!=View.GONE) {
                        binding.rvSelectedContact.visibility = View.GONE
                    }

                }else{
                    if (binding.rvSelectedContact.visibility!=View.VISIBLE) {
                        binding.rvSelectedContact.visibility = View.VISIBLE
                    }

                }
            }

            override fun onRemove(author: Author) {
                adapter.unselectItem(author)
            }

        }
        binding.rvSelectedContact.adapter=selectedAdapter
        binding.rvSelectedContact.layoutManager=LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false)

        // Continues only when the main adapter has at least one selected author, but the
        // participants sent are taken from selectedAdapter.selected. finish() drops this screen,
        // so going back from group creation does not return here.
        binding.fabForward.setOnRippleCompleteListener {
            if (adapter.selecteAuthour.size>0){
                buttonOneClick(it)
                var intent=Intent(this,CreateGroupActivity::class.java)
                intent.putParcelableArrayListExtra("PARTICIPANTS",selectedAdapter.selected)
                startActivity(intent)
                overridePendingTransition(R.anim.fade_in,R.anim.no_anim)
                finish()
            }
        }



    }


    /**
     * On API 23 and later without READ_CONTACTS it requests the permission and the fetch resumes
     * in onRequestPermissionsResult; below 23 permissions are granted at install, so it fetches
     * directly.
     */
    private fun loadContacts() {
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), SelectContactActivity.PERMISSIONS_REQUEST_READ_CONTACTS)
        } else {
            viewmodel.getContactList()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Fetches only for the READ_CONTACTS request with its first result granted; an empty
        // grantResults, as from a cancelled dialog, or a denial leaves the list as it is.
        if (requestCode == SelectContactActivity.PERMISSIONS_REQUEST_READ_CONTACTS && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            viewmodel.getContactList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards the close in case onCreate never reached the point where realm is assigned.
        if (::realm.isInitialized) {
            realm.close()
        }
    }



}
