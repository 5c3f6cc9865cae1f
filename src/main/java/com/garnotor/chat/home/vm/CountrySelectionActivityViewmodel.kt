/*
 * Fetches the country list over HTTP and writes it into Realm, reporting progress through a
 * LiveData of ResourceAPI. getCountry sets the LiveData to loading right away. On success, it
 * parses the body as a JSON array and upserts it as CountryModel rows inside one transaction,
 * without assigning result again. Any other status is passed to result unchanged, and an exception
 * replaces it with an error resource. getCountryList only delegates to the app repository.
 */
package com.garnotor.chat.home.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.garnotor.chat.MyApp
import com.garnotor.chat.Utils.Constants
import com.garnotor.chat.api.NetworkManager
import com.garnotor.chat.api.ResourceAPI
import com.garnotor.chat.api.StatusAPI
import com.garnotor.chat.home.model.response.CountryModel

import io.realm.Realm

import org.json.JSONArray

class CountrySelectionActivityViewmodel(application: Application) : AndroidViewModel(application) {

    var myApp: MyApp = application as MyApp

    fun getCountry(): MutableLiveData<ResourceAPI<Any>> {
        val result: MutableLiveData<ResourceAPI<Any>> = MutableLiveData()
        result.value = ResourceAPI.loading(null)
        NetworkManager.getInstance().callGETAPI(Constants.COUNTRY_LIST_URL,
            object : NetworkManager.OnRequestListener {
                override fun onRequest(html: String, repository: ResourceAPI<Any>?) {
                    try {
                        when (repository?.status) {

                            StatusAPI.SUCCESS -> {
                                println("this reposne from api:html$html")
                                val countryList = JSONArray(html.toString())
                                myApp.mRealm.executeTransaction(object : Realm.Transaction {
                                    override fun execute(realm: Realm) {
                                        // createOrUpdateAllFromJson matches rows by CountryModel's
                                        // primary key, so a repeated fetch updates the stored
                                        // countries instead of adding copies.
                                        realm.createOrUpdateAllFromJson(CountryModel::class.java, countryList)
                                        println("this reposne from api: update success")
                                    }
                                })
                            }

                            else -> {
                                result.value = repository
                                println("this reposne from not successapi:html${result.value}")
                            }
                        }
                    } catch (e: Exception) {
                        // Reached when the body is not a JSON array or the Realm transaction
                        // throws; result then holds an error with no data.
                        e.printStackTrace()
                        result.value = ResourceAPI.error(null)
                        println("this reposne from error api:html${result.value}")
                    }
                }
            })
        return result
    }

    fun getCountryList() {
        myApp.appRepository.getCountryList()
    }
}
