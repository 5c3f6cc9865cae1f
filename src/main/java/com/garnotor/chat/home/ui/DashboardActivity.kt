/*
 * Runs the main screen with three tabs: private chats, group chats and call history, each shown by
 * a list adapter fed from Realm. onCreate sets everything up in order: status bar colour, binding,
 * view model, tab flags, both chat adapters and their listeners, the call-history query and
 * adapter, search, a multi-select delete bar, the first permission requests, and LiveData
 * observers for the user and unread counts. Opening a chat, settings or the web screen first
 * passes a Dexter permission check and goes ahead only when no permission was denied. The two
 * Realm instances opened here are closed in onDestroy, and EventBus registration follows
 * onStart/onStop.
 */
package com.garnotor.chat.home.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.zawadz88.materialpopupmenu.popupMenu
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import com.garnotor.chat.Call.webrtc.CallInfoActivity
import com.garnotor.chat.Call.webrtc.VoiceCallActivity
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.StatusBarCompat.StatusBarCompat
import com.garnotor.chat.Utils.AlertUtils
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.api.ResourceAPI
import com.garnotor.chat.api.StatusAPI
import com.garnotor.chat.chatkit.commons.ImageLoader
import com.garnotor.chat.chatkit.dialogue.ChatroomListAdapter
import com.garnotor.chat.contacts.ui.SelectContactActivity
import com.garnotor.chat.databinding.ActivityDashboardBinding
import com.garnotor.chat.home.adapter.CallHistoryAdapter
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.CallHistory
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.model.Message
import com.garnotor.chat.home.model.response.AppVersionUpdatedResponse
import com.garnotor.chat.home.model.response.VersionCheckResponse
import com.garnotor.chat.home.vm.DashboardActivityViewmodel
import com.garnotor.chat.profile.ui.BackupBeforeUpdateActivity
import com.garnotor.chat.profile.ui.SettingsActivity
import com.garnotor.chat.userChat.ui.ChatRoomActivity
import com.garnotor.chat.webzuttelo.ZuttelloWebActivity
import io.github.g00fy2.versioncompare.Version
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import io.realm.Sort
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity that owns the dashboard. The chat and group adapters share one selection mode:
 * optionsLayout being VISIBLE means selection is active. Taps toggle rooms in and out of that
 * adapter's selectedDialog map, and the bar hides again once the map is empty.
 */
class DashboardActivity : BaseActivity() {

    /**
     * Taken from ViewModelProviders, so the same instance survives configuration changes. Its
     * isPrivate/isGroupChat/isCall flags record which tab is active.
     */
    lateinit var viewmodel: DashboardActivityViewmodel
    lateinit var privateChatAdapter: ChatroomListAdapter<ChatRoom>
    /**
     * Built like privateChatAdapter but with type argument 2 instead of 1. Both read from the same
     * realm instance.
     */
    lateinit var groupChatAdapter: ChatroomListAdapter<ChatRoom>
    /**
     * Shows the callList results and uses its own Realm instance, callHistoryRealm.
     */
    lateinit var callHistoryAdapter: CallHistoryAdapter
    lateinit var layoutManager: LinearLayoutManager
    lateinit var binding: ActivityDashboardBinding
    /**
     * Default Realm instance opened in onCreate. It backs both chat adapters and the callList
     * query, and is closed last in onDestroy.
     */
    private lateinit var realm: Realm
    /**
     * A second default Realm instance, passed only to the call history adapter. It is closed in
     * onDestroy before realm.
     */
    private lateinit var callHistoryRealm: Realm
    /**
     * All CallHistory rows, newest "created" first. Because it is a live RealmResults, its change
     * listener fires whenever call history is written.
     */
    private lateinit var callList: RealmResults<CallHistory>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        // Level 0 gets the member status-bar colour. Every other level, not only level 1, gets the
        // tier-1 colour.
        if (SharedPrefs.userLevel == 0) {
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

        // Rebinds the same layout through DataBindingUtil so that every later view access goes
        // through binding.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_dashboard
        )

        // A lifecycle owner is needed so that LiveData used in the layout's binding expressions
        // updates the views.
        binding.setLifecycleOwner(this)
        viewmodel = ViewModelProviders.of(this)[DashboardActivityViewmodel::class.java]
        binding.setModel(viewmodel)


