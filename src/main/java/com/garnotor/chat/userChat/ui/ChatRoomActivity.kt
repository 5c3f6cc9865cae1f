package com.garnotor.chat.userChat.ui

/**
 * Each request code must stay distinct so activity results can be told apart.
 */
const val REQUESTCODE_PICK_DOC = 321
const val REQUESTCODE_PICK_CAMERA = 322
const val REQUESTCODE_PICK_GALLERY = 323
const val REQUESTCODE_PICK_AUDIO = 324
const val REQUESTCODE_PICK_LOCATION = 325
const val REQUESTCODE_PICK_CONTACT = 326
const val REQUESTCODE_SELECT_CONTACT_TO_FORWARD = 327
const val REQUESTCODE_PICK_VIDEO_CAMERA = 328
const val EXTRA_CHATROOM = "extra_chatroom"
const val EXTRA_IS_FROM_GROUP_CHAT = "isfrom_grou_chat"
const val EXTRA_SCROLL_TO_CHATHASH = "scroll_to_chathash"

const val VCF_DIRECTORY = "/vcf_demonuts"
