package com.garnotor.chat.home.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.garnotor.chat.Utils.Constants

class ChangeNumberGetNumFragmentViewmodel(application: Application) : AndroidViewModel(application) {

    var unFormattedOldPhoneNumber: MutableLiveData<String> = MutableLiveData()
    var unFormattedNewPhoneNumber: MutableLiveData<String> = MutableLiveData()
    /**
     * postValue applies the default country code later on the main thread, so value reads null until
     * then.
     */
    var selectedOldCountryCode: MutableLiveData<Int> = MutableLiveData<Int>().apply { postValue(Constants.DEFAULT_COUNTRY_CODE) }
    var selectedNewCountryCode: MutableLiveData<Int> = MutableLiveData<Int>().apply { postValue(Constants.DEFAULT_COUNTRY_CODE) }

}
