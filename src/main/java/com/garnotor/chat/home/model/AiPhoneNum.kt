/*
 * Holds one country id and phone number for the whole process, both null until assigned.
 */
package com.garnotor.chat.home.model

object AiPhoneNum {
    var countryId :String? = null
    var phonNum : String? = null
}
