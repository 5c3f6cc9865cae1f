/*
 * Holds the app's shared constants: event names, argument keys and numeric or string codes for the
 * socket protocol, stored field names, storage name segments, and notification and intent keys.
 * Every property except mimeTypes and COUNTRY_LIST_URL is a compile-time const, so its value is
 * inlined wherever it is used. mimeTypes is reached through getMimeTypes. The COUNTRY_LIST_URL
 * getter checks a system property and otherwise reads a string resource through MyApp.contextApp
 * on every read, so that context must be available whenever it is read. Many constants in
 * different groups hold the same string, so renaming a protocol string can mean changing the
 * matching constant in every group.
 */
package com.garnotor.chat.Utils

/**
 * As a Kotlin object it has one instance, built on first use of a non-const member such as
 * getMimeTypes or COUNTRY_LIST_URL. The mimeTypes array is created at that moment. Const members
 * are inlined and never trigger that creation.
 */
object Constants  {

    /**
     * Returns the mimeTypes array itself rather than a copy, so every call yields the same
     * instance in the declared order. Callers should treat it as read-only, because a write
     * through the result is seen by every later caller.
     */
    fun getMimeTypes():Array<String> = mimeTypes


    /**
     * A fixed Int id. On Android, posting a notification with an id that is already showing
     * replaces that notification instead of adding a second one.
     */
    const val NOTIFICATION_ID_FOREGROUND_SERVICE = 8466503
    const val NOTIFICATION_LIVING_TIME = 100000

    /**
     * Android notification channel ids are strings. Once a channel exists under an id, the system
     * keeps its user-visible settings, so giving an existing channel different behaviour needs a
     * different id.
     */
    const val DEFAULT_NOFITFICATION_CHANAL_ID = "123123"

    /**
     * Intent actions match by exact string equality, so the code that sends an action and the code
     * that filters on it must use these same constants.
     */
    object ACTION {

        const val MAIN_ACTION = "test.action.main"
        const val START_ACTION = "test.action.start"
        const val STOP_ACTION = "test.action.stop"
    }

     /**
      * The two service states are 0 and 10, which are not consecutive. Compare against these names
      * rather than relying on their order or stepping from one value to the other.
      */
     object STATE_SERVICE {
        const val NOT_CONNECTED = 0
        const val CONNECTED = 10
    }

    const val GLOBAL_PARTNER_PORTAL = "https://www.partner-portal.example/"
    const val INDONESIA_PARTNER_PORTAL = "https://member.chatapp-world.example/Home/Home"
    const val MALASIYA_PARTNER_PORTAL = "http://My.chatapp-world.example"


    /**
     * The name and the numeric code form one default pair. Change them together so they keep
     * describing the same country.
     */
    const val DEFAULT_COUNTRY_NAME = "Malaysia"
    const val DEFAULT_COUNTRY_CODE = 60
    /**
     * A regex character class that matches any single plus, comma, hyphen, double quote or space.
     * The backslash keeps the hyphen literal, and a character listed twice still matches only
     * once. With Regex(...).replace(s, ""), "+1 555-0100" becomes "15550100".
     */
    const val PHONE_NUMBER_EXTRA_REGEX = "[+,\\-,\" \"]"

    /**
     * Local database file name. A different value here names a different file, so data saved under
     * the old name is no longer opened by this name.
     */
    const val DEFAULT_DB_NAME = "chatapp.realm"

    /**
     * Nine standard MIME types in a fixed order: the Word, PowerPoint and Excel types in their
     * older and Open XML forms, then plain text, PDF and zip. arrayOf builds a mutable Array, and
     * getMimeTypes shares this one instance.
     */
    private  val mimeTypes= arrayOf(
        "application/msword", // .doc & .dot
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .docx
        "application/vnd.ms-powerpoint", // .ppt .pps .pot
        "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .pptx
        "application/vnd.ms-excel", // .xls .xlt .xla
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xlsx
        "text/plain", // .txt
        "application/pdf", // .pdf
        "application/zip" // .zip
    )

    const val TERMS_OF_USE = "https://www.chatapp.example/terms-of-use"
    const val PRIVACY_POLICY = "http://www.chatapp.example/privacy-policy"
    const val CONTACT_US = "https://www.chatapp.example/contact"
    /** A setting (chat_country_list_url; the system property chat.country.list.url overrides it). */
    val COUNTRY_LIST_URL: String
        get() = System.getProperty("chat.country.list.url") ?: com.garnotor.chat.MyApp.contextApp.getString(com.garnotor.chat.R.string.chat_country_list_url)

    /**
     * These are bare name segments with no path separators, so callers must add the separator
     * themselves when joining them into a path.
     */
    const val FILE_CHAT_PROFILE = "ChatProfile"
    const val FILE_CHAT_PROFILE_COMPRESSED = "ChatProfileCompressed"
    const val FILE_CHAT_IMAGES = "Images"
    const val FILE_CHAT_AUDIO = "ChatAudio"
    const val FILE_CHAT_FILES = "Files"
    const val FILE_CHAT_CONTACT = "Contact"
    const val FILE_MAIN = "Chatapp"
    const val FILE_COMPRESSED = "compressed"
    const val FILE_MEDIA = "Media"

    const val MY_DEVICE_TYPE = 1


    /**
     * Each value in this block spells its own constant name exactly. This keeps every key here
     * distinct and makes the keys readable when intents or extras are logged.
     */
    const val INCOMING_CALL_NOTIFICATION_ID = "INCOMING_CALL_NOTIFICATION_ID"
    const val INCOMING_CALL_INVITE = "INCOMING_CALL_INVITE"
    const val INCOMING_NEW_CALL_NOTIFICATION_ID = "INCOMING_NEW_CALL_NOTIFICATION_ID"
    const val INCOMING_NEW_CALL_INVITE = "INCOMING_NEW_CALL_INVITE"
    const val CANCELLED_CALL_INVITE = "CANCELLED_CALL_INVITE"
    const val ACTION_INCOMING_CALL = "ACTION_INCOMING_CALL"
    const val ACTION_FCM_TOKEN = "ACTION_FCM_TOKEN"
    const val ACTION_ACCEPT = "ACTION_ACCEPT"
    const val ACTION_REJECT = "ACTION_REJECT"
    const val ACTION_CANCEL_CALL = "ACTION_CANCEL_CALL"
    const val ACTION_NEW_INCOMING_CALL = "ACTION_NEW_INCOMING_CALL"
    const val ACTION_INCOMING_CALL_NOTIFICATION = "ACTION_INCOMING_CALL_NOTIFICATION"
    const val ACTION_NEW_ACCEPT = "ACTION_NEW_ACCEPT"
    const val ACTION_NEW_REJECT = "ACTION_NEW_REJECT"

    const val CALL_SID_KEY = "CALL_SID"

    /**
     * Push payload type values. "message" is also the value of SOCKET_EVENT_SEND, so an equality
     * check alone cannot tell which of the two a caller meant.
     */
    const val FB_PUSH_TYPE_MESSAGE = "message"
    const val FB_PUSH_TYPE_CALL = "call"

    const val FB_CALL_TYPE_START_CALL = "start_call"
    const val FB_CALL_TYPE_END_CALL = "end_call"

