/*
 * Holds the CountryModel list that CountryDeSerializer fills from the "data" array.
 */
package com.garnotor.chat.home.adapter

import com.garnotor.chat.home.model.response.CountryModel

class CountryListResponse {

    var countryList: ArrayList<CountryModel> = ArrayList()
}
