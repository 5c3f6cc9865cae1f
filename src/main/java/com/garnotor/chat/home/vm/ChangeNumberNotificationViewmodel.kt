/*
 * Holds the state of a screen for changing a phone number, and sends the change request as a JSON
 * event through MyApp.send. The old and new numbers are each kept as one string.
 * sendReqTacChangePhoneNum splits each string at its first hyphen into a country id and a number,
 * and nests them under phone.old and phone.new.
 */
package com.garnotor.chat.home.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.garnotor.chat.MyApp
import com.garnotor.chat.home.model.Author

class ChangeNumberNotificationViewmodel(application: Application) : AndroidViewModel(application) {

    val myApp: MyApp = application as MyApp
    var selectedContactCount: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 0 }
    var oldPhoneNume: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    var newPhonenum: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    var allContactCount: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 0 }
    var contactChatWithCount: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 0 }
    var allContacts: List<Author>? = null
    var contactChatWith: List<Author>? = null
    var selectedContacts: List<Author>? = null

    fun sendReqTacChangePhoneNum() {
        val requestJson: JsonObject = JsonObject();
        requestJson.addProperty("ev", "request_tac_changePhoneNo")
        val phoneNumberJson: JsonObject = JsonObject()
        val oldPhoneNumberJson: JsonObject = JsonObject()
        // Splitting "91-98765" gives countryid "91" and phoneno "98765". A string with no hyphen
        // puts the whole string in both fields. The !! throws only if value was set to null,
        // because it starts as an empty string.
        oldPhoneNumberJson.addProperty("countryid", oldPhoneNume.value!!.substringBefore("-"))
        oldPhoneNumberJson.addProperty("phoneno", oldPhoneNume.value!!.substringAfter("-"))
        phoneNumberJson.add("old", oldPhoneNumberJson)
        val newPhoneNumberJson: JsonObject = JsonObject()
        newPhoneNumberJson.addProperty("countryid", newPhonenum.value!!.substringBefore("-"))
        newPhoneNumberJson.addProperty("phoneno", newPhonenum.value!!.substringAfter("-"))
        phoneNumberJson.add("new", newPhoneNumberJson)
        requestJson.add("phone", phoneNumberJson)
        myApp.send(requestJson.toString())
    }
}
