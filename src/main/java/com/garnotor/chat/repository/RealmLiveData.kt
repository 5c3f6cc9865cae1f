/*
 * Connects Realm change notifications to LiveData. The listener is attached only while the
 * LiveData has active observers and is removed when none remain. Each change pushes the updated
 * results, or the single object, as the new value. No value is set until the first notification
 * arrives.
 */
package com.garnotor.chat.repository

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmResults

class RealmLiveData<T:RealmModel>(val realmResults: RealmResults<T>) : LiveData<RealmResults<T>>() {
    private val listener = RealmChangeListener<RealmResults<T>> {
            t -> value = t
    }
    override fun onActive() {
        realmResults.addChangeListener(listener)
    }

    override fun onInactive() {
        realmResults.removeChangeListener(listener)

    }

    object SingleLiveData{
        class LiveObject<T:RealmObject>(val result: RealmObject) : LiveData<T>() {
            private val listener = RealmChangeListener<T> {
                    t -> value = t
            }
            override fun onActive() {
                result.let { it.addChangeListener(listener) }
            }

            override fun onInactive() {
                result.let { it.removeChangeListener(listener) }
            }

        }
    }


}
