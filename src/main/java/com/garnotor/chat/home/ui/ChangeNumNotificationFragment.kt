/*
 * Lets the user choose which contacts are told about a phone-number change before the flow moves
 * on. onCreateView reads the old and new numbers that newInstance put in the arguments and shows
 * them as colored HTML. It also loads two contact lists from Realm into the view model: the first
 * user of each type-1 room with a recent message, and all authors except the user's own number.
 * The switch and radio group copy one list and its count into selectedContacts and
 * selectedContactCount; the custom option gets its list back through onActivityResult. When a
 * RequestTacChangePhoneNo event arrives on EventBus (registered only between onStart and onStop),
 * the handler pushes ChangeNumberConfirmTacFragment onto the hosting ChangeNumberActivity.
 */
package com.garnotor.chat.home.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.Utils.TextUtils
import com.garnotor.chat.databinding.FragmentChangeNumNotificationBinding
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.model.response.RequestTacChangePhoneNo
import com.garnotor.chat.home.vm.ChangeNumberNotificationViewmodel
import io.realm.Realm
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Argument keys written by newInstance and read in onCreateView.
 */
const val OLD_PHONE_NUM = "old_phone"
const val NEW_PHONE_NUM = "new_phone"
/**
 * Request code for the custom contact picker, matched again in onActivityResult.
 */
const val REQ_GET_CUSTOM_CONTACT = 456

