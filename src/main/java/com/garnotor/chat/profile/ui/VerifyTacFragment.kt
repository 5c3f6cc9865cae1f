/*
 * Runs the phone-number verification step: it reads the country code, number, an optional prefill
 * code and the remaining resend seconds from its arguments and passes them to
 * VerifyTacFragmentViewmodel, then reacts to that view model's LiveData. Pressing verify checks
 * for a six-digit code and fetches a push token, from Firebase Messaging when Google Play services
 * are available and from HMS otherwise. It then calls confirmTAC with the code and the token, or
 * with an empty token when none is obtained. A successful login response routes to profile setup,
 * welcome, backup restore or the dashboard; a failed one returns to the intro screen. The view
 * model is registered on the default EventBus only between onStart and onStop.
 */
package com.garnotor.chat.profile.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.api.HuaweiApiAvailability
import com.garnotor.chat.MyFirebaseCrashlytics
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.Utils.AlertListener
import com.garnotor.chat.Utils.AlertUtils
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.FragmentVerifyTacBinding
import com.garnotor.chat.home.ui.DashboardActivity
import com.garnotor.chat.home.ui.IntroActivity
import com.garnotor.chat.home.ui.WelcomeActivity
import com.garnotor.chat.profile.vm.VerifyTacFragmentViewmodel
import `in`.aabhasjindal.otptextview.OTPListener
import java.util.Objects
import org.greenrobot.eventbus.EventBus

/**
 * Argument keys written by newInstance and read back in onCreateView.
 */
const val COUNTRYCODE = "country_code"

const val PHONENUM = "phone_num"

const val TESTTAG = "test_tag"

const val REM_SEC = "remining_sec"

/**
 * onActivityResult compares against this request code; a result carrying it makes the fragment try
 * confirming the entered code again.
 */
const val REQ_CODE_INSTALL_SERVICE = 987

class VerifyTacFragment : Fragment(), OTPListener {

    private val TAG = "PushDemoLog"

    lateinit var binding: FragmentVerifyTacBinding
    lateinit var viewmodel: VerifyTacFragmentViewmodel

