package com.garnotor.chat.home.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One voice call: id is the local key (max + 1), callReference the server's call id; created,
 * startTime and endTime are epoch-millisecond strings. Field names are the keys of
 * CallHistoryFields.
 */
open class CallHistory : RealmObject() {
    @PrimaryKey
    var id: Int = 0
    var callReference: Int = 0
    var caller: Author? = null
    var callee: Author? = null
    var created: String? = null
    var startTime: String? = null
    var endTime: String? = null
}
