/*
 * Passes a blocked-members response to appRepository.catchBlockedMemberList on its own thread once
 * start() is called.
 */
package com.garnotor.chat

import com.garnotor.chat.home.model.response.GetBlockedListResponse

class BlockedListThread(
    private val app: MyApp,
    private val getBlockedListResponse: GetBlockedListResponse
) : Thread() {

    override fun run() {

        app.appRepository.catchBlockedMemberList(getBlockedListResponse)
    }
}