    //Chat Hash Home
    const val SOCKET_EVENT = "ev"
    /**
     * Socket event names are compared as exact, case-sensitive strings. Mixed spellings such as
     * "getInfo" beside "get_my_info" must be kept as written, and a server-side rename needs the
     * matching constant changed here.
     */
    const val SOCKET_EVENT_CHAT_FROM_CONTACT = "chat_from_contact"
    const val SOCKET_EVENT_CHECK_USER_ONLINE_STATUS = "check_user_online_status"
    const val SOCKET_EVENT_UPDATE_DEVICE_TOKEN = "update_device_token"
    const val SOCKET_EVENT_GETINFO = "getInfo"
    const val SOCKET_EVENT_GET_MY_INFO = "get_my_info"
    const val SOCKET_EVENT_SAVE_PROFILE_NAME = "store_my_info_display_name"
    const val SOCKET_EVENT_SAVE_PROFILE_STATUS = "store_my_info_away_status"
    const val SOCKET_EVENT_UPLOAD_REQUEST = "upload_request"
    const val SOCKET_EVENT_REQUEST_TAC = "request_tac"
    const val SOCKET_EVENT_PHONE_AVAILABILE = "phone_availability"
    /**
     * The SOCKET_U_EVENT_ codes are spread through this object and use each number from 1 to 18
     * exactly once, so a when over them has no overlapping branches. A new code needs a number not
     * yet taken, such as 19.
     */
    const val SOCKET_U_EVENT_CHANGE_IMAGE_PROFILE = 1
    const val SOCKET_U_EVENT_CHANGE_DISPLAY_NAME = 2
    const val SOCKET_U_EVENT_CHANGE_AWAY_STATUS = 3
    const val SOCKET_U_EVENT_GROUP_CHANGE_IMAGE = 5
    const val SOCKET_U_EVENT_GROUP_CHANGE_DESCRIPTION = 6
    /**
     * These codes come in pairs: each ..._TARGET code is its ..._REMAINING code plus one. Here
     * that is 7 and 8; further down it is 10 and 11, 12 and 13, and 14 and 15.
     */
    const val SOCKET_U_EVENT_GROUP_KIKED_OUT_USER_REMAINING = 7
    const val SOCKET_U_EVENT_GROUP_KIKED_OUT_USER_TARGET = 8
    /**
     * Only this member of the remove-admin family sits here. Its _u, _4u and ack variants are
     * declared after the add-admin events.
     */
    const val SOCKET_EVENT_GROUP_REMOVE_ADMIN = "group_remove_admin"
    const val SOCKET_EVENT_LISTEN_CONTACT_CHANGE_PHONE = "contact_change_phone"
    /**
     * Uses the suffix "_4room" where the other per-recipient events use "_4u".
     */
    const val SOCKET_EVENT_CONTACT_CHANGE_PHONE_FOR_YOU = "contact_change_phone_4room"

    const val SOCKET_U_EVENT_NOTIFY_CHANGE_PHONE_NUMBER_TO_GROUP = 17

    const val SOCKET_U_EVENT_NOTIFY_CHANGE_PHONE_NUMBER_TO_PRIVATE = 18

    //Chat Hash Sign up
    const val SOCKET_ERROR_HAVENT_LOGIN = "121"
    const val SOCKET_EVENT_CLEAR_ROOM = "clear_room"
    /**
     * Socket error codes are Strings, so a received code must be compared in its string form. The
     * Int 124 does not equal "124".
     */
    const val SOCKET_ERROR_CODE_NICKNAME_NOT_AVAILABLE = "124"

    //Chat Hash Request TAC
    const val SOCKET_ERROR_USER_NOT_FOUND = "134"
    const val SOCKET_EVENT_CONFIRM_TAC = "confirm_tac"
    const val SOCKET_EVENT_REQ_TAC_CHANGEPHONE_NUM = "request_tac_changePhoneNo"
    const val SOCKET_EVENT_CONFIRM_CHANGE_PHONE_NUM = "confirm_tac_changePhoneNo"
    /**
     * Holds the same string as SOCKET_ERROR_USER_NOT_FOUND and SOCKET_ERROR_BLOCK_USER. A check
     * against any one of the three therefore also accepts a code meant for the other two.
     */
    const val SOCKET_ERROR_CODE_TAC_INVALID = "134"
    const val SOCKET_EVENT_CONTACT_EXSISTANCE = "contact_existence"
    const val SOCKET_ERROR_BLOCK_USER = "134"
    const val SOCKET_ERROR_CONTACT_NOT_FOUND = "136"
    const val SOCKET_ERROR_GROUP_ROOM_NOT_FOUND = "145"
    const val SOCKET_ERROR_USER_SUSPEND_UNSUSPEND_ERROR = "111"

    const val SOCKET_U_EVENT_GROUP_CREATE = 4
    const val SOCKET_U_EVENT_GROUP_ADD_NEW_USER_REMAINING = 10
    const val SOCKET_U_EVENT_GROUP_ADD_NEW_USER_TARGET = 11
    const val SOCKET_U_EVENT_GROUP_LEFT = 9

    // Group related event
    const val SOCKET_EVENT_GROUP_ADD_ADMIN = "group_add_admin"
    /**
     * In this block each ack name is its event name with "_ack" appended. Each "_u" and "_4u" name
     * is the base name "group_add_admin" with that suffix added.
     */
    const val SOCKET_EVENT_GROUP_ADD_ADMIN_YOU = "group_add_admin_u"
    const val SOCKET_EVENT_GROUP_ADD_ADMIN_YOU_ACK = "group_add_admin_u_ack"
    const val SOCKET_EVENT_GROUP_ADD_ADMIN_FOR_YOU = "group_add_admin_4u"
    const val SOCKET_EVENT_GROUP_ADD_ADMIN_FOR_YOU_ACK = "group_add_admin_4u_ack"
    const val SOCKET_U_EVENT_GROUP_ADD_ADMIN_USER_REMAINING = 12
    const val SOCKET_U_EVENT_GROUP_ADD_ADMIN_USER_TARGET = 13

    const val SOCKET_EVENT_GROUP_REMOVE_ADMIN_YOU = "group_remove_admin_u"
    const val SOCKET_EVENT_GROUP_REMOVE_ADMIN_YOU_ACK = "group_remove_admin_u_ack"
    const val SOCKET_EVENT_GROUP_REMOVE_ADMIN_FOR_YOU = "group_remove_admin_4u"
    const val SOCKET_EVENT_GROUP_REMOVE_ADMIN_FOR_YOU_ACK = "group_remove_admin_4u_ack"
    const val SOCKET_U_EVENT_GROUP_REMOVE_ADMIN_USER_REMAINING = 14
    const val SOCKET_U_EVENT_GROUP_REMOVE_ADMIN_USER_TARGET = 15

    const val SOCKET_U_EVENT_GROUP_DELETE_MESSAGE_FOR_EVERYONE = 16

