/*
 * Country record that Gson parses and Realm stores, keyed by id, with a name, code, phone code and
 * logo url.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CountryModel : RealmObject()  {
    @SerializedName("id")
    @PrimaryKey var id: Int = -1
    @SerializedName("name")
    var name: String? =null
    @SerializedName("code")
    var code: String? =null
    @SerializedName("phonecode")
    var phonecode: Int =-1
    @SerializedName("logoUrl")
    var logoUrl: String? =null
}
