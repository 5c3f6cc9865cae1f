/*
 * Collects the old and new numbers, the chosen option, the contacts to tell and the entered TAC,
 * then sends them as one confirm_tac_changePhoneNo event. The caller must set oldPhoneNum and
 * newPhoneNum before confirmTAC, or !! throws.
 */
package com.garnotor.chat.home.vm

import android.app.Application
import android.os.CountDownTimer

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garnotor.chat.MyApp
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.home.model.Author

import java.util.ArrayList

class ChangeNumberConfirmTacViewmodel(application: Application) : AndroidViewModel(application) {
    val myApp: MyApp = application as MyApp
    val resendRiminingTime = MutableLiveData<String>()
    var countDownTimer: CountDownTimer? = null
    var canResendTac = MutableLiveData<Boolean>().apply {
        value = false
    }
    var newPhoneNum: String? = null
    var oldPhoneNum: String? = null
    var option: String? = null
    var contactsToNotify = ArrayList<Author>()
    var enteredTAC = MutableLiveData<String>()






    fun confirmTAC(){
        val data = JsonObject()
        data.addProperty("ev", "confirm_tac_changePhoneNo")
        val obj = JsonObject()
        val oldPhoneNo = JsonObject()
        // Numbers are stored as "country-phone": "60-123456" splits into countryid "60" and
        // phoneno "123456". With no dash, both parts get the whole string.
        oldPhoneNo.addProperty("countryid", oldPhoneNum!!.substringBefore("-"))

        oldPhoneNo.addProperty("phoneno", oldPhoneNum!!.substringAfter("-"))
        obj.add("old", oldPhoneNo)

        val newPhoneNo = JsonObject()
        newPhoneNo.addProperty("countryid", newPhoneNum!!.substringBefore("-"))
        newPhoneNo.addProperty("phoneno", newPhoneNum!!.substringAfter("-"))

        obj.add("new", newPhoneNo)

        data.add("phone", obj)


        val optionData = JsonObject()

        optionData.addProperty("option", option)

        val notify = JsonArray()

        // An empty contact list sends an empty phone array under notify.
        contactsToNotify.forEach { author ->
            val notifyObj = JsonObject()
            notifyObj.addProperty("countryid", author.countryCode)
            notifyObj.addProperty("phoneno", author.phoneNumber)
            notify.add(notifyObj)
        }
        optionData.add("phone", notify)

        data.add("notify", optionData)
        // The device token and dvcType 1 are added only when a token is stored.
        SharedPrefs.fcmToken?.let { token ->
            data.addProperty("dvcToken", token)
            data.addProperty("dvcType", 1)
        }
        // If no TAC was entered, Gson writes the field as JSON null.
        data.addProperty("tac", enteredTAC.value)

        myApp.send("$data")
    }


}