    //Live and login
    const val SOCKET_EVENT_LOGIN = "login"
    /**
     * "home" and "msg_by_room" also serve as API names: API_HOME and API_MSG_BY_ROOM hold the same
     * strings.
     */
    const val SOCKET_EVENT_HOME = "home"
    const val SOCKET_EVENT_MSG_BY_ROOM = "msg_by_room"
    const val SOCKET_EVENT_GROUP_ADD_USER_YOU = "group_add_user_u"
    const val SOCKET_EVENT_GROUP_ADD_USER_YOU_ACK = "group_add_user_u_ack"
    const val SOCKET_EVENT_GROUP_ADD_USER = "group_add_user"
    const val SOCKET_EVENT_GROUP_LEFT_FOR_YOU = "group_left_4u"
    const val SOCKET_EVENT_GROUP_LEFT_FOR_YOU_ACK = "group_left_4u_ack"
    const val SOCKET_EVENT_GROUP_ADD_USER_FOR_YOU = "group_add_user_4u"
    const val SOCKET_EVENT_GROUP_ADD_USER_FOR_YOU_ACK = "group_add_user_4u_ack"
    /**
     * Differs from SOCKET_EVENT_GROUP_ADD_USER only by the trailing "s", so the two are easy to
     * swap by mistake.
     */
    const val SOCKET_EVENT_GROUP_ADD_USERS = "group_add_users"
    const val SOCKET_EVENT_GROUP_LEFT = "group_left"
    const val SOCKET_EVENT_GROUP_REMOVE_USER = "group_remove_user"
    const val SOCKET_EVENT_GROUP_REMOVE_USER_YOU = "group_remove_user_u"
    const val SOCKET_EVENT_GROUP_REMOVE_USER_YOU_ACK = "group_remove_user_u_ack"
    const val SOCKET_EVENT_GROUP_REMOVE_USER_FOR_YOU = "group_remove_user_4u"
    const val SOCKET_EVENT_GROUP_REMOVE_USER_FOR_YOU_ACK = "group_remove_user_4u_ack"
    /**
     * The socket value is "group_create", while RTC_EVENT_CREATE_GROUP is "create_group". The word
     * order differs between the two sets.
     */
    const val SOCKET_EVENT_CREATE_GROUP = "group_create"
    const val SOCKET_EVENT_CREATE_GROUP_FOR_YOU = "group_create_4u"
    const val SOCKET_EVENT_CREATE_GROUP_FOR_YOU_ACK = "group_create_4u_ack"
    const val SOCKET_EVENT_GROUP_IMAGE_CHANGE = "group_image_change"
    const val SOCKET_EVENT_GROUP_IMAGE_CHANGE_ACK = "group_image_change_ack"

    //Group
    const val SOCKET_EVENT_GROUP_UPDATE_INFO = "group_update_info"
    const val SOCKET_EVENT_GROUP_UPDATE_INFO_FOR_YOU = "group_update_info_4u"
    const val SOCKET_EVENT_GROUP_UPDATE_INFO_FOR_YOU_ACK = "group_update_info_4u_ack"

    /**
     * Mute and unmute follow the same pattern as the admin events above: a base name, a "_u" and a
     * "_4u" form, and "_ack" companions.
     */
    const val SOCKET_GROUP_MUTE_MEMBER = "group_mute_member"
    const val SOCKET_GROUP_MUTE_MEMBER_YOU = "group_mute_member_u"
    const val SOCKET_GROUP_MUTE_MEMBER_YOU_ACK = "group_mute_member_u_ack"
    const val SOCKET_GROUP_MUTE_MEMBER_FOR_YOU = "group_mute_member_4u"
    const val SOCKET_GROUP_MUTE_MEMBER_FOR_YOU_ACK = "group_mute_member_4u_ack"
    const val SOCKET_GROUP_UNMUTE_MEMBER = "group_unmute_member"
    const val SOCKET_GROUP_UNMUTE_MEMBER_YOU = "group_unmute_member_u"
    const val SOCKET_GROUP_UNMUTE_MEMBER_YOU_ACK = "group_unmute_member_u_ack"
    const val SOCKET_GROUP_UNMUTE_MEMBER_FOR_YOU = "group_unmute_member_4u"
    const val SOCKET_GROUP_UNMUTE_MEMBER_FOR_YOU_ACK = "group_unmute_member_4u_ack"
    /**
     * Despite the SOCKET_GROUP_ prefix in their names, these values carry no "group_" prefix.
     */
    const val SOCKET_GROUP_SUSPEND = "suspend"
    const val SOCKET_GROUP_SUSPEND_FOR_YOU = "suspend_4u"
    const val SOCKET_GROUP_SUSPEND_FOR_YOU_ACK = "suspend_4u_ack"
    const val SOCKET_GROUP_UNSUSPEND = "unsuspend"
    const val SOCKET_GROUP_UNSUSPEND_FOR_YOU = "unsuspend_4u"
    const val SOCKET_GROUP_UNSUSPEND_FOR_YOU_ACK = "ususpend_4u_ack"

    const val SOCKET_SUSPEND_YOU = "suspend_u"
    const val SOCKET_SUSPENDED_LIST_UPDATED = "suspended_list_updated"
    const val SOCKET_EVENT_GET_SUSPENDED_LIST = "get_suspended_list"

    /**
     * delete_msg and delete_msg_4u are also the values of RTC_EVENT_DELETE_MESSAGE and
     * RTC_EVENT_DELETE_MESSAGE_FOR_YOU.
     */
    const val SOCKET_EVENT_DELETE_MESSAGE = "delete_msg"
    const val SOCKET_EVENT_DELETE_MESSAGE_FOR_U = "delete_msg_4u"
    const val SOCKET_EVENT_DELETE_MESSAGE_FOR_U_ACK = "delete_msg_4u_ack"
    const val SOCKET_EVENT_DELETE_CHAT_FOR_ME = "delete_chat_for_me"

    //Event
    const val SOCKET_EVENT_USER_EVENT = "user_event"
    const val SOCKET_EVENT_USER_EVENT_REQUEST = "user_event_request"
    const val SOCKET_EVENT_USER_ONLINE_STATUS = "user_online_status"
    /**
     * Unlike the names around it, "userstatus" has no underscore. Matching is exact, so it must be
     * written as it stands.
     */
    const val SOCKET_EVENT_USER_STATUS = "userstatus"
    const val SOCKET_APPS_VERSION_UPDATED = "apps_version_updated"

    //Delete Chat Room
    const val SOCKET_EVENT_DELETE_ROOM = "delete_room"
    const val SOCKET_EVENT_DELETE_ROOM_4u = "delete_room_4u"
    const val SOCKET_EVENT_DELETE_ROOM_4U_ACK = "delete_room_4u_ack"

    //MUTE NOTIFY
    const val JSON_ARG_MUTE = "mute"
    /**
     * These camelCase keys are a separate set from JSON_ARG_MUTE, whose "mute" is also the value
     * of RTC_ARG_GROUP_MUTE_PUSH_NOTIFICATION.
     */
    const val S_ARG_MUTE_NOTIFY = "muteNotify"
    const val S_ARG_MUTE_NOTIFY_DURATION = "muteNotifyDuration"
    const val S_ARG_SHOW_NOTIFY = "showNotify"

    //Block user
    const val SOCKET_EVENT_BLOCK_USER = "block_user"
    /**
     * Four constants hold "case": this one, RTC_ARG_BLOCK_CASE, S_ARG_UPLOAD_CASE and
     * RTC_ARG_UPLOAD_CASE. The key alone does not say whether a payload is about blocking or
     * uploading.
     */
    const val S_ARG_BLOCK_CASE = "case"

    //get blocked list event
    const val SOCKET_EVENT_GET_BLOCKED_LIST = "get_blocked_list"
    const val API_GET_BLOCKED_LIST = "get_blocked_list"

