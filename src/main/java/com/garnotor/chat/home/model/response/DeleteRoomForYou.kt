/*
 * Immutable holder for one optional room hash, which is null by default.
 */
package com.garnotor.chat.home.model.response

class DeleteRoomForYou(
    val roomHash : String ? = null)
