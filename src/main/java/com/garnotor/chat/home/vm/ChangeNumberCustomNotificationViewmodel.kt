/*
 * Gives the custom-notification screen the repository's full contact list so the user can pick who
 * to notify.
 */
package com.garnotor.chat.home.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.garnotor.chat.AppRepository
import com.garnotor.chat.MyApp
import com.garnotor.chat.home.model.Author

import io.realm.OrderedRealmCollection

class ChangeNumberCustomNotificationViewmodel(application: Application) : AndroidViewModel(application) {

    val repository: AppRepository = AppRepository(application)
    val myApp: MyApp = application as MyApp


    fun getAddParticipantsList(): OrderedRealmCollection<Author> {
        return repository.getAllContacts()
    }

}