    //get offline msg event
    const val SOCKET_EVENT_GET_PENDING_MESSAGE = "login_pending_message"
    /**
     * Each pending-data kind here has a SOCKET_EVENT_ name and an API_ name. For messages, read
     * acks, receive acks and missed calls the two differ, for example "login_pending_message"
     * against "pending_messages". For delete-message events and pending events they are the same
     * string.
     */
    const val API_PENDING_MESSAGES = "pending_messages"

    //get offline read ack evet
    const val SOCKET_EVENT_GET_PENDING_READ_ACK = "login_pending_read_acknowledgment"
    const val API_PENDING_READ_ACKNOWLEDGEMENT = "pending_read_acknowledgment"

    //get pending receive_ack event
    const val SOCKET_EVENT_GET_PENDING_RECEIVE_ACK = "login_pending_receive_acknowledgment"
    const val API_PENDING_RECEIVE_ACKNOWLEDGEMENT = "pending_receive_acknowledgment"

    //get pending login_delete_msg_event
    const val SOCKET_EVENT_GET_PENDING_DELETE_MSG_EVENT = "login_delete_msg_event"
    const val API_LOGIN_DELETE_MSG_EVENT = "login_delete_msg_event"

    //get pending pending_missedcall
    const val SOCKET_EVENT_GET_PENDING_MISSED_CALL = "login_pending_missed_call"
    /**
     * The API value writes "missedcall" as one word, while the socket event uses "missed_call".
     */
    const val API_PENDING_MISSED_CALL = "pending_missedcall"

    //get pending login_pending_events
    const val SOCKET_EVENT_GET_PENDING_EVENTS = "login_pending_events"
    const val API_LOGIN_PENDING_EVENTS = "login_pending_events"
    const val SOCKET_EVENT_GET_PENDING_MUTE_NOTIFY_SETTING = "mute_notify_setting"

    //Argument Arg
    const val S_ARG_CALLBACK = "callback"
    /**
     * Argument keys mix "callID" with "evId" and all-lowercase keys. Keys are matched exactly, so
     * "callID" and "callId" would be different keys.
     */
    const val S_ARG_CALL_ID = "callID"
    const val S_ARG_CHAT_PROP = "chatProp"
    const val S_ARG_CONTACTS = "contacts"
    const val S_ARG_EVID = "evId"
    const val S_ARG_IDENTIFIER = "identifier"
    const val S_ARG_LANGUAGES = "languages"
    const val S_ARG_OPTION = "option"
    const val S_ARG_STATUS = "status"
    const val S_ARG_USERS = "users"
    const val S_ARG_VALUE = "value"

    //Chat Hash Home
    const val API_HOME = "home"
    /**
     * For room hash and user info, the API_ and SOCKET_EVENT_ values match. The room-detail pair
     * does not: API_ROOM_INFO is "roomInfo", while SOCKET_EVENT_GET_ROOM_DETAIL and
     * RTC_EVENT_GET_ROOM_INFO are "getRoomInfo".
     */
    const val API_MSG_BY_ROOM = "msg_by_room"
    const val API_GET_ROOM_HASH = "getRoomHash"
    const val API_GET_USER_INFO = "get_user_info"
    const val API_ROOM_INFO = "roomInfo"
    const val SOCKET_EVENT_GET_ROOM_HASH = "getRoomHash"
    const val SOCKET_EVENT_GET_USER_INFO = "get_user_info"
    const val SOCKET_EVENT_GET_ROOM_DETAIL = "getRoomInfo"

    //Chat Hash Sign up
    const val S_ARG_PHONENO = "phoneno"
    /**
     * "countryid" is also RTC_ARG_COUNTRY_ID, and S_ARG_PHONENO shares "phoneno" with
     * RTC_ARG_PHONENO in the same way.
     */
    const val S_ARG_COUNTRY_ID = "countryid"

    //Chat Hash OTP screen
    const val S_ARG_TAC = "tac"
    const val S_ARG_OLD_PHONE = "old"
    const val S_ARG_NEW_PHONE = "new"

    //Chat Hash Display & status
    const val S_ARG_PROFILE_NAME = "displayName"
    const val S_ARG_PROFILE_STATUS = "awayStatus"
    /**
     * MSG_TYPE is "msg_type", while S_ARG_MSG_TYPE and RTC_ARG_MSG_TYPE are both "type". Use the
     * one that matches the payload being built.
     */
    const val MSG_TYPE = "msg_type"
    const val S_ARG_MSG = "msg"

    //Chat Hash Upload
    const val S_ARG_MSG_TYPE = "type"
    const val S_ARG_MSG_CONTENT = "content"
    const val S_ARG_MSG_CHATHASH = "chatHash"
    /**
     * The key is "replyChatHash", while the stored message field MESSAGE_replayChatHash is
     * "replayChatHash". Copying between a payload and a stored message has to map one name to the
     * other.
     */
    const val S_ARG_REPLAY_CHATHASH = "replyChatHash"
    const val S_ARG_ORI_CHATHASH = "oriChatHash"
    const val S_ARG_FORWARD_TO = "forwardTo"
    const val S_ARG_SENDER_CHAT_ID = "senderchatid"
    const val S_ARG_SENDER_ROOM_ID = "senderroomid"

    //Message events
    const val SOCKET_EVENT_SEND = "message"
    const val SOCKET_EVENT_SEND_CHAT = "send_chat"
    /**
     * send_chat and send_msg are separate events. RTC_EVENT_SEND_MSG shares the value "send_msg".
     */
    const val SOCKET_EVENT_SEND_MESSAGE = "send_msg"
    const val SOCKET_EVENT_RECEIVE_MESSAGE = "receive_msg"
    const val SOCKET_EVENT_RECEIVE_MESSAGE_ACK = "receive_msg_acknowledge"
    const val SOCKET_EVENT_FORWARD_MESSAGE = "forward_msg"
    const val SOCKET_EVENT_READ_MESSAGE_ACK = "read_msg_acknowledge"
    /**
     * Bundle variants add "_bundle" to the single-message names, and the sender-side acks add
     * "_ack" to the sender_ forms.
     */
    const val SOCKET_EVENT_READ_MESSAGE_ACK_BUNDLE = "read_msg_acknowledge_bundle"
    const val SOCKET_EVENT_RECEIVER_READ_MSG = "receiver_read_message"
    const val SOCKET_EVENT_RECEIVER_READ_MESSAGE_BUNDLE = "receiver_read_message_bundle"
    const val SOCKET_EVENT_RECEIVER_RECEIVE_MSG = "receiver_receive_message"
    const val SOCKET_EVENT_SENDER_READ_MESSAGE_ACK = "sender_read_message_ack"
    const val SOCKET_EVENT_SENDER_READ_MESSAGE_BUNDLE_ACK = "sender_read_message_bundle_ack"
    const val SOCKET_EVENT_SENDER_RECEIVED_MESSAGE_ACK = "sender_receive_message_ack"

