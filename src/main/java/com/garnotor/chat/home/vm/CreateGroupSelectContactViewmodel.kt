/*
 * Loads contacts for the group contact picker through its own AppRepository, built from the
 * application, rather than through MyApp.
 */
package com.garnotor.chat.home.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.garnotor.chat.AppRepository
import com.garnotor.chat.MyApp

class CreateGroupSelectContactViewmodel(application: Application) : AndroidViewModel(application) {


    val myApp: MyApp = application as MyApp
    val repository: AppRepository = AppRepository(application)

    fun getContactList() {
        repository.getContactList()
    }
}
