/*
 * Realm-stored record keyed by identity that holds a nullable last-typed string.
 */
package com.garnotor.chat.home.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TypedMessage : RealmObject() {
    @PrimaryKey var identity : String? = null
    var lastTyped : String ? = null
}