        // Starting titles. The mMyChat observer later replaces them with versions that include
        // unread counts.
        binding.dashboardTab.setTabData(
            arrayOf(
                getString(R.string.tab_chat),
                getString(R.string.tab_group),
                getString(R.string.tab_call)
            )
        )

        binding.dashboardTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {

                // Positions 0, 1 and 2 each turn on exactly one of the three flags and turn the
                // other two off. Any other position falls back to the private-chat state. The
                // delete button reads these flags to decide which adapter's selection to delete.
                when (position) {
                    0 -> {
                        viewmodel.isPrivate.value = true
                        viewmodel.isGroupChat.value = false
                        viewmodel.isCall.value = false
                    }
                    1 -> {
                        viewmodel.isPrivate.value = false
                        viewmodel.isGroupChat.value = true
                        viewmodel.isCall.value = false
                    }
                    2 -> {
                        viewmodel.isPrivate.value = false
                        viewmodel.isGroupChat.value = false
                        viewmodel.isCall.value = true
                    }
                    else -> {
                        viewmodel.isPrivate.value = true
                        viewmodel.isGroupChat.value = false
                        viewmodel.isCall.value = false
                    }
                }

            }

            // Tapping the tab that is already selected changes nothing.
            override fun onTabReselect(position: Int) {
            }
        })

        viewmodel.getMyInfo()

        // Must be opened before the adapters and the callList query below, which all use it.
        realm = Realm.getDefaultInstance()

        //Private chatlist
        this.privateChatAdapter = ChatroomListAdapter(
            this@DashboardActivity,
            realm,
            1
        )


        // Wires the private chat list's listeners. Each one works only on privateChatAdapter and
        // its selectedDialog map.
        if (true) {
            privateChatAdapter.listener = (object :
                ChatroomListAdapter.ChatroomListListener {

                override fun selectChatroom(chatroom: ChatRoom) {
                }

                // Chooses the empty-state view from the adapter's current chatrooms size, not from
                // the isEmpty argument. The !! means chatrooms must already be set when the
                // adapter reports.
                override fun isChatListEmpty(isEmpty: Boolean) {
                    if (privateChatAdapter.chatrooms!!.size > 0) {
                        binding.layoutNoChatAvailablePrivate.visibility = View.GONE
                    } else {
                        binding.layoutNoChatAvailablePrivate.visibility = View.VISIBLE
                    }
                }
            })


            privateChatAdapter.onChatroomClickListener = (object :
                ChatroomListAdapter.OnChatroomClickListener<ChatRoom> {
                override fun onChatroomClick(chatroom: ChatRoom, position: Int) {

                    // In selection mode a tap toggles the room's membership in selectedDialog,
                    // keyed by identity with the row position as value, and redraws only that row.
                    // For example, selecting one room and tapping it again empties the map and
                    // hides the bar.
                    if (binding.optionsLayout.visibility == View.VISIBLE) {
                        if (privateChatAdapter.selectedDialog.containsKey(chatroom.identity!!)) {
                            privateChatAdapter.selectedDialog.remove(chatroom.identity!!)
                        } else {
                            privateChatAdapter.selectedDialog.put(chatroom.identity!!, position)
                        }

                        privateChatAdapter.notifyItemChanged(position)

                        if (privateChatAdapter.selectedDialog.size == 0) {
                            binding.optionsLayout.visibility = View.GONE
                        }
                    } else {


                        // Shows a snackbar with a Settings button if any of the requested
                        // permissions is denied.
                        val snackBarPermissionListener =
                            SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
                                binding.root,
                                "Camera and audio access is needed to take pictures of your face"
                            )
                                .withOpenSettingsButton("Settings")
                                .build()

                        // Opens the chat room once every permission is granted
                        val multiplePermissionListener = object : MultiplePermissionsListener {
                            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                                // Opens the room only when the report lists zero denied
                                // permissions. A single denial leaves the user on the dashboard
                                // with just the snackbar.
                                if (report != null && report.deniedPermissionResponses != null && report.deniedPermissionResponses!!.size == 0) {
                                    openChat(chatroom)
                                }
                            }

                            override fun onPermissionRationaleShouldBeShown(
                                permissions: MutableList<PermissionRequest>?,
                                token: PermissionToken?
                            ) {
                                // Goes straight on to the system request without showing a custom
                                // rationale first.
                                token?.continuePermissionRequest()
                            }
                        }

                        // Both listeners receive the same report: one may open the chat, the other
                        // may show the snackbar.
                        val composite = CompositeMultiplePermissionsListener(
                            multiplePermissionListener,
                            snackBarPermissionListener
                        )


                        // Tapping a room needs three permissions: audio recording, external
                        // storage and contacts.
                        Dexter.withActivity(this@DashboardActivity)
                            .withPermissions(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_CONTACTS
                            )
                            .withListener(composite).check()
                    }


                }
            })


            privateChatAdapter.onChatroomViewLongClickListener = (object :
                ChatroomListAdapter.OnChatroomViewLongClickListener<ChatRoom> {
                override fun onChatroomViewLongClick(view: View, dialog: ChatRoom, position: Int) {

                    // Only users at level 1 can start selection mode, and only when it is not
                    // already active. A long press while the bar is visible does nothing.
                    if (SharedPrefs.userLevel == 1 && binding.optionsLayout.visibility == View.GONE) {
                        binding.optionsLayout.visibility = View.VISIBLE

                        // A room with a null identity still opens the bar but adds nothing. The
                        // size check below then hides the bar again right away.
                        dialog.identity?.let {
                            if (privateChatAdapter.selectedDialog.containsKey(it)) {
                                privateChatAdapter.selectedDialog.remove(it)
                            } else {
                                privateChatAdapter.selectedDialog.put(it, position)
                            }
                        }


                        privateChatAdapter.notifyItemChanged(position)

                        if (privateChatAdapter.selectedDialog.size == 0) {
                            binding.optionsLayout.visibility = View.GONE
                        }

                    }
                }
            })


            // Fires when a message row in the chat list is tapped. It opens the room scrolled to
            // that message, after the same permission check as a room tap plus CAMERA.
            privateChatAdapter.onMessageClickListener = (object :
                ChatroomListAdapter.OnMessageClickListener<ChatRoom> {
                override fun onMessageClick(message: Message, position: Int) {


                    val snackBarPermissionListener =
                        SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
                            binding.root,
                            "Camera and audio access is needed to take pictures of your face"
                        )
                            .withOpenSettingsButton("Settings")
                            .build()

                    // Opens the chat at this message once every permission is granted
                    val multiplePermissionListener = object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                            if (report != null && report.deniedPermissionResponses != null && report.deniedPermissionResponses!!.size == 0) {
                                openChatMessage(message)
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>?,
                            token: PermissionToken?
                        ) {
                            token?.continuePermissionRequest()
                        }
                    }

                    val composite = CompositeMultiplePermissionsListener(
                        multiplePermissionListener,
                        snackBarPermissionListener
                    )


                    Dexter.withActivity(this@DashboardActivity)
                        .withPermissions(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_CONTACTS,
                            Manifest.permission.CAMERA
                        )
                        .withListener(composite).check()


                }
            })


        }

        binding.ivOptionBack.setOnClickListener { onBackPressed() }
        binding.tvTitle.setOnClickListener {
        }
        binding.fab.setOnClickListener {
            // Opens the address in whatever app handles ACTION_VIEW for it, usually a browser.
            val uri: Uri = Uri.parse("http://my.chatapp.example")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        // Group chat list. It mirrors the private chat setup but uses type argument 2,
        // layoutNoChatAvailableGroup and groupChatAdapter.selectedDialog.
        this.groupChatAdapter = ChatroomListAdapter(
            this@DashboardActivity,
            realm,
            2
        )


        if (true) {
            groupChatAdapter.listener = (object :
                ChatroomListAdapter.ChatroomListListener {

                override fun selectChatroom(chatroom: ChatRoom) {
                }

                // Like the private list, this checks the adapter's chatrooms size rather than the
                // isEmpty argument.
                override fun isChatListEmpty(isEmpty: Boolean) {
                    if (groupChatAdapter.chatrooms!!.size > 0) {
                        binding.layoutNoChatAvailableGroup.visibility = View.GONE
                    } else {
                        binding.layoutNoChatAvailableGroup.visibility = View.VISIBLE
                    }
                }
            })


            groupChatAdapter.onChatroomClickListener = (object :
                ChatroomListAdapter.OnChatroomClickListener<ChatRoom> {
                override fun onChatroomClick(chatroom: ChatRoom, position: Int) {

                    // In selection mode, toggles this group in groupChatAdapter.selectedDialog.
                    // Selections in the two adapters are tracked separately, while optionsLayout
                    // is shared.
                    if (binding.optionsLayout.visibility == View.VISIBLE) {
                        if (groupChatAdapter.selectedDialog.containsKey(chatroom.identity!!)) {
                            groupChatAdapter.selectedDialog.remove(chatroom.identity!!)
                        } else {
                            groupChatAdapter.selectedDialog.put(chatroom.identity!!, position)
                        }

                        groupChatAdapter.notifyItemChanged(position)

                        if (groupChatAdapter.selectedDialog.size == 0) {
                            binding.optionsLayout.visibility = View.GONE
                        }
                    } else {


                        val snackBarPermissionListener =
                            SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
                                binding.root,
                                "Camera and audio access is needed to take pictures of your face"
                            )
                                .withOpenSettingsButton("Settings")
                                .build()

                        // Opens the chat room once every permission is granted
                        val multiplePermissionListener = object : MultiplePermissionsListener {
                            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                                if (report != null && report.deniedPermissionResponses != null && report.deniedPermissionResponses!!.size == 0) {
                                    openChat(chatroom)
                                }
                            }

                            override fun onPermissionRationaleShouldBeShown(
                                permissions: MutableList<PermissionRequest>?,
                                token: PermissionToken?
                            ) {
                                token?.continuePermissionRequest()
                            }
                        }

                        val composite = CompositeMultiplePermissionsListener(
                            multiplePermissionListener,
                            snackBarPermissionListener
                        )


                        // Group room taps ask for the same three permissions as private room taps.
                        Dexter.withActivity(this@DashboardActivity)
                            .withPermissions(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_CONTACTS
                            )
                            .withListener(composite).check()
                    }


                }
            })


            groupChatAdapter.onChatroomViewLongClickListener = (object :
                ChatroomListAdapter.OnChatroomViewLongClickListener<ChatRoom> {
                override fun onChatroomViewLongClick(view: View, dialog: ChatRoom, position: Int) {

                    // Same rule as the private list: level 1 only, and only when selection mode is
                    // off. Unlike the private list, a null identity here throws at the !!.
                    if (binding.optionsLayout.visibility == View.GONE && SharedPrefs.userLevel == 1) {
                        binding.optionsLayout.visibility = View.VISIBLE
                        if (groupChatAdapter.selectedDialog.containsKey(dialog.identity!!)) {
                            groupChatAdapter.selectedDialog.remove(dialog.identity!!)
                        } else {
                            groupChatAdapter.selectedDialog.put(dialog.identity!!, position)
                        }

                        groupChatAdapter.notifyItemChanged(position)

                        if (groupChatAdapter.selectedDialog.size == 0) {
                            binding.optionsLayout.visibility = View.GONE
                        }

                    }
                }
            })


            // A tap on a group message opens that room scrolled to the message, once the four
            // permissions are granted.
            groupChatAdapter.onMessageClickListener = (object :
                ChatroomListAdapter.OnMessageClickListener<ChatRoom> {
                override fun onMessageClick(message: Message, position: Int) {


                    val snackBarPermissionListener =
                        SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
                            binding.root,
                            "Camera and audio access is needed to take pictures of your face"
                        )
                            .withOpenSettingsButton("Settings")
                            .build()

                    // Opens the chat at this message once every permission is granted
                    val multiplePermissionListener = object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                            if (report != null && report.deniedPermissionResponses != null && report.deniedPermissionResponses!!.size == 0) {
                                openChatMessage(message)
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>?,
                            token: PermissionToken?
                        ) {
                            token?.continuePermissionRequest()
                        }
                    }

                    val composite = CompositeMultiplePermissionsListener(
                        multiplePermissionListener,
                        snackBarPermissionListener
                    )


                    Dexter.withActivity(this@DashboardActivity)
                        .withPermissions(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_CONTACTS,
                            Manifest.permission.CAMERA
                        )
                        .withListener(composite).check()


                }
            })


        }

        // findAll runs the query at once. The query is live, so later call history writes in this
        // Realm refresh the results and trigger the listener below.
        callList =
            realm.where(CallHistory::class.java).sort("created", Sort.DESCENDING).findAll()

        // Shows the no-calls placeholder when the results are empty and hides it otherwise.
        // Updates are ignored while the collection is not loaded or no longer valid, for example
        // after realm is closed.
        callList.addChangeListener(RealmChangeListener { collection ->
            if (collection.isLoaded && collection.isValid) {
                if (collection.isEmpty())
                    binding.layoutNoCallAvailable.visibility = View.VISIBLE
                else
                    binding.layoutNoCallAvailable.visibility = View.GONE
            }
        })

        // Image loader given to the call history adapter. Glide is built on applicationContext, so
        // loads are not tied to this activity's lifecycle. Each method requires a non-null
        // imageView.
        val loader = object : ImageLoader {
            override fun loadImage(imageView: ImageView?, url: String?, payload: Any?) {
                val requestBuilder = Glide.with(applicationContext).load(Uri.parse(url))
                requestBuilder.into(imageView!!)
            }


            // If the load fails, Glide shows resourceId in place of the image.
            override fun loadImage(
                imageView: ImageView?,
                url: String?,
                resourceId: Int,
                payload: Any?
            ) {
                val requestBuilder =
                    Glide.with(applicationContext).load(Uri.parse(url)).error(resourceId)
                requestBuilder.into(imageView!!)
            }

            // Body is the same as the four-argument loadImage above.
            override fun loadImageNormal(
                imageView: ImageView?,
                url: String?,
                resourceId: Int,
                payload: Any?
            ) {
                val requestBuilder =
                    Glide.with(applicationContext).load(Uri.parse(url)).error(resourceId)
                requestBuilder.into(imageView!!)
            }

        }

        callHistoryRealm = Realm.getDefaultInstance()
        this.callHistoryAdapter =
            CallHistoryAdapter(
                this@DashboardActivity,
                callHistoryRealm,
                callList,
                true,
                loader
            )

        // Callbacks from call-history rows: one starts a voice call, the other opens call details.
        callHistoryAdapter.listener = (object : CallHistoryAdapter.MyCallHistoryListListener {
            override fun selectHistory(selectedContact: Author) {
                // Refuses the call only when both sides are level 0. For example, me at level 0
                // calling a level-1 contact goes ahead, while two level-0 members do not. This
                // relies on mMe already holding a value.
                if (viewmodel.mMe.value!!.userLevel != 0 || selectedContact.userLevel != 0) {
                    val intent = Intent(this@DashboardActivity, VoiceCallActivity::class.java)
                    val bundle = Bundle()
                    // The Author is put into a Bundle, and that Bundle is put into the intent
                    // under the same key. The receiver has to unwrap both layers.
                    bundle.putSerializable("target_authour", selectedContact)
                    intent.putExtra("target_authour", bundle)
                    intent.putExtra("is_incomming_call", false)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                }
            }

            override fun selectMoreInfo(selectedContact: Author) {
                val intent = Intent(this@DashboardActivity, CallInfoActivity::class.java)
                // Passes only the contact's local id, which CallInfoActivity looks up itself.
                intent.putExtra("localAuthourId", selectedContact.localAuthorId)
                startActivity(intent)
            }

        })


        ((binding.searchView.findViewById(R.id.search_src_text)) as SearchView.SearchAutoComplete).setTextColor(
            ContextCompat.getColor(this@DashboardActivity, R.color.yellow)
        )
        ((binding.searchView.findViewById(R.id.search_src_text)) as SearchView.SearchAutoComplete).setHintTextColor(
            ContextCompat.getColor(
                this@DashboardActivity,
                R.color.text_hint
            )
        )
        // Query text and hint colours are set through the inner SearchAutoComplete found by its
        // framework id, because SearchView has no direct setter for them.
        binding.searchView.queryHint = getString(R.string.search_hint)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // Both adapters are always filtered together, so switching tabs shows an
            // already-filtered list. Returning false keeps SearchView's own default handling.
            override fun onQueryTextSubmit(query: String?): Boolean {
                privateChatAdapter.filter.filter(query)
                groupChatAdapter.filter.filter(query)
                return false
            }


            // Clearing the search box sends "" to both filters, which the adapters receive as an
            // empty constraint.
            override fun onQueryTextChange(newText: String?): Boolean {

                // filter recycler view when text is changed
                if (binding.searchView.query.isEmpty()) {
                    privateChatAdapter.filter.filter("")
                    groupChatAdapter.filter.filter("")
                } else {
                    privateChatAdapter.filter.filter(newText)
                    groupChatAdapter.filter.filter(newText)
                }
                return false
            }

        })


        binding.dialogsListPrivateChat.setLayoutManager(LinearLayoutManager(this))
        // The second argument is part of the chatkit-style setAdapter on this list view.
        binding.dialogsListPrivateChat.setAdapter(privateChatAdapter, false)

        binding.dialogsListGroupChat.setLayoutManager(LinearLayoutManager(this))
        binding.dialogsListGroupChat.setAdapter(groupChatAdapter, false)

        binding.rvCalls.setLayoutManager(LinearLayoutManager(this))
        binding.rvCalls.setAdapter(callHistoryAdapter)

        // Deletes every room selected in the active chat tab by calling viewmodel.deleteChat once
        // per selected identity, then clears that tab's selection and redraws its list. On the
        // call tab the bar is hidden and nothing else happens.
        binding.menuDelete.setOnClickListener {
            binding.optionsLayout.visibility = View.GONE
            if (viewmodel.isPrivate.value == true) {

                if (privateChatAdapter.selectedDialog.size > 0) {
                    // Destructuring a map entry takes its first component, the key, which is the
                    // room identity. The stored position is not used.
                    for ((identity) in privateChatAdapter.selectedDialog) {
                        viewmodel.deleteChat(identity)
                    }
                }

                privateChatAdapter.selectedDialog.clear()
                privateChatAdapter.notifyDataSetChanged()
            } else if (viewmodel.isGroupChat.value == true) {
                if (groupChatAdapter.selectedDialog.size > 0) {
                    for ((identity) in groupChatAdapter.selectedDialog) {
                        viewmodel.deleteChat(identity)

                    }
                }
                groupChatAdapter.selectedDialog.clear()
                groupChatAdapter.notifyDataSetChanged()
            } else if (viewmodel.isCall.value == true) {


            }
        }


        // Granting WRITE_CONTACTS leads to a separate READ_CONTACTS request in loadContacts. Either
        // outcome then starts the basic permission check.
        Dexter.withActivity(this).withPermission(Manifest.permission.WRITE_CONTACTS)
            .withListener(object : PermissionListener {
                // loadContacts and checkForBasicPermission are called one after the other, so two
                // permission requests can be in progress together.
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    loadContacts()
                    checkForBasicPermission()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    checkForBasicPermission()
                }
            }).check()


        // Popup menu anchored to the options icon. Each item runs its own permission-gated
        // navigation.
        binding.ivOptions.setOnClickListener {

            val menu = popupMenu {
                section {
                    item {
                        label = "Settings"
                        callback = { openMyProfile() }
                    }
                    item {
                        label = "Web"
                        callback = { openGarnotorWeb() }
                    }
                }
            }
            menu.show(context = this, anchor = it)

        }

        // Opens contact selection for a new chat. lyCreatCall below opens the same activity with
        // the flag set to false.
        binding.lyCreateChat.setOnClickListener {
            val intent = Intent(this, SelectContactActivity::class.java)
            intent.putExtra("select_contact_for_chat", true)
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        }

        // Only shown to level-1 users; see updateIamTire1Host.
        binding.lyCreateGroup.setOnClickListener {
            Intent(this, CreateGroupSelectContactActivity::class.java).also {
                startActivity(it)
                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
            }
        }

        binding.lyCreatCall.setOnClickListener {
            val intent = Intent(this, SelectContactActivity::class.java)
            intent.putExtra("select_contact_for_chat", false)
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        }

        // Asks the view model to load the contact list. Nothing in this activity reads the result
        // directly.
        getContactList()

        // Shows or hides the create buttons to match the signed-in user's level. Updates are
        // skipped once the activity is finishing.
        viewmodel.mMe.observe(this, Observer { user ->
            if (user == null || isFinishing) {
                return@Observer
            } else {
                // Only level 1 gets the group-create option. Level 0 and every unknown level get
                // the member layout.
                when (user.userLevel) {
                    0 -> {
                        updateIamMember()
                    }
                    1 -> {
                        updateIamTire1Host()
                    }
                    else -> {
                        updateIamMember()
                    }
                }
            }
        })


        // Rebuilds all three tab titles whenever unread counts change. For example,
        // unreadedPrivateCount 3 with unreadedGroupCount 0 gives the chat title followed by " (3)"
        // and the plain group title. The call tab title never shows a count.
        viewmodel.mMyChat.observe(this, Observer { user ->
            if (user == null) {
                return@Observer

            } else {
                binding.dashboardTab.setTabData(
                    arrayOf(
                        if (user.unreadedPrivateCount != 0) getString(R.string.tab_chat) + " (" + user.unreadedPrivateCount + ")" else getString(
                            R.string.tab_chat
                        ),
                        if (user.unreadedGroupCount != 0) getString(R.string.tab_group) + " (" + user.unreadedGroupCount + ")" else getString(
                            R.string.tab_group
                        ),
                        getString(R.string.tab_call)
                    )
                )
            }
        })

        // Runs the version check at startup. onAppVersionUpdated runs it again when the matching
        // EventBus event arrives.
        checkAppVersion()
        // Loads the chatroom list through the view model once all observers and adapters above are
        // in place.
        viewmodel.getChatroomList()
    }

    /**
     * Opens ZuttelloWebActivity, but only after the check finds neither CAMERA nor
     * WRITE_EXTERNAL_STORAGE denied. The snackbar listener handles any denial.
     */
    fun openGarnotorWeb() {
        val snackbarPermissionListener =
            SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
                binding.rootLayout,
                "Camera and audio access is needed to take pictures of your dog"
            )
                .withOpenSettingsButton("Settings")
                .build()
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(CompositeMultiplePermissionsListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {

                    if (report != null && report.deniedPermissionResponses != null && report.deniedPermissionResponses!!.size == 0) {
                        val intent = Intent(this@DashboardActivity, ZuttelloWebActivity::class.java)
                        startActivity(intent)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }
            }, snackbarPermissionListener))
            .withErrorListener {

            }
            .check()

    }

    /**
     * Member layout: the chat and call create options are visible and group creation is hidden.
     */
    private fun updateIamMember() {
        binding.lyCreateChat.visibility = View.VISIBLE
        binding.lyCreateGroup.visibility = View.GONE
        binding.lyCreatCall.visibility = View.VISIBLE
    }

    /**
     * Tier-1 layout: all three create options are visible.
     */
    private fun updateIamTire1Host() {
        binding.lyCreateChat.visibility = View.VISIBLE
        binding.lyCreateGroup.visibility = View.VISIBLE
        binding.lyCreatCall.visibility = View.VISIBLE
    }

    /**
     * Requests contacts-write and storage permissions. Its own listener ignores the result, so the
     * only visible effect of a denial is the snackbar with a Settings button.
     */
    private fun checkForBasicPermission() {
        val snackbarPermissionListener =
            SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
                binding.rootLayout,
                "Camera and audio access is needed to take pictures of your dog"
            )
                .withOpenSettingsButton("Settings")
                .build()

        val multiplePermissionListener = object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>?,
                token: PermissionToken?
            ) {
                token?.continuePermissionRequest()
            }
        }

        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(CompositeMultiplePermissionsListener(multiplePermissionListener, snackbarPermissionListener))
            .check()
    }

    /**
     * Despite its name, returns the national significant number, which has no country calling
     * code. With default region "", libphonenumber can only parse numbers written in international
     * form starting with "+". For example "+15550100000" returns "5550100000", while a number with
     * no "+" throws NumberParseException and gives "".
     */
    fun parseCountryCode(phoneNumberStr: String?): String {
        var nationalNumber = ""
        val phoneUtil = PhoneNumberUtil.getInstance() // We get an instance of the Phone number class
        val numberProto: Phonenumber.PhoneNumber
        try {
            numberProto = phoneUtil.parse(phoneNumberStr, "")
            nationalNumber = numberProto.getNationalNumber().toString()
            return nationalNumber
        } catch (e: NumberParseException) {
            // Improperly formatted number: an empty string is returned
        }
        return nationalNumber
    }

    /**
     * Starts ChatRoomActivity with the room's localRoomId under "extra_chatroom". A null room puts
     * a null extra.
     */
    fun openChat(dialog: ChatRoom?) {
        val intent = Intent(this@DashboardActivity, ChatRoomActivity::class.java)
        intent.putExtra("extra_chatroom", dialog?.localRoomId)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
    }


    /**
     * Same as openChat, but also passes the message's chatHash so ChatRoomActivity can scroll to
     * it. Any null along message?.chatRoom?.localRoomId gives a null extra.
     */
    fun openChatMessage(message: Message?) {
        val intent = Intent(this@DashboardActivity, ChatRoomActivity::class.java)
        intent.putExtra("extra_chatroom", message?.chatRoom?.localRoomId)
        intent.putExtra("scroll_to_chathash", message?.chatHash)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
    }

    /**
     * From API 23, asks for READ_CONTACTS only if it is not yet granted, using
     * SelectContactActivity's request code. Below API 23 the permission is granted at install
     * time, so nothing is requested.
     */
    private fun loadContacts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Marshmallow+
            if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    SelectContactActivity.PERMISSIONS_REQUEST_READ_CONTACTS
                )
            }
        }


    }

    /**
     * Opens SettingsActivity behind the same CAMERA plus storage check as openGarnotorWeb, using
     * the fade-in transition.
     */
    fun openMyProfile() {


        val snackbarPermissionListener =
            SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
                binding.rootLayout,
                "Camera and audio access is needed to take pictures of your dog"
            )
                .withOpenSettingsButton("Settings")
                .build()
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(CompositeMultiplePermissionsListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {

                    if (report != null && report.deniedPermissionResponses != null && report.deniedPermissionResponses!!.size == 0) {
                        val intent = Intent(this@DashboardActivity, SettingsActivity::class.java)
                        startActivity(intent)
                        overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }
            }, snackbarPermissionListener))
            .withErrorListener {

            }
            .check()


    }

    fun getContactList() {
        viewmodel.getContactList()
    }

    /**
     * While selection mode is active, Back closes it and clears the selections in both adapters.
     * Only when the bar is already hidden does Back leave the activity.
     */
    override fun onBackPressed() {
        if (binding.optionsLayout.visibility == View.VISIBLE) {
            binding.optionsLayout.visibility = View.GONE
            privateChatAdapter.selectedDialog.clear()
            privateChatAdapter.notifyDataSetChanged()

            groupChatAdapter.selectedDialog.clear()
            groupChatAdapter.notifyDataSetChanged()

        } else
            super.onBackPressed()
    }

    /**
     * The view model and the activity receive EventBus events only while the activity is started.
     * Every register here is matched by an unregister in onStop.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(viewmodel)
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(viewmodel)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Change listeners are removed while realm is still open. Both Realm instances are then closed
     * before super.onDestroy.
     */
    override fun onDestroy() {
        callList.removeAllChangeListeners()
        callHistoryRealm.close()
        realm.close()
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, because checkAppVersion observes LiveData and touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppVersionUpdated(answerResponse: AppVersionUpdatedResponse) {
        checkAppVersion()
    }

    /**
     * Each call observes a fresh LiveData from getLatestVersion. Every emission first hides the
     * progress bar. LOADING shows it again, and error and other statuses leave it hidden with no
     * message.
     */
    fun checkAppVersion() {
        viewmodel.getLatestVersion().observe(this, Observer<ResourceAPI<Any>> { api ->
            binding.llProgress.visibility = View.GONE
            when (api.status) {
                StatusAPI.SUCCESS -> {
                    binding.llProgress.visibility = View.GONE
                    val versionUpdate = api.data as VersionCheckResponse

                    // Forces an update when the server reports a version above the built-in
                    // "2.0.18". For example "2.0.19" is not covered by isAtLeast, so the update
                    // path runs, while "2.0.18" or a null android field leaves the screen alone.
                    if (versionUpdate.android != null && !Version("2.0.18").isAtLeast(
                            versionUpdate.android
                        )
                    ) {
                        // Level-1 users are sent to BackupBeforeUpdateActivity and this dashboard
                        // is finished. Every other level gets the update alert instead.
                        if (SharedPrefs.userLevel == 1) { //tire-1
                            startActivity(
                                Intent(
                                    this@DashboardActivity,
                                    BackupBeforeUpdateActivity::class.java
                                )
                            )
                            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                            finish()
                        } else {
                            AlertUtils.versionUpdateAlert(this, true)
                        }


                    }
                }
                StatusAPI.LOADING -> {
                    binding.llProgress.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        })
    }
}