    companion object {
        /**
         * Packs all four values into the arguments bundle so they survive fragment recreation.
         * onCreateView reads them through arguments!!, so an instance created without this factory
         * throws there.
         */
        fun newInstance(
            countryCode: String,
            phoneNumber: String,
            testTag: String,
            remingSec: Long
        ): Fragment {
            val fragment = VerifyTacFragment()
            val args = Bundle()
            args.putString(COUNTRYCODE, countryCode)
            args.putString(PHONENUM, phoneNumber)
            args.putString(TESTTAG, testTag)
            args.putLong(REM_SEC, remingSec)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_verify_tac, container, false)
        // The view model is scoped to the fragment, not the view, so it outlives view recreation,
        // yet each new view restarts its timer from the argument seconds.
        viewmodel = ViewModelProviders.of(this).get(VerifyTacFragmentViewmodel::class.java)
        var testTag: String? = null
        // getLong yields 0 when REM_SEC is absent, so the timer then starts from zero seconds.
        arguments!!.let {
            testTag = it.getString(TESTTAG)
            viewmodel.initializeTimer(it.getLong(REM_SEC))
        }
        binding.lifecycleOwner = this
        binding.model = viewmodel
        // The arguments overwrite the view model's country code and number on every view creation.
        arguments!!.let {
            viewmodel.selectedCountryCode.value = it.getString(COUNTRYCODE)
            viewmodel.unFormattedPhoneNumber.value = it.getString(PHONENUM)
        }
        // The code field is prefilled only when a test tag was supplied.
        testTag?.let {
            binding.otpView.setOTP(it)
        }

        // buttonOneClick runs first, so a second tap within 2 s is ignored and cannot send a
        // duplicate confirmation. Any exception raised while confirming is recorded to Crashlytics
        // and its message shown as a toast.
        binding.verifyNow.setOnClickListener {
            try {
                buttonOneClick(it)
                val otp = binding.otpView.otp.toString()
                confirmTac(otp)
            } catch (e: Exception) {
                MyFirebaseCrashlytics().recordException(e)
                Toast.makeText(activity!!, e.message, Toast.LENGTH_SHORT).show()
            }
        }

        // Routing when status is true: isNickNameSet 0 always opens profile setup. Otherwise a
        // first login opens Welcome at level 0 or RestoreBackup at level 1, and a later login
        // opens the dashboard. Any other userLevel value does nothing. NEW_TASK with CLEAR_TASK
        // empties the back stack, so Back cannot return here.
        viewmodel.mLoginResponse.observe(viewLifecycleOwner, Observer {
            if (it.status) {
                when (it.userLevel) {
                    0 -> {
                        if (it.isNickNameSet == 0) {
                            val openSwipeMainMenu =
                                Intent(activity!!, FirstTimeProfileSetupActivity::class.java)
                            openSwipeMainMenu.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            activity?.startActivity(openSwipeMainMenu)
                            activity?.overridePendingTransition(
                                R.anim.fade_in,
                                R.anim.no_anim
                            )
                            activity?.finish()
                        } else {
                            if (SharedPrefs.isFirstTimeLogin) {
                                val openWelcome = Intent(activity!!, WelcomeActivity::class.java)
                                openWelcome.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                activity?.startActivity(openWelcome)
                                activity?.overridePendingTransition(
                                    R.anim.fade_in,
                                    R.anim.no_anim
                                )
                                activity?.finish()
                            } else {
                                val openDashBoard =
                                    Intent(activity!!, DashboardActivity::class.java)
                                openDashBoard.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                activity?.startActivity(openDashBoard)
                                activity?.overridePendingTransition(
                                    R.anim.fade_in,
                                    R.anim.no_anim
                                )
                                activity?.finish()
                            }
                        }
                    }

                    1 -> {
                        // Same nickname test as the level-0 branch, written with equals; only the
                        // first-login target differs.
                        if (it.isNickNameSet.equals(0)) {
                            val openSwipeMainMenu =
                                Intent(activity!!, FirstTimeProfileSetupActivity::class.java)
                            openSwipeMainMenu.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            activity?.startActivity(openSwipeMainMenu)
                            activity?.overridePendingTransition(
                                R.anim.fade_in,
                                R.anim.no_anim
                            )
                            activity?.finish()
                        } else {
                            if (SharedPrefs.isFirstTimeLogin) {
                                val restoreBackupActivityIntent =
                                    Intent(activity!!, RestoreBackupActivity::class.java)
                                restoreBackupActivityIntent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                activity?.startActivity(restoreBackupActivityIntent)
                                activity?.overridePendingTransition(
                                    R.anim.fade_in,
                                    R.anim.no_anim
                                )
                                activity?.finish()
                            } else {
                                val openDashBoard =
                                    Intent(activity!!, DashboardActivity::class.java)
                                openDashBoard.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                activity?.startActivity(openDashBoard)
                                activity?.overridePendingTransition(
                                    R.anim.fade_in,
                                    R.anim.no_anim
                                )
                                activity?.finish()
                            }
                        }
                    }

                }

            } else {
                // Both dialog buttons lead to the intro screen, so a rejected login always
                // restarts the flow.
                AlertUtils.simpleAlertOk(activity!!, it.responseMessage,
                    object : AlertListener {
                        override fun onOkClicked() {
                            gobackToIntro()
                        }

                        override fun onCancelClicked() {
                            gobackToIntro()
                        }

                    })
            }
        })

        // Both outcomes make verifyNow clickable again, undoing the false set when a token was
        // obtained. Error code "134" shows the localized invalid-code text instead of the server
        // message; the dialog buttons only dismiss.
        viewmodel.mConfirmTACResponse.observe(viewLifecycleOwner, Observer { it ->
            it?.let {
                if (it.status) {
                    binding.verifyNow.isClickable = true
                } else {
                    binding.verifyNow.isClickable = true
                    if (it.code == "134") {
                        AlertUtils.simpleAlertOk(activity!!, getString(R.string.invalid_tac), object : AlertListener {
                            override fun onOkClicked() {
                            }

                            override fun onCancelClicked() {
                            }
                        })
                    } else {
                        AlertUtils.simpleAlertOk(activity!!, it.responseMessage, object : AlertListener {
                                override fun onOkClicked() {
                                }

                                override fun onCancelClicked() {
                                }
                            })
                    }
                }
            }
        })

        // The cast requires the host activity to be a BaseActivity, whose popup shows or hides the
        // loading overlay.
        viewmodel.showLoading.observe(viewLifecycleOwner, Observer {
            if (it) {
                (Objects.requireNonNull(activity) as BaseActivity).popup.popupLoading(binding.root!!)
            } else {
                (Objects.requireNonNull(activity) as BaseActivity).popup.dismissPopupLoading()
            }
        })

        binding.backToEditNum.setOnClickListener {
            activity!!.onBackPressed()
        }

        binding.tvResendCode.setOnClickListener {
            // canResendTac.value!! throws if the view model has not set it yet; a resend is
            // requested only while it is true.
            if (viewmodel.canResendTac.value!!) viewmodel.requestTAC()
        }

        // A code delivered through the view model's testTag, for example after a resend, is
        // written into the code field.
        viewmodel.testTag.observe(viewLifecycleOwner, Observer {
            binding.otpView.setOTP(it)
        })

        // A successful resend restarts the countdown through the no-argument initializeTimer.
        viewmodel.requestTacSuccess.observe(viewLifecycleOwner, Observer {
            if (it) viewmodel.initializeTimer()
        })

        return binding.root
    }

