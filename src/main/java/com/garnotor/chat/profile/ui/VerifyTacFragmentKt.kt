package com.garnotor.chat.profile.ui

/**
 * Argument keys shared by newInstance and onCreateView.
 */
const val COUNTRYCODE = "country_code"

const val PHONENUM = "phone_num"

const val TESTTAG = "test_tag"

const val REM_SEC = "remining_sec"

/**
 * Matched in onActivityResult to resubmit the code.
 */
const val REQ_CODE_INSTALL_SERVICE = 987
