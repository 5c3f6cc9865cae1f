/*
 * Gson deserializer that turns a JSON object holding a "data" array into a CountryListResponse,
 * with one CountryModel per array element, kept in array order.
 */
package com.garnotor.chat.home.adapter

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.garnotor.chat.home.model.response.CountryModel

import java.lang.reflect.Type

class CountryDeSerializer : JsonDeserializer<CountryListResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CountryListResponse {

        val countryResponse: CountryListResponse = CountryListResponse()

        val jsonObject = json!!.asJsonObject

        val jsonArray: JsonArray = jsonObject.getAsJsonArray("data");

        if (jsonArray.isJsonArray) {
            for (i in jsonArray.withIndex()) {
                val currObj = i.value.asJsonObject
                val country = CountryModel()
                // The id is the element's 0-based index, so ids follow the server's order and are
                // not read from the JSON.
                country.id = i.index
                // The keys map as abr to code, en to name, code to phonecode as an int, and
                // logoUrl to logoUrl; if any key is missing, get returns null and the whole
                // deserialization throws.
                country.code = currObj.get("abr").asString
                country.name = currObj.get("en").asString
                country.phonecode = currObj.get("code").asInt
                country.logoUrl = currObj.get("logoUrl").asString
                countryResponse.countryList.add(country)
            }
        }
        return countryResponse
    }
}
