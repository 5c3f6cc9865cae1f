/*
 * Confirms a phone number change with a six-digit TAC, then moves the local identity to the new
 * number. newInstance packs the old and new numbers, the chosen option and the contacts to notify
 * into arguments, and onCreateView copies them into the fragment-scoped viewmodel. Typing six
 * characters calls viewmodel.confirmTAC, and the reply arrives as a ConfirmTacChangePhonenum event
 * while the fragment is started. On success it saves the new token, rewrites the stored Author
 * record and SharedPrefs, and restarts the app from SplashActivity.
 */
package com.garnotor.chat.home.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.databinding.FragmentChangeNumberConfirmTacBinding
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.response.ConfirmTacChangePhonenum
import com.garnotor.chat.home.vm.ChangeNumberConfirmTacViewmodel
import io.realm.Realm
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

const val NOTIFYABLE_CONT_NUMS = "notifyable_contacts"
const val SELECTED_OPTION = "option"

class ChangeNumberConfirmTacFragment : Fragment() {

    lateinit var binding: FragmentChangeNumberConfirmTacBinding
    lateinit var viewmodel: ChangeNumberConfirmTacViewmodel

    companion object {
        fun newInstance(oldPhoneNum: String, newPhoneNum: String, option: String, notifyable: ArrayList<Author>): Fragment {
            val frag = ChangeNumberConfirmTacFragment()
            val bundle = Bundle()
            bundle.putString("old_phone", oldPhoneNum)
            bundle.putString("new_phone", newPhoneNum)
            bundle.putString(SELECTED_OPTION, option)
            bundle.putSerializable(NOTIFYABLE_CONT_NUMS, notifyable)
            frag.arguments = bundle
            return frag
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_change_number_confirm_tac,
                container,
                false
            )

        // Scoped to the fragment, so the viewmodel outlives view recreation and keeps its numbers
        // and contact list between onCreateView calls.
        viewmodel = ViewModelProviders.of(this).get(ChangeNumberConfirmTacViewmodel::class.java)

        binding.model = viewmodel

        viewmodel.enteredTAC.observe(viewLifecycleOwner, Observer {
            // Confirmation fires whenever the text is exactly six characters long, for example on
            // the sixth digit typed; five or seven characters do nothing.
            if (it != null && !it.isEmpty() && it.length == 6) {
                viewmodel.confirmTAC()
            }
        })

        // Needs the arguments set by newInstance, since they must be non-null; a missing key
        // leaves the viewmodel's current value in place.
        arguments!!.getString("old_phone")?.let {
            viewmodel.oldPhoneNum = it
        }
        arguments!!.getString("new_phone")?.let {
            viewmodel.newPhoneNum = it
        }
        arguments!!.getString(SELECTED_OPTION)?.let {
            viewmodel.option = it
        }
        (arguments!!.getSerializable(NOTIFYABLE_CONT_NUMS) as ArrayList<Author>?)?.let {
            // Clearing first keeps the list from doubling when the view is recreated and this copy
            // runs again on the surviving viewmodel.
            viewmodel.contactsToNotify.clear()
            viewmodel.contactsToNotify.addAll(it)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so a confirmation reply is handled only
        // while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyInforResponse(confirmTacChangePhonenum: ConfirmTacChangePhonenum) {
        if (confirmTacChangePhonenum.status) {
            // Store the new token, move the local author record and prefs to the new number,
            // then restart the app from the splash screen
            SharedPrefs.token = confirmTacChangePhonenum.hashing
            // newPhoneNum is split at the hyphen: "60-123456789" gives countryCode "60", phoneNum
            // "123456789" and authorPhoneNum "60123456789"; with no hyphen, both parts become the
            // whole string.
            viewmodel.newPhoneNum!!.let {
                val phoneNum = it.substringAfter("-")
                val countryCode = it.substringBefore("-")
                Realm.getDefaultInstance().use { db -> db.executeTransaction(object : Realm.Transaction {
                    override fun execute(realm: Realm) {
                        // Looks the record up under the number still held in SharedPrefs, which is
                        // why the prefs are rewritten only after this transaction.
                        val oldPhone = realm.where(Author::class.java)
                            .equalTo(
                                "authorPhoneNum",
                                SharedPrefs.countryCode
                                        + SharedPrefs.phoneNum
                            )
                            .findFirst()!!
                        oldPhone.authorPhoneNum = countryCode + phoneNum
                        oldPhone.countryCode = countryCode
                        oldPhone.phoneNumber = phoneNum
                        realm.copyToRealmOrUpdate<Author>(oldPhone)
                    }
                }) }

                SharedPrefs.countryCode = it.substringBefore("-")
                SharedPrefs.countryPhoneCode = it.substringBefore("-")
                SharedPrefs.phoneNum = it.substringAfter("-")

                val intent = Intent(activity, SplashActivity::class.java)
                    .apply {
                        // Clearing the task leaves the splash screen as the only activity, so the
                        // app starts again with the new token and number.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                startActivity(intent)
                activity!!.overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
            }
        }
    }
}
