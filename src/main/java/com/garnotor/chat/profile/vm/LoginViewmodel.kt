/*
 * Handles phone-number login. login() sends a "login" event with the country, phone, device id and
 * stored token, and onLoginResponse applies the reply to LiveData, SharedPrefs and the repository.
 * A 100-second countdown, ticking each second, drives the resend text and the canResendTac flag;
 * the caller must start it.
 */
package com.garnotor.chat.profile.vm

import android.app.Application
import android.os.CountDownTimer

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.garnotor.chat.AppRepository
import com.garnotor.chat.ChatListRepository
import com.garnotor.chat.ConversionUtils
import com.garnotor.chat.MyApp
import com.garnotor.chat.NetworkUtils
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.profile.model.response.LoginResponse
import com.garnotor.chat.Utils.Constants

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginViewmodel(application: Application) : AndroidViewModel(application) {
    val myApp: MyApp = application as MyApp
    var appRepository: AppRepository = AppRepository(application)
    var chatListRepository: ChatListRepository = ChatListRepository(application)

    var unFormattedPhoneNumber = MutableLiveData<String>()
    /**
     * postValue applies the default asynchronously, so a read of value right after construction
     * can still be null, and login then omits countryid.
     */
    var selectedCountryCode = MutableLiveData<Int>().apply { postValue(Constants.DEFAULT_COUNTRY_CODE) }
    val requestTacSuccess = MutableLiveData<Boolean>().apply { value = false }
    val resendRiminingTime: MutableLiveData<String> = MutableLiveData<String>()
    var canResendTac = MutableLiveData<Boolean>().apply { value = false }
    var isLoginSuccess = MutableLiveData<Boolean>().apply { value = false }
    var error = MutableLiveData<String>()

    /**
     * 100000 ms total with 1000 ms ticks: each tick shows the formatted remaining time, and
     * finishing clears the text and allows a resend.
     */
    var countDownTimer: CountDownTimer? = object : CountDownTimer(100000, 1000) {
        override fun onTick(millisUntilFinished: Long) {

            // Writes only when the flag is not already false (null included), which avoids a
            // redundant LiveData notification on every tick.
            if (canResendTac.value != false) {
                canResendTac.value = false
            }

            resendRiminingTime.value = ConversionUtils.getTime(
                getApplication<Application>().
                    applicationContext, millisUntilFinished
            )
        }

        override fun onFinish() {
            resendRiminingTime.value = ""
            canResendTac.value = true
        }
    }

    /**
     * Null country or phone values and a missing token are left out of the request instead of
     * being sent as null.
     */
    fun login() {
        val innerJsonObject = JsonObject()
        innerJsonObject.addProperty("ev", "login")
        if (selectedCountryCode.value != null)
            innerJsonObject.addProperty("countryid", selectedCountryCode.value)
        if (unFormattedPhoneNumber.value != null)
            innerJsonObject.addProperty("phoneno", unFormattedPhoneNumber.value)
        innerJsonObject.addProperty("deviceid", NetworkUtils.getDeviceId(getApplication()))
        if (SharedPrefs.token != null)
            innerJsonObject.addProperty("hashing", SharedPrefs.token)
        val gsonStr = innerJsonObject.toString()
        myApp.send(gsonStr)
    }


    /**
     * Every reply, failed ones included, must carry userLevel; otherwise !! throws after
     * isLoginSuccess and isLogin are already set, and updateMe is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginResponse(loginResponse: LoginResponse) {
        isLoginSuccess.value = loginResponse.status
        SharedPrefs.isLogin = loginResponse.status
        SharedPrefs.userLevel = loginResponse.userLevel!!
        appRepository.updateMe(loginResponse)
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onMessageEvent(event: String) {
    }
}
