@file:JvmName("SelectForwardContactActivityKt")

package com.garnotor.chat.home.ui

/**
 * These are the extra keys for the forward result, and the caller must read them with these same
 * strings.
 */
const val CONTACTS_TO_FORWARD = "contacts_to_foraward"
const val AUTHORS_TO_FORWARD = "authors_to_foraward"
