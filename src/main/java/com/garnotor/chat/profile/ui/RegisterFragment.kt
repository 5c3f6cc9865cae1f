/*
 * Collects a phone number and country for registration, then requests runtime permissions before
 * asking the viewmodel to check whether the phone number is available. The layout binds directly
 * to RegisterFragmentViewmodel, which holds the shared state: phone number, country code and name,
 * and the LiveData responses this fragment observes. Control flows from the next button, through
 * the permission check, to checkPhoneAvailability. Observers then react to the availability and
 * TAC responses, and a successful TAC request moves on to VerifyTacFragment. The country picker
 * returns its result through onActivityResult, and the viewmodel receives EventBus events only
 * between onStart and onStop.
 */
package com.garnotor.chat.profile.ui

import android.Manifest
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
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import com.garnotor.chat.BindingAdapter
import com.garnotor.chat.R
import com.garnotor.chat.Utils.AlertListener
import com.garnotor.chat.Utils.AlertUtils
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.FragmentRegisterV2Binding
import com.garnotor.chat.home.ui.CountrySelectionActivity
import com.garnotor.chat.profile.model.response.PhoneAvailabilityResponse
import com.garnotor.chat.profile.vm.RegisterFragmentViewmodel
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

class RegisterFragment : Fragment() {

    companion object {
        /**
         * Creates a new instance of this fragment with empty arguments.
         *
         * @return A new instance of fragment RegisterFragment.
         */
        fun newInstance(): Fragment =
                RegisterFragment().apply {
                    // An empty Bundle is set so that arguments is non-null for code that reads it
                    // later.
                    arguments = Bundle()
                }
    }

