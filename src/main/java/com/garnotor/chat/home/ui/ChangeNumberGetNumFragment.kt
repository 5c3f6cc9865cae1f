/*
 * Collects the old and new phone numbers for a number change, checks them against the stored login
 * and hands both on to the notification step. Each country code lives in a LiveData of the view
 * model: tapping a country label opens CountrySelectionActivity with the current code,
 * onActivityResult writes the picked code back by request code, and the observers redraw the
 * label. Next reads both fields, uses the default country code where none was picked, and either
 * marks the first bad field or adds ChangeNumNotificationFragment to ChangeNumberActivity.
 */
package com.garnotor.chat.home.ui

import android.app.Activity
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
import com.garnotor.chat.databinding.FragmentChangeNumberGetNumBinding
import com.garnotor.chat.home.vm.ChangeNumberGetNumFragmentViewmodel
import com.garnotor.chat.Utils.Constants

/**
 * Second step of changing the phone number: the old number (which must be mine) and the new one,
 * each with its country code picked in CountrySelectionActivity. Next goes on to whom to notify
 * with both as "countryid-phoneno".
 */
class ChangeNumberGetNumFragment : Fragment() {

    lateinit var binding: FragmentChangeNumberGetNumBinding
    lateinit var viewmodel: ChangeNumberGetNumFragmentViewmodel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_number_get_num, container, false)
        viewmodel = ViewModelProviders.of(this)[ChangeNumberGetNumFragmentViewmodel::class.java]
        binding.setData(viewmodel)
        binding.lifecycleOwner = this

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed; a code of
        // 60 shows as "+60".
        viewmodel.selectedOldCountryCode.observe(viewLifecycleOwner, Observer { binding.tvOldCountry.text = "+$it" })
        viewmodel.selectedNewCountryCode.observe(viewLifecycleOwner, Observer { binding.tvNewCountry.text = "+$it" })
        // The current value may be null before any pick; pickCountry then sends the default code.
        binding.tvOldCountry.setOnClickListener { pickCountry(REQ_OLD_COUNTRY, viewmodel.selectedOldCountryCode.value) }
        binding.tvNewCountry.setOnClickListener { pickCountry(REQ_NEW_COUNTRY, viewmodel.selectedNewCountryCode.value) }

        binding.next.setOnClickListener {
            val oldPhone = binding.etOldPhone.text.toString().trim()
            val newPhone = binding.etNewPhone.text.toString().trim()
            // An unpicked code counts as the default, both in the checks below and in the
            // "countryid-phoneno" strings handed on.
            val oldCode = viewmodel.selectedOldCountryCode.value ?: Constants.DEFAULT_COUNTRY_CODE
            val newCode = viewmodel.selectedNewCountryCode.value ?: Constants.DEFAULT_COUNTRY_CODE
            // The raw input is stored in the view model before validation, so it holds invalid
            // input too.
            viewmodel.unFormattedOldPhoneNumber.value = oldPhone
            viewmodel.unFormattedNewPhoneNumber.value = newPhone
            // Only one error is set per click, and the old field is checked first.
            when {
                // The old number must equal the stored login exactly: the code is compared as text
                // with SharedPrefs.countryCode and the trimmed number with SharedPrefs.phoneNum,
                // so any difference in formatting fails.
                oldPhone.isEmpty() || oldCode.toString() != SharedPrefs.countryCode || oldPhone != SharedPrefs.phoneNum ->
                    binding.etOldPhone.error = getString(R.string.enter_valid_data)
                // The new number is refused when empty or identical to the old one in both code
                // and number; the same number under another code, e.g. 60-123 to 65-123, passes.
                newPhone.isEmpty() || (newCode == oldCode && newPhone == oldPhone) ->
                    binding.etNewPhone.error = getString(R.string.enter_valid_data)
                else -> (activity as ChangeNumberActivity).addFragment(
                    ChangeNumNotificationFragment.newInstance("$oldCode-$oldPhone", "$newCode-$newPhone")
                )
            }
        }
        return binding.root
    }

    private fun pickCountry(requestCode: Int, selected: Int?) {
        val intent = Intent(activity, CountrySelectionActivity::class.java)
        intent.putExtra("selected_country", selected ?: Constants.DEFAULT_COUNTRY_CODE)
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing reply or extra reads as 0, which the next line treats like a cancel, so the
        // previous code stays.
        val country = data?.getIntExtra("selected_country", 0) ?: 0
        if (resultCode != Activity.RESULT_OK || country == 0) return
        // The request code decides which of the two codes changes; any other request code changes
        // nothing.
        when (requestCode) {
            REQ_OLD_COUNTRY -> viewmodel.selectedOldCountryCode.value = country
            REQ_NEW_COUNTRY -> viewmodel.selectedNewCountryCode.value = country
        }
    }

    companion object {
        /**
         * These two codes tell apart the replies of the two pickers started from this fragment.
         */
        const val REQ_OLD_COUNTRY = 122
        const val REQ_NEW_COUNTRY = 123
    }
}