    //Upload Event Response Callback
    const val SOCKET_EVENT_UPLOAD_CONFIRM = "upload_confirm"
    /**
     * Upload keys overlap other groups: "type" matches S_ARG_MSG_TYPE, "case" matches
     * S_ARG_BLOCK_CASE, and "callback" matches S_ARG_CALLBACK and S_ARG_U_CALLBACK.
     */
    const val S_ARG_UPLOAD_TYPE = "type"
    const val S_ARG_UPLOAD_CASE = "case"
    const val S_ARG_UPLOAD_KEY = "key"
    const val S_ARG_UPLOAD_NAME = "name"
    const val S_ARG_UPLOAD_CALLBACK = "callback"
    /**
     * UPLOAD_CASE_CHAT is "image", the same string as MSG_TYPE_IMAGE, and UPLOAD_CASE_DOCS equals
     * MSG_TYPE_DOC. The case values mix lowercase, camelCase and snake_case, and matching is
     * case-sensitive.
     */
    const val UPLOAD_CASE_CHAT = "image"
    const val UPLOAD_CASE_PROFILE = "profile"
    const val UPLOAD_CASE_GROUP_IMAGE = "groupimage"
    const val UPLOAD_CASE_GROUP_PROFILE = "groupProfile"
    const val UPLOAD_CASE_DOCS = "docs"
    const val UPLOAD_CASE_PROFILE_IMAGE_FROM_RTC = "profile_image_from_rtc"
    const val UPLOAD_CASE_GROUP_IMAGE_FROM_RTC = "groupimageFromRtc"
    const val UPLOAD_CASE_GROUP_UPDATE_IMAGE_FROM_RTC = "update_groupimageFromRtc"
    const val UPLOAD_CASE_CONTACT_LIST = "contact_list"
    /**
     * Status values are uppercase, and IN_PROGRESS maps to "INPROGRESS" with no underscore. A
     * status derived from the constant name would therefore not match.
     */
    const val UPLOAD_STATUS_FRESH = "FRESH"
    const val UPLOAD_STATUS_IN_PROGRESS = "INPROGRESS"
    const val UPLOAD_STATUS_FAILED = "FAILED"
    const val UPLOAD_STATUS_COMPLETED = "COMPLETED"
    const val UPLOAD_STATUS_CANCELED = "CANCELED"


    // Message Type
    const val MSG_TYPE_TEXT = "text"
    /**
     * MSG_TYPE_RTC_INFO is "event" and MSG_TYPE_DOC is "docs". Use the constants instead of
     * deriving a value from a name.
     */
    const val MSG_TYPE_IMAGE = "image"
    const val MSG_TYPE_VOICE = "voice"
    const val MSG_TYPE_DOC = "docs"
    const val MSG_TYPE_VIDEO = "video"
    const val MSG_TYPE_CONTACT = "contact"
    const val MSG_TYPE_INFO = "info"
    const val MSG_TYPE_RTC_INFO = "event"
    const val MSG_TYPE_LOCATION = "location"

    const val SENDER_TYPE_MOBILE = "mobile"
    const val SENDER_TYPE_WEB = "web"

    /**
     * Chat types are 1 and 2 with no 0, so an Int left at its default of 0 matches neither.
     */
    const val CHAT_TYPE_PRIVATE = 1
    const val CHAT_TYPE_GROUP = 2

    /**
     * Levels start at 0, so an Int left at its default of 0 reads as USER_LEVEL_MEMBER.
     */
    const val USER_LEVEL_MEMBER = 0
    const val USER_LEVEL_HOST = 1




    // Attach
    const val S_ARG_ATTACH_TEX = "attachText"

    /**
     * The channel id for the lower importance level. As with DEFAULT_NOFITFICATION_CHANAL_ID, an
     * existing channel keeps its importance, so each level needs its own id.
     */
    const val VOICE_CHANNEL_LOW_IMPORTANCE = "notification-channel-low-importance"
    //Convenience variable for higher importance
    const val VOICE_CHANNEL_HIGH_IMPORTANCE = "notification-channel-high-importance"

    //Socket Error Code
    const val SOCKET_ERROR_CODE_ALREADY_SUSPENDED = "164"
    const val SOCKET_ERROR_CODE_REACHED_MAX_LIMIT_GROUP = "180"

    //Call signaling
    const val SOCKET_EVENT_SIGNAL_NAME = "name"
    /**
     * The names in this block come in two forms. SOCKET_EVENT_SIGNAL_CALL_YOU is "signal_callYou",
     * while SOCKET_EVENT_SIGNAL_R_CALL_YOU is "signalCallYou"; they differ only by one underscore
     * and the case of one letter, so each must be copied exactly.
     */
    const val SOCKET_EVENT_SIGNAL_CALL = "signal_call"
    const val SOCKET_EVENT_SIGNAL_CALL_YOU = "signal_callYou"
    /**
     * There are two accept names, "signal_call_accepted" and "signal_callAccepted", and the same
     * split exists for reject.
     */
    const val SOCKET_EVENT_SIGNAL_CALL_ACCEPT = "signal_call_accepted"
    const val SOCKET_EVENT_SIGNAL_CALL_ACCEPTED = "signal_callAccepted"
    const val SOCKET_EVENT_SIGNAL_REJECT_CALL = "signal_call_rejected"
    const val SOCKET_EVENT_SIGNAL_CALL_REJECTED = "signal_callRejected"
    const val SOCKET_EVENT_SIGNAL_OFFER = "signal_offer"
    const val SOCKET_EVENT_SIGNAL_ANSWER = "signal_answer"
    const val SOCKET_EVENT_SIGNAL_CANDIDATE = "signal_candidate"
    const val SOCKET_EVENT_SIGNAL_LEAVE = "signal_leave"
    const val SOCKET_EVENT_SIGNAL_GET_STUN = "signal_get_stun"
    const val SOCKET_EVENT_SIGNAL_R_CALL_YOU = "signalCallYou"
    const val SOCKET_EVENT_SIGNAL_R_CALL_ACCEPTED = "signalCallAccepted"
    const val SOCKET_EVENT_SIGNAL_R_CALL_REJECTED = "signalCallRejected"
    const val SOCKET_EVENT_SIGNAL_R_OFFER = "signalOffer"
    const val SOCKET_EVENT_SIGNAL_R_ANSWER = "signalAnswer"
    const val SOCKET_EVENT_SIGNAL_R_CANDIDATE = "signalCandidate"
    const val SOCKET_EVENT_SIGNAL_R_LEAVE = "signalLeave"

    //Web login
    const val SOCKET_EVENT_AUTHORIZE_WEB = "authorize_web"
    const val SOCKET_ARG_WEBSIGNAL_QRCODE = "qrCode"
    const val SOCKET_EVENT_WEBSIGNAL_OFFER = "websignal_offer"
    const val SOCKET_EVENT_WEBSIGNAL_ANSWER_4U = "websignal_answer_4u"
    const val SOCKET_EVENT_WEBSIGNAL_CANDIDATE = "websignal_candidate"
    const val SOCKET_EVENT_WEBSIGNAL_CANDIDATE_4U = "websignal_candidate_4u"
    const val SOCKET_EVENT_WEBSIGNAL_ASK_RECONNECT = "websignal_ask_reconnect"

    /**
     * These keys hold the same strings as the S_ARG_ and RTC_ARG_ keys with matching names, so on
     * the wire the groups produce identical payload keys.
     */
    const val JSON_ARG_TARGET_PHONE_NO = "targetphoneno"
    const val JSON_ARG_TARGET_COUNTRY_ID = "targetcountryid"
    const val JSON_ARG_ROOM_HASH = "roomHash"
    const val JSON_ARG_TARGET_TYPE  = "targettype"

