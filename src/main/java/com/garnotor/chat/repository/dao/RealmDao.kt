/*
 * Extension helpers: one wraps a Realm in a ChatRoomDao, the other wraps query results in
 * RealmLiveData.
 */
package com.garnotor.chat.repository.dao

import com.garnotor.chat.repository.RealmLiveData
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults

fun Realm.chatRoomDao(): ChatRoomDao = ChatRoomDao(this)

fun <T: RealmModel> RealmResults<T>.asLiveData(): RealmLiveData<T> = RealmLiveData(this)
