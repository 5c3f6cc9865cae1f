package com.garnotor.chat.home.ui

/**
 * These keys are shared by newInstance and onCreateView. The request code must match the check in
 * onActivityResult.
 */
const val OLD_PHONE_NUM = "old_phone"
const val NEW_PHONE_NUM = "new_phone"
const val REQ_GET_CUSTOM_CONTACT = 456