    //RTC JSON response arg
    const val RTC_ARG_EVENT = "ev"
    /**
     * Holds "ev", the same as SOCKET_EVENT.
     */
    const val RTC_ARG_DATA = "data"
    const val RTC_ARG_MSG = "msg"
    const val RTC_ARG_NAME = "name"
    const val RTC_ARG_ICON = "icon"
    const val RTC_ARG_ROOM_ID = "roomId"
    const val RTC_ARG_ROOMIDENTITY = "roomIdentity"
    const val RTC_ARG_WEB_ROOMID = "web_roomid"
    const val RTC_ARG_LAST_MESSAGE = "last_message"
    const val RTC_ARG_LAST_UPDATED = "last_updated"
    /**
     * Same key as CHATROOM_UNREADEDCOUNT.
     */
    const val RTC_ARG_UNREADED_COUNT = "unreadedCount"
    const val RTC_ARG_PRIVATE = "private"
    const val RTC_ARG_GROUP = "group"
    const val RTC_ARG_IS_BLOCKED = "isBlocked"
    const val RTC_ARG_IS_SUSPENDED = "isSuspended"
    const val RTC_ARG_LAST_SUSPENDED_UPDATED = "lastSuspendedUpdated"
    const val RTC_ARG_CHANGE_BY = "changeBy"
    const val RTC_ARG_CONTACT_NAME = "contact_name"
    const val RTC_ARG_COUNTRY_LOGO = "country_logo"
    const val RTC_ARG_DEVICE_ID = "deviceid"
    const val RTC_ARG_FILE_DATA = "file_data"
    const val RTC_ARG_FILE_NAME = "filename"
    const val RTC_ARG_HASHING = "hashing"
    const val RTC_ARG_BLOCK_CASE = "case"
    const val RTC_ARG_UPLOAD_CASE = "case"
    const val RTC_ARG_TARGET_COUNTRYID = "targetcountryid"
    const val RTC_ARG_TARGET_PHONENUM = "targetphoneno"
    const val RTC_ARG_TARGET_TYPE = "targettype"
    const val RTC_ARG_SENDER_CHAT_ID = "senderchatid"
    const val RTC_ARG_SENDER_ROOM_ID = "senderroomid"
    const val RTC_ARG_MEMBER_ID = "member_id"
    const val RTC_ARG_MEMBER_IDS = "member_ids"

    //RTC Group Profile JSON response arg
    const val RTC_ARG_GROUPNAME = "groupname"
    /**
     * "groupname" matches S_ARG_GROUP_NAME, but update payloads use "name" and "about" through
     * RTC_ARG_UPDATE_GROUP_NAME/DESC and the S_ARG_ pair. Creating and updating a group therefore
     * use different keys for the name.
     */
    const val RTC_ARG_CREATOR = "creator"
    const val RTC_ARG_GROUP_ADMINS = "admins"
    const val RTC_ARG_GROUP_DESCRIPTION = "description"
    const val RTC_ARG_GROUP_PARTICIPANTS = "participants"
    const val RTC_ARG_GROUP_TIER1 = "tier1"
    const val RTC_ARG_GROUP_TIER2 = "tier2"
    /**
     * Three mute-related keys are distinct strings: "groupMute" here, "mute" on the next line, and
     * "isMuted" in RTC_ARG_GROUP_IS_MUTED.
     */
    const val RTC_ARG_GROUP_MUTE = "groupMute"
    const val RTC_ARG_GROUP_MUTE_PUSH_NOTIFICATION = "mute"
    const val RTC_ARG_UPDATE_GROUP_NAME = "name"
    const val RTC_ARG_UPDATE_GROUP_DESC = "about"
    const val RTC_ARG_UPDATE_GROUP_IMAGE = "image"
    const val S_ARG_GROUP_NAME = "groupname"
    const val S_ARG_GROUP_IMAGE = "image"
    const val S_ARG_GROUP_PARTICIPANTS = "participants"
    const val S_ARG_UPDATE_GROUP_NAME = "name"
    const val S_ARG_UPDATE_GROUP_DESC = "about"

    //Group
    const val RTC_EVENT_CREATE_GROUP = "create_group"
    /**
     * Most RTC_EVENT_ group names repeat the SOCKET_EVENT_ values. The exceptions are
     * RTC_EVENT_CREATE_GROUP, which is "create_group" against "group_create", and
     * RTC_EVENT_GROUP_DELETE_ROOM, which carries "delete_room" with no group prefix.
     */
    const val RTC_EVENT_GROUP_ADD_ADMIN = "group_add_admin"
    const val RTC_EVENT_GROUP_ADD_ADMIN_U = "group_add_admin_u"
    const val RTC_EVENT_GROUP_ADD_ADMIN_FOR_YOU = "group_add_admin_4u"
    const val RTC_EVENT_GROUP_ADD_USER = "group_add_user"
    const val RTC_EVENT_GROUP_ADD_USER_U = "group_add_user_u"
    const val RTC_EVENT_GROUP_ADD_USER_4U = "group_add_user_4u"
    const val RTC_EVENT_GROUP_REMOVE_ADMIN = "group_remove_admin"
    const val RTC_EVENT_GROUP_REMOVE_ADMIN_YOU = "group_remove_admin_u"
    const val RTC_EVENT_GROUP_REMOVE_ADMIN_FOR_YOU = "group_remove_admin_4u"
    const val RTC_EVENT_GROUP_MUTE_MEMBER = "group_mute_member"
    const val RTC_EVENT_GROUP_MUTE_MEMBER_YOU = "group_mute_member_u"
    const val RTC_EVENT_GROUP_MUTE_MEMBER_FOR_YOU = "group_mute_member_4u"
    const val RTC_EVENT_GROUP_UNMUTE_MEMBER = "group_unmute_member"
    const val RTC_EVENT_GROUP_UNMUTE_MEMBER_U = "group_unmute_member_u"
    const val RTC_EVENT_GROUP_UNMUTE_MEMBER_FOR_YOU = "group_unmute_member_4u"
    const val RTC_EVENT_GROUP_UPDATE_INFO = "group_update_info"
    const val RTC_EVENT_GROUP_UPDATE_INFO_FOR_YOU = "group_update_info_4u"
    const val RTC_EVENT_GROUP_IMAGE_CHANGE = "group_image_change"
    const val RTC_EVENT_GROUP_LEFT = "group_left"
    const val RTC_EVENT_GROUP_DELETE_ROOM = "delete_room"
    const val RTC_EVENT_SUSPEND = "suspend"
    const val RTC_EVENT_SUSPEND_U = "suspend_u"
    const val RTC_EVENT_SUSPEND_FOR_YOU = "suspend_4u"
    const val RTC_EVENT_SUSPEND_LIST_UPDATED = "suspended_list_updated"
    const val RTC_EVENT_UNSUSPEND = "unsuspend"
    /**
     * Holds "unsuspend_4u", the same string as SOCKET_GROUP_UNSUSPEND_FOR_YOU, even though the
     * name is past tense.
     */
    const val RTC_EVENT_UNSUSPENDED_FOR_YOU = "unsuspend_4u"

    //Missed Call
    const val SOCKET_EVENT_MISSED_CALL_4U = "missed_call_4u"
    const val SOCKET_EVENT_MISSED_CALL_4U_ACK = "missed_call_4u_ack"

