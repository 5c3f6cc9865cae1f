/*
 * Handles the response to a suspended members request. On success it parses a contact list and, in
 * one Realm transaction, upserts hosts as suspended authors at userLevel 1 and members as
 * suspended authors at userLevel 0. It then lifts the suspension of any suspended level-0 author
 * missing from the received members and reports the applied lastUpdated over RTC. That value is
 * saved to SharedPrefs only after the transaction returns. Other statuses are posted to the
 * LiveData unchanged, and any exception posts an error resource.
 */
package com.garnotor.chat

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garnotor.chat.api.NetworkManager
import com.garnotor.chat.api.ResourceAPI
import com.garnotor.chat.api.StatusAPI
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.response.ContactListResponse
import io.realm.Realm

class SuspendedMembersListRequestListener(
    private val result: MutableLiveData<ResourceAPI<out Any?>>,
    private val lastUpdated: Long,
    private val repository: AppRepository
) :
    NetworkManager.OnRequestListener {
    /**
     * Inside the success branch the local result shadows the LiveData field; only the else and
     * catch paths post to it.
     */
    override fun onRequest(html: String, resource: ResourceAPI<Any>?) {
        try {
            when (resource?.status) {
                StatusAPI.SUCCESS -> {
                    val result = Gson().fromJson(html, ContactListResponse::class.java)
                    Realm.getDefaultInstance().use { db ->
                    db.executeTransaction { realm ->

                        result.host?.forEach {
                            // Authors are matched on the phone with dashes removed. A new author's
                            // key is one above the current highest localAuthorId, or 1 for an
                            // empty table; e.g. a max of 41 gives 42. Objects created earlier in
                            // this transaction count toward that max.
                            val author = realm.where(Author::class.java)
                                .equalTo("authorPhoneNum", it.phone?.replace("-", ""))
                                .findFirst() ?: realm.createObject(
                                Author::class.java, (realm.where(
                                    Author::class.java
                                ).max("localAuthorId") ?: 0).toLong().plus(1)
                            )
                            // Expects "<country>-<number>": "91-98765" gives countryCode "91" and
                            // phoneNumber "98765". With no dash, both fields get the whole string.
                            author?.phoneNumber = it.phone?.substringAfter("-")
                            author?.countryCode = it.phone?.substringBefore("-")
                            author?.authorPhoneNum = it.phone?.replace("-", "")
                            author?.memberId = it.id
                            author?.authourName = it.nickName
                            // baseUri and icon are joined with no separator added; a null icon
                            // keeps the existing URI.
                            it.icon?.let { it1 ->
                                author?.authorAvatarUri = result.baseUri + it1
                            }
                            author?.userLevel = 1
                            author?.isSuspended = true

                            realm.copyToRealmOrUpdate(author)
                        }

                        // Same upsert with userLevel 0; an author listed as both host and member
                        // ends at level 0, since members are handled last.
                        result.member?.forEach {
                            val author = realm.where(Author::class.java)
                                .equalTo("authorPhoneNum", it.phone?.replace("-", ""))
                                .findFirst() ?: realm.createObject(
                                Author::class.java, (realm.where(
                                    Author::class.java
                                ).max("localAuthorId") ?: 0).toLong().plus(1)
                            )
                            author?.phoneNumber = it.phone?.substringAfter("-")
                            author?.countryCode = it.phone?.substringBefore("-")
                            author?.authorPhoneNum = it.phone?.replace("-", "")
                            author?.memberId = it.id
                            author?.authourName = it.nickName
                            it.icon?.let { it1 ->
                                author?.authorAvatarUri = result.baseUri + it1
                            }

                            author?.userLevel = 0
                            author?.isSuspended = true

                            realm.copyToRealmOrUpdate(author)
                        }


                        // Runs inside the same transaction, so it already includes the members
                        // just written; the loop below keeps those suspended.
                        val myContacts = realm.where(Author::class.java)
                            .equalTo("userLevel", 0)
                            .equalTo(
                                "isSuspended", true
                            )
                            .findAll()

                        // Lift the suspension of local members that are no longer in the received list
                        myContacts.forEach {

                            // This stays true unless the contact's phone matches a received
                            // member's phone with dashes removed. A member with a null phone
                            // matches a contact without one, as the member loop above stored it.
                            var isSuspended = true
                            // The flag only moves from true to false, so one matching member is
                            // enough to keep the contact suspended.
                            result.member?.forEach { memberContact ->

                                if (it.authorPhoneNum.equals(
                                        memberContact.phone?.replace(
                                            "-",
                                            ""
                                        )
                                    )
                                ) {
                                    isSuspended = false
                                }
                            }

                            if (isSuspended) {
                                val authorDb = realm.where(Author::class.java)
                                    .equalTo("authorPhoneNum", it.authorPhoneNum)
                                    .findFirst()

                                authorDb?.isSuspended = false
                                realm.copyToRealmOrUpdate(authorDb)
                            }
                        }

                        // Sent from inside the transaction, before the upserts are committed.
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("ev", "suspended_list_updated")
                        jsonObject.addProperty("status", true)
                        jsonObject.addProperty("code", 200)
                        val data = JsonObject()
                        data.addProperty("lastSuspendedUpdated",lastUpdated)
                        jsonObject.add("data", data)
                        repository.myApp.sendRTCMessage(jsonObject)
                    }
                    // If the transaction throws, this is skipped and the catch posts an error,
                    // leaving the saved value unchanged.
                    SharedPrefs.lastSuspendedUpdated = lastUpdated
                    }
                }

                else -> {
                    // A null resource also lands here and posts null.
                    result.postValue(resource)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            result.postValue(ResourceAPI.error(null))
        }
    }
}