class ChangeNumNotificationFragment : Fragment() {
    lateinit var binding: FragmentChangeNumNotificationBinding
    lateinit var viewmodel: ChangeNumberNotificationViewmodel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_change_num_notification,
                container,
                false
            )
        // Scoped to this fragment, so the view model and the lists stored in it outlive a
        // recreated view.
        viewmodel = ViewModelProviders.of(this).get(ChangeNumberNotificationViewmodel::class.java)
        // Throws if the fragment was built without an arguments bundle; newInstance always sets
        // both keys.
        arguments!!.getString(OLD_PHONE_NUM)?.let {
            viewmodel.oldPhoneNume.value = it
        }
        arguments!!.getString(NEW_PHONE_NUM)?.let {
            viewmodel.newPhonenum.value = it
        }

        var esc_info =
            TextUtils.getColoredSpanned(
                getString(R.string.you_are_about_to_change_your_number_from),
                "#FFFFFF"
            )
        // Both numbers must already be set from the arguments, or these non-null assertions throw.
        val cl_oldum = TextUtils.getColoredSpanned(viewmodel.oldPhoneNume.value!!, "#00D8AF")
        val cl_to = TextUtils.getColoredSpanned(getString(R.string.to), "#FFFFFF")
        val cl_newnum = TextUtils.getColoredSpanned(viewmodel.newPhonenum.value!!, "#00D8AF")
        // The four colored pieces are joined with spaces and a closing period, then parsed by
        // fromHtml in legacy mode.
        esc_info = "$esc_info $cl_oldum $cl_to $cl_newnum."
        binding.tvNumberDetails.text = HtmlCompat.fromHtml(esc_info, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Turning the switch on only shows the group, and the count observer writes the note.
        // Turning it off hides the group and resets the note, but leaves the checked radio as it
        // is; onMyInforResponse ignores that radio while the switch is off.
        binding.swNotify.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.rgNotify.visibility = View.VISIBLE
            } else {
                binding.rgNotify.visibility = View.GONE
                binding.tvNote.text = getString(R.string.only_group_will_be_notified)
            }
        }

        // The radio listener is attached each time the view is created, including after a
        // restore from saved state.
        run {
            binding.rgNotify.setOnCheckedChangeListener { group, checkedId ->

                val checkedButton = group!!.findViewById<RadioButton>(checkedId)
                // Acts only when the button named by checkedId is now checked.
                if (!checkedButton.isChecked)
                    return@setOnCheckedChangeListener

                when (checkedButton.id) {
                    R.id.rb_all_contacts -> {

                        //Set contact count details
                        viewmodel.selectedContactCount.value = viewmodel.allContactCount.value
                        // The list and its count are copied together, so the note shown matches
                        // the contacts sent later.
                        viewmodel.selectedContacts = viewmodel.allContacts

                    }
                    R.id.rb_contacts_chat_with -> {
                        viewmodel.selectedContactCount.value = viewmodel.contactChatWithCount.value
                        viewmodel.selectedContacts = viewmodel.contactChatWith

                    }
                    R.id.rb_custom -> {

                        if (checkedButton.isChecked) {
                            println("cliecked custom")
                            val intent = Intent(
                                activity,
                                ChangeNumberCustomNotificationActivity::class.java
                            )
                            // Both outcomes are handled in onActivityResult; a cancel falls back
                            // to the chat-with option.
                            startActivityForResult(intent, REQ_GET_CUSTOM_CONTACT)

                        }
                    }
                }
            }
        }
        // Set after the listener is attached, so a switch restored as checked fires the listener,
        // which hides the group and shows the group-only note. An unchanged false value fires
        // nothing.
        binding.swNotify.isChecked = false
        // Bound to the view lifecycle, so the observer stops with the view. For a count of 3, the
        // note reads "3" followed by the contact string, in the highlight color.
        viewmodel.selectedContactCount.observe(viewLifecycleOwner, Observer {

            var esc_info1 =
                TextUtils.getColoredSpanned(
                    getString(R.string.your_groups_and),
                    "#FFFFFF"
                )

            val coutVal = "$it ${getString(R.string.contact)}"
            val coutcontactstring = TextUtils.getColoredSpanned(coutVal, "#00D8AF")

            val will_notify = getString(R.string.will_be_notified_about_your_new_number)

            val will_notify1 = TextUtils.getColoredSpanned(will_notify, "#FFFFFF")

            esc_info1 = "$esc_info1 $coutcontactstring $will_notify1"
            binding.tvNote.text = HtmlCompat.fromHtml(esc_info1, HtmlCompat.FROM_HTML_MODE_LEGACY)


        })
        // Only starts the request here; the next screen opens from the EventBus handler.
        binding.done.setOnClickListener {

            viewmodel.sendReqTacChangePhoneNum()


        }



        //Get contact chat with
        val contactChatWith = ArrayList<Author>()
        // Closed again before the method returns. copyFromRealm makes unmanaged copies, so the
        // stored lists stay usable after close.
        val realm = Realm.getDefaultInstance()
        realm.where(ChatRoom::class.java).equalTo("type", 1)
            .isNotNull("recentMessage")
            .findAll().forEach {
                // Rooms with an empty user list are skipped. An author who is first in several
                // rooms is added once for each room.
                if (it.userList.size > 0)
                    contactChatWith.add(it.userList[0]!!)
            }
        viewmodel.contactChatWith = realm.copyFromRealm(contactChatWith).toList()
        viewmodel.contactChatWithCount.value = viewmodel.contactChatWith!!.size

        //Get all contacts except the own number
        realm.where(Author::class.java)
            .notEqualTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
            .findAll().let {
                viewmodel.allContacts = realm.copyFromRealm(it).toList()
            }
        realm.close()

        // Both counts are set before any radio choice copies them into selectedContactCount.
        viewmodel.allContactCount.value = viewmodel.allContacts!!.size



        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQ_GET_CUSTOM_CONTACT) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing bundle makes the cast fail. The list replaces whatever was selected
                // before, and its size updates the note.
                val selectedContact =
                    data!!.getBundleExtra("selected_authour")
                        ?.getSerializable("selected_authour") as ArrayList<Author>
                viewmodel.selectedContacts = selectedContact
                viewmodel.selectedContactCount.value = selectedContact.size
            } else {
                println("cliecked custom result")
                // Checking this radio fires the group listener, which selects the chat-with list
                // and count.
                binding.rbContactsChatWith.isChecked = true
            }
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Maps the checked radio to a notification type, or "" when notifications are off or none is
     * checked. With notifications on, it throws if selectedContacts is still null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyInforResponse(requestTacChangePhoneNo: RequestTacChangePhoneNo) {

        //Get notification type
        val notificationType = if (!binding.swNotify.isChecked) "" else when (binding.rgNotify.checkedRadioButtonId) {
            R.id.rb_all_contacts -> {
                "all_contact"
            }
            R.id.rb_contacts_chat_with -> {
                "all_chat_contact"
            }
            R.id.rb_custom -> {
                "custom_contact"
            }
            else -> {
                ""
            }
        }

        //Get contact
        val contacts = ArrayList<Author>()
        // With the switch off, an empty list and an empty notification type are passed on.
        if (binding.swNotify.isChecked)
            contacts.addAll(viewmodel.selectedContacts!!.toList())

        //Send the contact list
        (activity as ChangeNumberActivity).addFragment(
            ChangeNumberConfirmTacFragment.newInstance(
                viewmodel.oldPhoneNume.value!!,
                viewmodel.newPhonenum.value!!,
                notificationType, contacts
            )
        )

    }

    companion object {
        fun newInstance(oldPhoneNum: String, newPhoneNum: String): Fragment {

            val bundle = Bundle()
            bundle.putString(OLD_PHONE_NUM, oldPhoneNum)
            bundle.putString(NEW_PHONE_NUM, newPhoneNum)
            val fragment = ChangeNumNotificationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