    //Group Mute Notification
    const val RTC_GROUP_EVENT_MUTE_NOTIFY = "mute_notify"
    const val SOCKET_GROUP_EVENT_MUTE_NOTIFY = "mute_notify"

    const val RTC_ARG_CHATHASH = "chatHash"
    const val RTC_ARG_REPLAYCHATHASH = "replyChatHash"
    /**
     * Holds "actualRecipients", the same value as MESSAGE_actualRecipients, despite "PARTICIPANTS"
     * in the name.
     */
    const val RTC_ARG_ACTUAL_PARTICIPANTS = "actualRecipients"
    const val RTC_ARG_CAPTCHA_TEXT = "captchaText"
    const val RTC_ARG_ISDELETED = "isDeleted"
    const val RTC_ARG_ISFORWARD = "isForward"
    const val RTC_ARG_IS_ALL_REACHED = "isAllReached"
    const val RTC_ARG_IS_ALL_READED = "isAllReaded"
    const val RTC_ARG_ORINGAL_SENDER = "oriSender"
    /**
     * RTC_ARG_ORINGAL_SENDER and RTC_ARG_ORI_SENDER are two names for the same "oriSender" key,
     * which MESSAGE_oriSender also uses. Reading with either gives the same field.
     */
    const val RTC_ARG_ORI_SENDER = "oriSender"
    const val RTC_ARG_REACHED_RECEIPIENTS = "reachedRecipients"
    /**
     * The wire key ends in "Time", while MESSAGE_reachedRecipientsTimes ends in "Times", and the
     * readed pair differs the same way. Values must be renamed when copied into a stored message.
     */
    const val RTC_ARG_REACHED_RECEIPIENTS_TIME = "reachedRecipientsTime"
    const val RTC_ARG_READED_RECEIPIENTS = "readedRecipients"
    const val RTC_ARG_READED_RECEIPIENTS_TIME = "readedRecipientsTime"
    const val RTC_ARG_SERVER_RECEIVED = "serverReceived"


    // RTC REQUEST CALL EVENT ARG

    const val S_ARG_TARGET_PHONE_NO = "targetphoneno"
    const val S_ARG_TARGET_COUNTRY_ID = "targetcountryid"

    const val S_ARG_FORWARD_TARGET = "target"

    const val S_ARG_ROOM_HASH = "roomHash"

    const val S_ARG_TARGET_TYPE = "targettype"

    /**
     * The wire keys are "dvcToken" and "dvcType". Their values do not contain the FCM part of the
     * constant names.
     */
    const val S_ARG_FCM_TOKEN = "dvcToken"

    const val S_ARG_FCM_DEVICE_TYPE = "dvcType"

    /**
     * "deviceid" is also RTC_ARG_DEVICE_ID.
     */
    const val S_ARG_DEVICEID = "deviceid"

    // RTC events
    const val RTC_EVENT_BLOCK_USER = "block_user"
    const val RTC_EVENT_CHAT_FROM_CONTACT = "chat_from_contact"
    const val RTC_EVENT_CHAT_ROOM_INFO = "chat_room_info"
    const val RTC_EVENT_CLEAR_HISTORY = "clear_history"
    const val RTC_EVENT_DELETE_MESSAGE = "delete_msg"
    const val RTC_EVENT_DELETE_MESSAGE_FOR_YOU = "delete_msg_4u"
    const val RTC_EVENT_DELETE_ROOM_FOR_YOU = "delete_room_4u"
    const val RTC_EVENT_FORWARD_MESSAGE = "forward_msg"
    const val RTC_EVENT_GET_FILE = "get_file"
    const val RTC_EVENT_GET_MEMBER_LIST = "get_member_list"
    const val RTC_EVENT_GET_ROOM_INFO = "getRoomInfo"
    const val RTC_EVENT_SEND_MSG = "send_msg"
    const val RTC_EVENT_RECEIVE_MESSAGE = "receive_msg"
    const val RTC_EVENT_READ_MESSAGE_ACK = "read_msg_acknowledge"
    const val RTC_EVENT_READ_MESSAGE_ACK_BUNDLE = "read_msg_acknowledge_bundle"
    const val RTC_EVENT_RECEIVER_READ_MESSAGE = "receiver_read_message"
    const val RTC_EVENT_RECEIVER_READ_MESSAGE_BUNDLE = "receiver_read_message_bundle"
    const val RTC_EVENT_RECEIVER_RECEIVE_MSG = "receiver_receive_message"
    /**
     * room_list has an "_ack" companion, and so does user_data below.
     */
    const val RTC_EVENT_ROOMLIST = "room_list"
    const val RTC_EVENT_ROOMLIST_ACK = "room_list_ack"
    const val RTC_EVENT_ROOM_MESSAGE_LIST = "room_message_list"
    const val RTC_EVENT_SCROLL_TO_MESSAGE = "scroll_to_message"
    const val RTC_EVENT_SEARCH_MESSAGE_LIST = "search_message_list"
    const val RTC_EVENT_SEARCH_ROOM_LIST = "search_room_list"
    const val RTC_EVENT_STORE_MY_AWAY_STATUS = "store_my_info_away_status"
    const val RTC_EVENT_STORE_MY_DISPLAY_NAME = "store_my_info_display_name"
    const val RTC_EVENT_STORE_MY_PROFILE_PHOTO = "store_my_profile_photo"
    const val RTC_EVENT_UPDATE_UNREAD_COUNT = "update_unread_count"
    const val RTC_EVENT_USER_DATA = "user_data"
    const val RTC_EVENT_USER_DATA_ACK = "user_data_ack"

    // RTC RESPONSE EVENT ARG

    const val SOCKET_EVENT_COUNTRYLIST = "country_list"

    const val RTC_ARG_COUNTRY_ID = "countryid"

    const val RTC_ARG_CODE = "code"


    const val S_ARG_UID = "uid"

    /**
     * "hashing" is also RTC_ARG_HASHING.
     */
    const val S_ARG_HASHING = "hashing"

    const val RTC_ARG_VALUE = "value"

    const val RTC_ARG_STATUS = "status"

    // RTC KICKEDOUT EVENT
    const val RTC_EVENT_GROUP_REMOVE_USER = "group_remove_user"
    const val RTC_EVENT_GROUP_REMOVE_USER_U = "group_remove_user_u"
    const val RTC_EVENT_GROUP_REMOVE_USER_FOR_YOU = "group_remove_user_4u"

    const val RTC_ARG_RECEIVER_RECEIVED = "receiverReceived"

    // RTC SENDER READ MSG ACKNOWLEGDE EVENT
    const val RTC_EVENT_SENDER_READ_MESSAGE_ACK = "sender_read_message_ack"
    const val RTC_EVENT_SENDER_READ_MESSAGE_BUNDLE_ACK = "sender_read_message_bundle_ack"
    const val RTC_EVENT_SENDER_RECEIVER_MESSAGE_ACK = "sender_receive_message_ack"

    const val RTC_ARG_WEB_MSG_ID = "web_msg_id"

