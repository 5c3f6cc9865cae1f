/*
 * Drives phone-number verification by TAC code: each request is a JSON message with an "ev" name
 * passed to myApp.send, and each reply arrives as an EventBus event handled by one of the
 * @Subscribe methods. A request's reply sets remingSec and requestTacSuccess, and initializeTimer
 * counts down until a resend is allowed. A successful confirm reply stores the token and phone
 * details, refills Realm with countries, then calls login; the login reply stores session fields
 * in SharedPrefs and asks the repository for the latest info. selectedCountryCode and
 * unFormattedPhoneNumber should be set before sending, because null values are left out of the
 * messages.
 */
package com.garnotor.chat.profile.vm

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.garnotor.chat.AppRepository
import com.garnotor.chat.ConversionUtils
import com.garnotor.chat.MyApp
import com.garnotor.chat.NetworkUtils
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.home.adapter.CountryDeSerializer
import com.garnotor.chat.home.adapter.CountryListResponse
import com.garnotor.chat.home.model.response.CountryModel
import com.garnotor.chat.profile.model.response.ConfirmTACResponse
import com.garnotor.chat.profile.model.response.LoginResponse
import com.garnotor.chat.profile.model.response.MyInfoResponse
import com.garnotor.chat.profile.model.response.RequestTacResponse
import io.realm.Realm
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VerifyTacFragmentViewmodel(application: Application) : AndroidViewModel(application) {
    var appRepository: AppRepository = AppRepository(application)
    val myApp = application as MyApp
    val resendRiminingTime = MutableLiveData<String>()
    var countDownTimer: CountDownTimer? = null
    var canResendTac = MutableLiveData<Boolean>().apply {
        value = false
    }
    var isLoginSuccess = MutableLiveData<Boolean>().apply {
        value = false
    }
    var error = MutableLiveData<String>()
    var unFormattedPhoneNumber = MutableLiveData<String>()
    var selectedCountryCode = MutableLiveData<String>()
    val requestTacSuccess = MutableLiveData<Boolean>().apply {
        value = false
    }
    var mLoginResponse = MutableLiveData<LoginResponse>()
    var mConfirmTACResponse = MutableLiveData<ConfirmTACResponse>()
    var showLoading = MutableLiveData<Boolean>()

    var testTag =  MutableLiveData<String>()

    /**
     * Starts at 90 and is replaced by the secRemaining of each TAC reply. Because initializeTimer
     * reads it as a default argument at call time, a call made after a reply uses the server's
     * value.
     */
    var remingSec = 90L

    fun initializeTimer(remSec: Long = remingSec) {
        // Cancels any running timer so that two timers never write the same LiveData at once.
        if(countDownTimer!= null)
            countDownTimer!!.cancel()
        // With remSec = 90, the timer runs 90000 ms and ticks every 1000 ms.
        countDownTimer = object : CountDownTimer( remSec* 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Writes only when the value is not already false (null counts as not false), so
                // observers are not notified again on every tick.
                if (canResendTac.value != false) {
                    canResendTac.value = false
                }
                resendRiminingTime.value = ConversionUtils.getTime(myApp.applicationContext, millisUntilFinished)
            }

            // When the count ends, the time text is cleared and resending is allowed.
            override fun onFinish() {
                resendRiminingTime.value = ""
                canResendTac.value = true
            }

        }
        countDownTimer!!.start()
    }

    /**
     * Stops the timer so that it no longer updates LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        super.onCleared()
    }


    fun login() {

        showLoading.postValue(true)
        val param = JsonObject()
        param.addProperty("ev", "login")
        // A key is added only when its LiveData holds a value, so a null country or phone number
        // leaves that field out.
        selectedCountryCode.value?.let { param.addProperty("countryid", it) }
        unFormattedPhoneNumber.value?.let { param.addProperty("phoneno", it) }
        param.addProperty("deviceid", NetworkUtils.getDeviceId(getApplication<Application>()))
        // The token is sent only if one is stored, which onConfirmTACResponse does before it calls
        // login.
        SharedPrefs.token?.let { param.addProperty("hashing", it) }
        myApp.send(param.toString())
    }



    fun confirmTAC(otp: String, token: String) {
        showLoading.postValue(true)

        val param = JsonObject()
        param.addProperty("ev", "confirm_tac")
        param.addProperty("deviceid", NetworkUtils.getDeviceId(getApplication<Application>()))
        selectedCountryCode.value?.let { param.addProperty("countryid", it) }
        unFormattedPhoneNumber.value?.let { param.addProperty("phoneno", it) }
        param.addProperty("dvcToken", token)
        // The device type is always sent as 1.
        param.addProperty("dvcType", 1)
        param.addProperty("tac", otp)

        myApp.send(param.toString())
    }

    fun requestTAC() {
        val param = JsonObject()
        param.addProperty("ev", "request_tac")
        param.addProperty("deviceid", NetworkUtils.getDeviceId(getApplication<Application>()))
        selectedCountryCode.value?.let { param.addProperty("countryid", it) }
        unFormattedPhoneNumber.value?.let { param.addProperty("phoneno", it) }
        myApp.send(param.toString())
    }

    /**
     * Runs on a background thread and only logs plain string events.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onMessageEvent(event: String) {
        println("event bus login received" + event)
    }

    /**
     * Runs on the main thread, which lets it assign .value directly; the status from the reply
     * becomes both the LiveData flag and the stored login flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginResponse(loginResponse: LoginResponse) {
        mLoginResponse.value = loginResponse
        isLoginSuccess.value = loginResponse.status
        SharedPrefs.isLogin = loginResponse.status
        SharedPrefs.userLevel = loginResponse.userLevel
        SharedPrefs.memberId = loginResponse.memberId
        SharedPrefs.nickName = loginResponse.nickName
        SharedPrefs.myIcon = loginResponse.profile
        appRepository.updateMe(loginResponse)
        showLoading.postValue(false)

        // This request follows every login reply, whatever its status.
        getMyInfo()
    }

    private fun getMyInfo(){
        appRepository.getMyLatestInfo()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestTacResponse(requestTacResponse: RequestTacResponse) {
        // A fresh tac is preferred over oldTac; if both are null or empty, testTag keeps its last
        // value.
        if(!requestTacResponse.tac.isNullOrEmpty()){
            testTag.value = requestTacResponse.tac
        }else if(!requestTacResponse.oldTac.isNullOrEmpty()){
            testTag.value = requestTacResponse.oldTac
        }
        // Success is flagged for every reply, whatever its contents.
        remingSec = requestTacResponse.secRemaining
        requestTacSuccess.value = true
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyInforResponse(myInfoResponse: MyInfoResponse) {
        appRepository.updateMyProfileInfo(myInfoResponse)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConfirmTACResponse(confirmTACResponse: ConfirmTACResponse) {
        mConfirmTACResponse.value = confirmTACResponse
        // On a failed confirm, only the loading indicator is hidden.
        if (confirmTACResponse.status) {
            showLoading.postValue(false)
            var oldUser = false
            val id =  SharedPrefs.lastLoginId
            // oldUser is true only when a userId is given and matches the last stored login id.
            if(confirmTACResponse.userId!=null && id == confirmTACResponse.userId){
                oldUser = true
            }

            SharedPrefs.token = confirmTACResponse.hashData

            val countryCode = selectedCountryCode.value
            // With no country selected, nothing is stored, no country data is written and login is
            // not sent.
            if(countryCode!=null) {
                SharedPrefs.countryCode = countryCode
                // The same selected code is stored as both the country code and the country phone
                // code.
                SharedPrefs.countryPhoneCode =  countryCode
                SharedPrefs.phoneNum =  unFormattedPhoneNumber.value

                // Reads the bundled country list and parses it with the custom deserializer.
                var countryJson = myApp.applicationContext.resources.openRawResource(R.raw.country).bufferedReader().use { it.readText() }
                val gson = GsonBuilder().registerTypeAdapter(CountryListResponse::class.java,
                    CountryDeSerializer()
                ).create()
                var countryList  = gson.fromJson(countryJson,CountryListResponse::class.java)

                val defaultRealm = Realm.getDefaultInstance()
                // The Realm instance stays open until the async transaction finishes; each
                // callback closes it. Success goes on to login, and an error only hides loading.
                defaultRealm.executeTransactionAsync({ realm ->
                    // A different user than last time: wipe local data first
                    if(!oldUser){
                        // Clears all local data for a new user before the countries are written
                        // again below, so the country table is still filled afterwards.
                        realm.deleteAll()
                        SharedPrefs.lastLoginId = confirmTACResponse.userId!!
                    }
                    // Writes the parsed countries as JSON, creating new rows or updating existing
                    // ones.
                    realm.createOrUpdateAllFromJson(
                        CountryModel::class.java,
                        Gson().toJson(countryList.countryList)
                        .toString()
                    )
                }, {
                    defaultRealm.close()
                    // Login is sent only after the write succeeds, so the token saved above goes
                    // with it.
                    login()
                }, {
                    defaultRealm.close()
                    showLoading.postValue(false)
                })
            }
        }else{
            showLoading.postValue(false)
        }
    }


}
