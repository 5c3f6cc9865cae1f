/*
 * Contact payload with separate member and host lists plus a url string; both lists start empty
 * when their keys are absent.
 */
package com.garnotor.chat.home.model.response

import com.google.gson.annotations.SerializedName
import com.garnotor.chat.home.model.Member

import java.util.ArrayList

class ContactListResponse {
    @SerializedName("dataMember")
    var member: ArrayList<Member> = arrayListOf()

    @SerializedName("url")
    var baseUri: String? = null

    @SerializedName("dataHost")
    var host : ArrayList<Member> = arrayListOf()
}