    // RTC UPLOAD EVENT then get upload callback
    const val S_ARG_U_CALLBACK = "callback"
    /**
     * The callback keys do not follow the constant names: S_ARG_U_CALLBACK_MSG_ID is "chatId" and
     * S_ARG_U_CALLBACK_PATH is "mypath".
     */
    const val S_ARG_U_CALLBACK_CONTACT_REF = "authRef"
    const val S_ARG_U_CALLBACK_IMG_INDX = "imgIndex"
    const val S_ARG_U_CALLBACK_MSG_ID = "chatId"
    const val S_ARG_U_CALLBACK_PATH = "mypath"
    const val S_ARG_U_CALLBACK_PHONE_CODE = "phoneCode"
    const val S_ARG_U_CALLBACK_PHONE_PHONE = "phone"
    /**
     * The same "roomId" as RTC_ARG_ROOM_ID.
     */
    const val S_ARG_U_CALLBACK_ROOMID = "roomId"

    //register
    const val S_ARG_NOTIFY = "notify"


    const val SOCKET_ERROR_MISSING_PARAMETER = "300"
    const val SOCKET_ERROR_USER_DISPLAY_NAME_EXIST = "182"

    //User Model Class

    const val AUTHOUR_AUTHORAVATARURI: String = "authorAvatarUri"
    /**
     * These field-name strings are used exactly as written, so each keeps its own spelling,
     * whether "author" or "authour". Since they are plain strings, a mismatch with a model field
     * name is not caught at compile time.
     */
    const val AUTHOUR_AUTHORPHONENUM = "authorPhoneNum"
    const val AUTHOUR_AUTHOURAVATARPATH = "authourAvatarPath"
    const val AUTHOUR_AUTHOURAWAYSTATUS = "authourAwayStatus"
    const val AUTHOUR_AUTHOURDISPLAYNAME = "authourDisplayName"
    const val AUTHOUR_AUTHOURNAME = "authourName"
    const val AUTHOUR_CONTACTREFERENCEID = "contactReferenceId"
    const val AUTHOUR_COUNTRYCODE = "countryCode"
    const val AUTHOUR_LOCALAUTHORID = "localAuthorId"
    const val AUTHOUR_ISHAVEAIACC = "isHaveAiAcc"
    const val AUTHOUR_ISUSERBLOCKED = "isUserBlocked"
    const val AUTHOUR_ONLINE = "online"
    const val AUTHOUR_PHONENUMBER = "phoneNumber"


    //Chat Hash
    const val MESSAGE_actualRecipients = "actualRecipients"
    /**
     * Each MESSAGE_ value is exactly the part of its constant name after "MESSAGE_"; for example,
     * MESSAGE_chatHash is "chatHash". A new entry should follow the same rule.
     */
    const val MESSAGE_captchaText = "captchaText"
    const val MESSAGE_chatHash = "chatHash"
    const val MESSAGE_chatRoom = "chatRoom"
    const val MESSAGE_dateTime = "dateTime"
    const val MESSAGE_deletedBy = "deletedBy"
    const val MESSAGE_filePathRef = "filePathRef"
    const val MESSAGE_fileType = "fileType"
    const val MESSAGE_fileUri = "fileUri"
    const val MESSAGE_isAllReached = "isAllReached"
    const val MESSAGE_isAllReaded = "isAllReaded"
    const val MESSAGE_isDeleted = "isDeleted"
    const val MESSAGE_isForward = "isForward"
    const val MESSAGE_message = "message"
    const val MESSAGE_oriSender = "oriSender"
    const val MESSAGE_reachedRecipients = "reachedRecipients"
    const val MESSAGE_reachedRecipientsTimes = "reachedRecipientsTimes"
    const val MESSAGE_reachedServer = "reachedServer"
    const val MESSAGE_readedRecipients = "readedRecipients"
    const val MESSAGE_readedRecipientsTimes = "readedRecipientsTimes"
    const val MESSAGE_replayChatHash = "replayChatHash"
    const val MESSAGE_replayContent = "replayContent"
    const val MESSAGE_replayContentSender = "replayContentSender"
    const val MESSAGE_replayContentType = "replayContentType"
    const val MESSAGE_sender = "sender"
    const val MESSAGE_sent = "sent"
    const val MESSAGE_uploadProgress = "uploadProgress"
    const val MESSAGE_uploadStatus = "uploadStatus"


    //ChatRoom
    const val CHATROOM_USERLIST = "userList"
    /**
     * CHATROOM_TYPE shares "type" with several argument keys, and CHATROOM_CREATOR shares
     * "creator" with RTC_ARG_CREATOR.
     */
    const val CHATROOM_RECENTMESSAGE = "recentMessage"
    const val CHATROOM_GROUPDESCRIPTION = "groupDescription"
    const val CHATROOM_CREATOR = "creator"
    const val CHATROOM_TYPE = "type"
    const val CHATROOM_ADMINLIST = "adminList"
    const val CHATROOM_PROFILEPATHREF = "profilePathRef"
    const val CHATROOM_PROFILEPATHURI = "profilePathUri"
    const val CHATROOM_IDENTITY = "identity"
    const val CHATROOM_ROOMNAME = "roomName"
    const val CHATROOM_LOCALROOMID = "localRoomId"
    const val CHATROOM_PRIVATEOPPONENT = "privateOpponent"
    const val CHATROOM_UNREADEDCOUNT = "unreadedCount"



    // RTC RESPONSE EVENT ARG

    const val RTC_ARG_ID = "id"

    const val RTC_ARG_PHONENO = "phoneno"

    const val RTC_ARG_AWAYSTATUS = "awayStatus"

    const val RTC_ARG_DISPLAY_NAME = "displayName"

    const val RTC_ARG_AVATAR_URL = "avatarUrl"

    const val RTC_ARG_ROOMHASH = "roomHash"

    const val RTC_ARG_TYPE = "type"

    /**
     * RTC_ARG_TYPE and RTC_ARG_MSG_TYPE are the same "type" key, just as RTC_ARG_MSG_CONTENT and
     * RTC_ARG_CONTENT both hold "content".
     */
    const val RTC_ARG_MSG_TYPE = "type"


    const val RTC_ARG_MSG_CONTENT = "content"

    const val RTC_ARG_SENDER = "sender"

    const val RTC_ARG_CREATED = "created"

    const val RTC_ARG_CONTENT = "content"

    const val SOCKET_CHEACK_ACTIVE_CALL = "signal_check"

    const val S_ARG_SOCKET_ID = "socketId"

    /**
     * "get_member_list" is also RTC_EVENT_GET_MEMBER_LIST. "member_list_updated" is a separate
     * event name, and RTC_ARG_MEMBER_LIST is the "member_list" key inside a payload.
     */
    const val SOCKET_EVENT_GET_MEMBER_LIST = "get_member_list"

    const val SOCKET_EVENT_GET_MEMBER_LIST_UPDATED = "member_list_updated"

    const val RTC_ARG_MEMBER_LIST = "member_list"

    const val RTC_ARG_USER_LEVEL = "user_level"

    /**
     * "identity" matches CHATROOM_IDENTITY, while RTC_ARG_ROOMIDENTITY is the different key
     * "roomIdentity".
     */
    const val RTC_ARG_IDENTITY = "identity"

    /**
     * "nick_name" is snake_case, while RTC_ARG_DISPLAY_NAME is "displayName". They are separate
     * keys.
     */
    const val RTC_ARG_NICKNAME = "nick_name"

    /**
     * Distinct from "groupMute" and the plain "mute" key, so each payload field must be read under
     * its own key.
     */
    const val RTC_ARG_GROUP_IS_MUTED = "isMuted"


}