    /**
     * The length test reduces to exactly six characters: "12345" or "1234567" only show the toast.
     * Play services are preferred; when they are missing, HMS is tried next. Every other path
     * confirms with an empty token, so verification never waits on push setup.
     */
    fun confirmTac(otp: String) {
        if (otp.length > 0 && otp.length == 6) {

            // Both availability results are taken up front; the Huawei one is later compared with
            // 0, its success value.
            val gAPIavailable = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(activity!!)
            val hAPIavailable = HuaweiApiAvailability.getInstance()
                .isHuaweiMobileServicesAvailable(activity)

            // Google Play services present: use the FCM token.
            if (gAPIavailable == ConnectionResult.SUCCESS) {
                // The token arrives asynchronously. On success the button is disabled, the token
                // is saved to SharedPrefs.fcmToken and then sent. When the task failed,
                // task.result throws and the catch sends an empty token instead, so each
                // completion triggers exactly one confirmTAC.
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener { task ->
                        try {
                            val result = task.result!!
                            binding.verifyNow.isClickable = false
                            SharedPrefs.fcmToken = result
                            viewmodel.confirmTAC(otp, result)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            viewmodel.confirmTAC(otp, "")
                        }
                    }
                    .addOnFailureListener { e ->
                        // the complete listener above already confirms with an empty token
                        e.printStackTrace()
                    }
            } else {

                // Branch order matters: HMS is used only when Play services reported anything
                // other than SUCCESS.
                if (hAPIavailable == 0) {
                    // HMS Core present: get the HMS push token.
                    getToken(otp)
                } else if (GoogleApiAvailability.getInstance()
                        .isUserResolvableError(gAPIavailable)
                ) {
                    viewmodel.confirmTAC(otp, "")
                } else if (HuaweiApiAvailability.getInstance()
                        .isUserResolvableError(hAPIavailable)
                ) {
                    viewmodel.confirmTAC(otp, "")
                } else {
                    viewmodel.confirmTAC(otp, "")
                }
            }
        } else {
            Toast.makeText(
                activity,
                getString(R.string.otp_length_must_be_6),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * HmsInstanceId.getToken blocks on a network request, so it runs on a new thread rather than
     * the caller's. A non-empty token is saved and sent; an empty result or any exception falls
     * back to an empty token.
     */
    private fun getToken(otp: String) {
        val appId = "<HMS_APP_ID>"
        // Starts the AAID request asynchronously. The token request below neither waits for it nor
        // uses its result.
        getAAID()
        object : Thread() {
            override fun run() {

                try { // Set tokenScope to HCM.

                    val token = HmsInstanceId.getInstance(activity).getToken(appId, "HCM")
                    // Check whether the token is null or empty.
                    if (!TextUtils.isEmpty(token)) {
                        binding.verifyNow.isClickable = false
                        SharedPrefs.fcmToken = token
                        viewmodel.confirmTAC(otp, token)
                    } else {
                        viewmodel.confirmTAC(otp, "")
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    viewmodel.confirmTAC(otp, "")
                }
            }
        }.start()
    }

    /**
     * The success callback reads the id only into a local variable and the failure callback does
     * nothing, so no value reaches the caller or SharedPrefs.
     */
    private fun getAAID() {
        HmsInstanceId.getInstance(activity).aaid
            .addOnSuccessListener { result ->
                // Obtain the AAID.
                val id: String? = result.id
            }.addOnFailureListener {
                // Failure is ignored.
            }
    }

    /**
     * Both OTPListener callbacks are empty; verification starts only from the verify button or
     * onActivityResult, never from finishing typing the code.
     */
    override fun onInteractionListener() {
    }

    /**
     * Opens IntroActivity without clearing the task and finishes the host activity, so Back from
     * the intro screen does not come back here.
     */
    fun gobackToIntro() {
        startActivity(Intent(activity!!, IntroActivity::class.java))
        activity?.overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        activity?.finish()
    }

    override fun onOTPComplete(otp: String) {
    }

    /**
     * Registration is paired with unregistration in onStop, so the view model receives EventBus
     * events only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(viewmodel)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(viewmodel)
    }

    /**
     * Only results with REQ_CODE_INSTALL_SERVICE retry confirmation, and only when the code field
     * is non-empty; confirmTac still rejects lengths other than six.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_CODE_INSTALL_SERVICE) {
            binding.otpView.otp?.let {
                if (it.isNotEmpty()) confirmTac(binding.otpView.otp.toString())
            }
        }
    }

    /**
     * Re-enables the view through a posted runnable 2000 ms later. The runnable runs regardless of
     * any clickable changes the token callbacks or the response observer make in the meantime.
     */
    fun buttonOneClick(v: View) {
        v.isClickable = false
        v.postDelayed({
            v.isClickable = true
        }, 2000)
    }
}
