/*
 * Sends a login event built from credentials stored in SharedPrefs and handles the reply. The
 * LoginResponse arrives through EventBus on the main thread; the handler publishes the status and
 * the full response through LiveData and stores the login flag and user level in SharedPrefs.
 */
package com.garnotor.chat.home.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.garnotor.chat.MyApp
import com.garnotor.chat.NetworkUtils
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.profile.model.response.LoginResponse

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SplashActivityViewmodel(application: Application) : AndroidViewModel(application) {

    val myApp = application as MyApp
    var isLoginSuccess = MutableLiveData<Boolean>()
    var mLoginResponse = MutableLiveData<LoginResponse>()

    fun login() {
        val obj = JsonObject()
        obj.addProperty("ev", "login")
        // Each credential is added only when non-null, so missing values are left out of the JSON.
        // The country code is sent as a number, so "91" becomes 91, and a non-numeric value throws
        // NumberFormatException. The phone number stays a string.
        SharedPrefs.countryCode?.let { obj.addProperty("countryid", it.toInt()) }
        SharedPrefs.phoneNum?.let { obj.addProperty("phoneno", it) }
        obj.addProperty("deviceid", NetworkUtils.getDeviceId(getApplication<Application>()))
        // The stored token is sent under the key "hashing".
        SharedPrefs.token?.let { obj.addProperty("hashing", it) }

        myApp.send(obj.toString())
    }

    /**
     * ThreadMode.MAIN lets the handler assign LiveData.value directly, since setValue may only be
     * called on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginResponse(loginResponse: LoginResponse) {

        isLoginSuccess.value = loginResponse.status

        mLoginResponse.value = loginResponse

        // Persisting the status lets code outside this view model read the login state after the
        // response is handled.
        SharedPrefs.isLogin = loginResponse.status

        loginResponse.userLevel

        //set authority level for future refrence use
        SharedPrefs.userLevel = loginResponse.userLevel

    }
}
