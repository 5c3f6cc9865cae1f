/*
 * Builds JSON event messages for login, phone-availability checks and TAC requests from the
 * selected country code and typed phone number, and hands them to MyApp.send. Replies arrive
 * through the EventBus handlers, which run only while this instance is registered with EventBus. A
 * successful availability reply goes straight on to requestTAC. TAC and login replies update
 * LiveData for observers, and login replies also update SharedPrefs and the repository.
 */
package com.garnotor.chat.profile.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.garnotor.chat.AppRepository
import com.garnotor.chat.BindingAdapter
import com.garnotor.chat.MyApp
import com.garnotor.chat.NetworkUtils
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.aiviews.LocaleHelper
import com.garnotor.chat.profile.model.response.LoginResponse
import com.garnotor.chat.profile.model.response.PhoneAvailabilityResponse
import com.garnotor.chat.profile.model.response.RequestTacResponse
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RegisterFragmentViewmodel(application: Application) : AndroidViewModel(application) {
    val myApp = application as MyApp
    /**
     * Raw phone input; each request passes it with the country code through
     * BindingAdapter.getActualPhoneNum.
     */
    var unFormattedPhoneNumber = MutableLiveData<String>()
    /**
     * Default country code used until the user picks another; selectedCountryName is kept beside
     * it for display.
     */
    var selectedCountryCode = MutableLiveData<Int>().apply {
        value = 60
    }
    var selectedCountryName = MutableLiveData<String>().apply {
        value="Malaysia"
    }
    var appRepository = AppRepository(application)

    var isLoginSuccess = MutableLiveData<Boolean>().apply {
        value = false
    }
    var error = MutableLiveData<String>()
    val requestTacSuccess = MutableLiveData<Boolean>().apply {
        value = false
    }
    var mPhoneAvailabilityResponse = MutableLiveData<PhoneAvailabilityResponse>()
    var mRequestTacResponse = MutableLiveData<RequestTacResponse>()
    /**
     * Holds the TAC from the latest reply, preferring tac over oldTac; it stays unchanged when
     * both are empty.
     */
    var testTag = ""
    /**
     * Starts at 90 seconds and is replaced by secRemaining on each TAC reply.
     */
    var remingSec: Long = 90//in sec

    fun login() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("ev", "login")

        // The countryid key is left out entirely when no country code is selected.
        selectedCountryCode.value?.let { jsonObject.addProperty("countryid", it) }
        jsonObject.addProperty(
            "phoneno",
            BindingAdapter.getActualPhoneNum(selectedCountryCode.value, unFormattedPhoneNumber?.value)
        )
        jsonObject.addProperty("deviceid", NetworkUtils.getDeviceId(getApplication<MyApp>()))
        // The hashing key is sent only when a stored token exists.
        SharedPrefs.token?.apply {
            jsonObject.addProperty("hashing", this)
        }
        myApp?.send(jsonObject.toString())
    }

    fun checkPhoneAvailability() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("ev", "phone_availability")
        selectedCountryCode.value?.let { jsonObject.addProperty("countryid", it) }
        jsonObject.addProperty(
            "phoneno",
            BindingAdapter.getActualPhoneNum(selectedCountryCode.value, unFormattedPhoneNumber?.value)
        )
        jsonObject.addProperty("deviceid", NetworkUtils.getDeviceId(getApplication<MyApp>()))
        myApp?.send(jsonObject.toString())
    }

    fun requestTAC() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("ev", "request_tac")
        jsonObject.addProperty("deviceid", NetworkUtils.getDeviceId(getApplication<MyApp>()))


        // Maps the app language to a numeric code; an unknown or null language falls back to "1",
        // the same as English.
        val lang = when (getApplication<MyApp>()?.let { LocaleHelper.getLanguage(it) }) { // localization
            "en" -> "1"
            "zh" -> "2"
            "ms" -> "3"
            else -> "1"
        }
        jsonObject.addProperty("languages", lang)


        selectedCountryCode.value?.let { jsonObject.addProperty("countryid", it) }
        jsonObject.addProperty(
            "phoneno",
            BindingAdapter.getActualPhoneNum(selectedCountryCode.value, unFormattedPhoneNumber?.value)
        )
        myApp?.send(jsonObject.toString())
    }

    /**
     * Runs on a background thread, so it publishes with postValue, and requestTAC sends from that
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onPhoneAvailabilityResponse(phoneAvailabilityResponse: PhoneAvailabilityResponse) {
        // On a true status the flow continues to requestTAC and observers are not notified; only a
        // false result is published.
        if (phoneAvailabilityResponse.status) {
            requestTAC()
        } else {
            mPhoneAvailabilityResponse.postValue(phoneAvailabilityResponse)
        }
    }

    /**
     * Runs on the main thread, so LiveData can be set directly with .value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestTacResponse(requestTacResponse: RequestTacResponse) {
        if (!requestTacResponse.tac.isNullOrEmpty()) {
            testTag = requestTacResponse.tac.toString()
        } else if (!requestTacResponse.oldTac.isNullOrEmpty()) {
            testTag = requestTacResponse.oldTac.toString()
        }
        // The countdown is stored before publishing, so observers reading remingSec see the new
        // value.
        remingSec = requestTacResponse.secRemaining
        mRequestTacResponse.value = requestTacResponse
        // Set true on every TAC reply whatever its content, and never reset to false in this
        // class.
        requestTacSuccess.value = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginResponse(loginResponse: LoginResponse) {
        // The status goes both to observers and to SharedPrefs; a null userLevel keeps the stored
        // level.
        isLoginSuccess.value = loginResponse.status
        SharedPrefs.isLogin = loginResponse.status
        if (loginResponse.userLevel != null)
            SharedPrefs.userLevel = loginResponse.userLevel

        // The repository is updated whether or not login succeeded.
        appRepository.updateMe(loginResponse);


    }

    /**
     * Prefixes the country code to the converted number; for example, code 60 and a converted
     * "123456789" give "60123456789".
     */
    fun getCurrentPhoneNum(): String {
        return "" + selectedCountryCode.value + BindingAdapter.getActualPhoneNum(
            selectedCountryCode.value,
            unFormattedPhoneNumber?.value
        )
    }
}