    lateinit var binding: FragmentRegisterV2Binding
    lateinit var viewmodel: RegisterFragmentViewmodel
    /**
     * Holds the last availability response already shown. The check uses identity (!==), so
     * LiveData redelivering the same object after the view is recreated does not show the alert
     * again, while a new response object is always handled.
     */
    private var lastHandledAvailability: PhoneAvailabilityResponse? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_v2, container, false)
        // The viewmodel is scoped to this fragment, so its LiveData values survive configuration
        // changes.
        viewmodel = ViewModelProviders.of(this).get(RegisterFragmentViewmodel::class.java)

        // A lifecycle owner is required for LiveData expressions in the layout to update the
        // views.
        binding.lifecycleOwner = this
        binding.model = viewmodel

        binding.nextBtn.setOnClickListener {
            (activity as BaseActivity).buttonOneClick(it)
            // Proceeds if either the viewmodel or the text field holds a number. For example, with
            // an empty viewmodel value and "0123" typed, "0123" is copied into the viewmodel. An
            // existing viewmodel value is kept and the field text is ignored.
            if((!viewmodel!!.unFormattedPhoneNumber.value.isNullOrEmpty()|| binding.phoneNumberET.text.toString().length > 0)) {
                if (viewmodel!!.unFormattedPhoneNumber.value.isNullOrEmpty()) {
                    viewmodel.unFormattedPhoneNumber.value = binding.phoneNumberET.text.toString()
                }
                checkBasicPermission()
            }else{
                binding.phoneNumberET.error=getString(R.string.enter_valid_data)
            }
        }

        binding.selectedCountry.setOnClickListener {
            val intent = Intent(activity!!, CountrySelectionActivity::class.java)
            // The current code is sent under the same "selected_country" key that onActivityResult
            // reads back.
            intent.putExtra("selected_country", viewmodel!!.selectedCountryCode.value)
            startActivityForResult(intent, REQUEST_SELECT_COUNTRY)
            activity!!.overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        }

        binding.tvCountryName.setOnClickListener {
            val intent = Intent(activity!!, CountrySelectionActivity::class.java)
            intent.putExtra("selected_country", viewmodel!!.selectedCountryCode.value)
            startActivityForResult(intent, REQUEST_SELECT_COUNTRY)
            activity!!.overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        }

        // Observing on viewLifecycleOwner detaches this observer when the view is destroyed. Only
        // failed responses produce an alert, and successful ones are ignored here.
        viewmodel!!.mPhoneAvailabilityResponse.observe(viewLifecycleOwner, Observer { response: PhoneAvailabilityResponse? ->
            if (response != null && response !== lastHandledAvailability) {
                lastHandledAvailability = response
                if (!response.status) {
                    // Code "101" shows a fixed unsupported-country message. Any other failure
                    // shows the server's message with no-op button handlers.
                    if (response.code == "101") {
                        AlertUtils.simpleAlert(activity!!, getString(R.string.socket_error_un_supported_country))
                    } else {
                        AlertUtils.simpleAlertOk(activity!!,response.responseMessage,object:AlertListener {
                            override fun onOkClicked() {

                            }

                            override fun onCancelClicked() {

                            }
                        })
                    }
                }
            }
        })

        // requestTacSuccess works as a one-shot flag. It is handled only when true and is reset to
        // false afterwards, so a redelivered value cannot navigate twice.
        viewmodel!!.requestTacSuccess.observe(viewLifecycleOwner, Observer {
            if (it) {
                val single = viewmodel!!.mRequestTacResponse.value
                single?.let {
                    //Check for success or not
                    if (it.status) {
                        goForVerifyTac()
                    } else {
                        // On failure with no previous number, only the message is shown. Otherwise
                        // dashes are stripped and the result is compared with the current number:
                        // for example, "012-3456" becomes "0123456", and if that matches,
                        // verification proceeds anyway.
                        if (it.prevPhoneNum == null) {
                            //Show the response message alone
                            AlertUtils.simpleAlert(activity!!, it.responseMessage)
                        } else {
                            //Check for phone
                            val mOldNumber: String? = it.prevPhoneNum
                            val filterPhone = mOldNumber?.replace("-", "")
                            // Kotlin's equals on a nullable String returns false rather than
                            // throwing when filterPhone is null.
                            if (filterPhone.equals(viewmodel!!.getCurrentPhoneNum())) {
                                goForVerifyTac()
                            } else {
                                AlertUtils.simpleAlert(activity!!, getString(R.string.please_wait_untill_your_previous_requested_otp_expires))
                            }
                        }

                    }
                }
                viewmodel!!.requestTacSuccess.value = false
            }
        })
        return binding.root
    }

    /**
     * Requires the host activity to be a LoginActivity. The non-null assertion on
     * getActualPhoneNum throws if it returns null.
     */
    private fun goForVerifyTac() {
        (activity as LoginActivity).addFragment(VerifyTacFragment.newInstance(
                viewmodel!!.selectedCountryCode.value.toString(),
                BindingAdapter.getActualPhoneNum(viewmodel!!.selectedCountryCode.value, viewmodel.unFormattedPhoneNumber.value)!!
                , viewmodel.testTag, viewmodel.remingSec))
    }

    private fun checkBasicPermission() {

        // Shows a snackbar with a settings button whenever any requested permission is denied.
        val snackbarPermissionListener = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                .with(binding.root, "Camera and audio access is needed to take pictures of your face")
                .withOpenSettingsButton("Setting")
                .build()

        val basicPermission: MultiplePermissionsListener = object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                // b becomes true only when a report exists and it lists zero denied permissions,
                // which means every permission was granted. Otherwise nothing further happens
                // here.
                var b = false
                if (report != null) {
                    if (report.deniedPermissionResponses != null && report.deniedPermissionResponses.size == 0) {
                        b = true
                    }
                }
                if (b) {
                    viewmodel!!.checkPhoneAvailability()
                }

            }

            // Continues the request without a custom rationale so the system dialog is shown
            // again.
            override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
                if (token != null) {
                    token.continuePermissionRequest()
                }
            }
        }
        // The composite listener forwards each result to both the granting logic and the snackbar.
        Dexter.withActivity(activity as Activity)
                .withPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_CONTACTS)
                .withListener(CompositeMultiplePermissionsListener(basicPermission, snackbarPermissionListener))
                .check()
    }

    override fun onStart() {
        super.onStart()
        // This registration is paired with the unregister in onStop, so the viewmodel only gets
        // events while the fragment is started.
        EventBus.getDefault().register(viewmodel)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(viewmodel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQUEST_SELECT_COUNTRY must match the request code used when opening the country picker.
        if (requestCode == REQUEST_SELECT_COUNTRY && resultCode == Activity.RESULT_OK) {
            // A code of 0 is treated as no selection, and only a non-zero code updates the
            // viewmodel.
            if (data!!.getIntExtra("selected_country", 0) != 0) {

                val countryName = data.getStringExtra("selected_country_name")
                if (countryName != null) {
                    // The name is trimmed and lowercased with the default locale, then only its
                    // first character is uppercased. For example, "UNITED STATES" becomes "United
                    // states".
                    viewmodel.selectedCountryName.value = StringUtils.capitalize(countryName.toLowerCase().trim())
                }
                val country = data.getIntExtra("selected_country", 0)
                // The code is set after the name, so both are updated from the same result.
                viewmodel.selectedCountryCode.value = country
            }
        }
    }

}
