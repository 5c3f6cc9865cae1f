package com.garnotor.chat.home.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class ChangeNumberGetNumFragmentViewmodel(application: Application) : AndroidViewModel(application) {

    var unFormattedOldPhoneNumber: MutableLiveData<String> = MutableLiveData()
    var unFormattedNewPhoneNumber: MutableLiveData<String> = MutableLiveData()
    /**
     * postValue applies the default of 60 later on the main thread, so value reads null until
     * then.
     */
    var selectedOldCountryCode: MutableLiveData<Int> = MutableLiveData<Int>().apply { postValue(60) }
    var selectedNewCountryCode: MutableLiveData<Int> = MutableLiveData<Int>().apply { postValue(60) }

}
