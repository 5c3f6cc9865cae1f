package com.garnotor.chat.Call.webrtc

/**
 * Intent extra keys shared by the call screens. Sender and receiver must use the same spelling.
 */
const  val    IS_INCOMING_CALL ="is_incomming_call"
const  val    TARGET_AUTHOUR ="target_authour"
const  val    TARGET_NEW_AUTHOUR ="target_new_authour"
const  val    IS_FROM_FCM="is_from_fcm"
const  val    CALL_ID="call_id"
const  val    CALL_REFERENCE="call_reference"
const  val    NEW_CALL_REFERENCE="new_call_reference"
