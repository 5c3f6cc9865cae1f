package com.garnotor.chat

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garnotor.chat.home.model.response.SignalGetStunResponse
import com.garnotor.chat.userChat.model.ReceiverReadMessageBundleResponse
import com.garnotor.chat.userChat.model.ReceiverReadMessageResponse
import com.garnotor.chat.userChat.model.ReceiverReceivedMessageResponse
import io.realm.Realm

/**
 * Single store for session values. init must run before any property is read or written, or the
 * lateinit preferences throws UninitializedPropertyAccessException.
 */
object SharedPrefs {
    const val MODE = Context.MODE_PRIVATE
    /**
     * File name shared by every key below; changing it leaves earlier saved values unread.
     */
    const val NAME = "bitweweWallet"
    lateinit var preferences: SharedPreferences

    const val USER_TOKEN = "user_token"
    const val USER_COUNTRY_CODE = "user_country_code"
    const val USER_COUNTRY_NAME = "user_country_name"
    const val USER_COUNTRY_PHONECODE = "user_country_phonecode"
    const val USER_PHONENO = "user_phone_num"
    const val USER_IS_LOGGED_IN = "is_logged_in"
    const val IS_USER_ID = "user_id"
    const val IS_USER_LEVEL = "user_level"
    const val IS_FIRST_TIME_LOGIN = "is_first_time_login"
    const val IS_NICK_NAME = "nick_name"
    const val MY_ICON = "my_icon"
    /**
     * The spelling of these key strings is what is stored on disk, so correcting it would lose the
     * values already saved.
     */
    const val LAST_CONTACT_UPDATED = "last_contact_upadted"
    const val LAST_SUSPENDED_CONTACT_UPDATED = "last_suspend_contact_upadted"
    const val STUN_DETAILS = "stun_details"
    const val FCM_TOKEN = "fcm_token"
    const val LAST_CALL_ID = "last_call_id"
    const val LAST_SCANED_QR = "last_scaned_qr"
    const val LAST_DEVICE_ID = "last_device_id"
    const val LAST_LOGIN_MEMBER_ID = "last_login_member_id"
    const val LAST_LAST_LOGIN_ID = "last_login_id"
    const val BACKUP_FILE_ID = "backup_file_id"
    const val PENDING_RECEIVER_RECEIVED_MESSAGE_RESPONSE_LIST = "pending_receiver_received_message_response_list"
    const val PENDING_RECEIVER_READ_MESSAGE_RESPONSE_LIST = "pending_receiver_read_message_response_list"
    const val PENDING_RECEIVER_READ_MESSAGE_BUNDLE_RESPONSE_LIST = "pending_receiver_read_message_bundle_response_list"


    /**
     * SharedPreferences extension function, so we won't need to call edit() and apply()
     * ourselves on every SharedPreferences operation.
     */
    inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        // This is the platform edit(), not this extension, because it takes no argument.
        val editor = edit()
        operation(editor)
        // apply updates memory at once and writes to disk in the background.
        editor.apply()
    }

    fun init(context: Context) {
        // Every property below reads and writes this one file.
        preferences = context.getSharedPreferences(NAME, MODE)
    }

    fun logout(context: Context) {
        // Local database rows go first, inside one transaction, so no partial delete is kept.
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction {
            it.deleteAll()
        } }
        // commit rather than apply, so the file is empty on disk before the app restarts.
        preferences.edit().clear().commit()

        val intent =
            context.packageManager.getLaunchIntentForPackage(context.packageName)
        // Restarts at the launcher activity and drops the current back stack. The !! throws if the
        // package has no launch intent.
        intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    fun logoutPartially(context: Context) {
        // Read before clear, which would erase it. If no member id is stored, this is -1 and
        // lastLoginId becomes -1.
        val memberId = memberId
        // Unlike logout, local database rows are kept; only preferences are wiped.
        preferences.edit().clear().commit()
        lastLoginId=memberId
        val intent =
            context.packageManager.getLaunchIntentForPackage(context.packageName)
        intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }


    /**
     * Setting null removes the key, so the next read returns the default.
     */
    var token: String?
        // custom getter to get a preference of a desired type, with a predefined default value
        get() = preferences.getString(USER_TOKEN, null)
        // custom setter to save a preference back to preferences file
        set(value) = preferences.edit {
            it.putString(USER_TOKEN, value)
        }

    var countryCode: String?
        // custom getter to get a preference of a desired type, with a predefined default value
        get() = preferences.getString(USER_COUNTRY_CODE, null)
        // custom setter to save a preference back to preferences file
        set(value) = preferences.edit {
            it.putString(USER_COUNTRY_CODE, value)
        }

    var countryName: String?
        // custom getter to get a preference of a desired type, with a predefined default value
        get() = preferences.getString(USER_COUNTRY_NAME, null)
        // custom setter to save a preference back to preferences file
        set(value) = preferences.edit {
            it.putString(USER_COUNTRY_NAME, value)
        }

    var countryPhoneCode: String?
        // custom getter to get a preference of a desired type, with a predefined default value
        get() = preferences.getString(USER_COUNTRY_PHONECODE, null)
        // custom setter to save a preference back to preferences file
        set(value) = preferences.edit {
            it.putString(USER_COUNTRY_PHONECODE, value)
        }

    var phoneNum: String?
        // custom getter to get a preference of a desired type, with a predefined default value
        get() = preferences.getString(USER_PHONENO, null)
        // custom setter to save a preference back to preferences file
        set(value) = preferences.edit {
            it.putString(USER_PHONENO, value)
        }

    var isLogin: Boolean
        get() = preferences.getBoolean(USER_IS_LOGGED_IN, false)
        set(value) = preferences.edit {
            it.putBoolean(USER_IS_LOGGED_IN, value)
        }

    /**
     * Defaults to true, so a fresh or cleared file counts as a first login.
     */
    var isFirstTimeLogin: Boolean
        get() = preferences.getBoolean(IS_FIRST_TIME_LOGIN, true)
        set(value) = preferences.edit {
            it.putBoolean(IS_FIRST_TIME_LOGIN, value)
        }

    var userLevel: Int
        // custom getter to get a preference of a desired type, with a predefined default value
        get() = preferences.getInt(IS_USER_LEVEL, -1)
        // custom setter to save a preference back to preferences file
        set(value) = preferences.edit {
            it.putInt(IS_USER_LEVEL, value)
        }

    var memberId: Int
        // custom getter to get a preference of a desired type, with a predefined default value
        get() = preferences.getInt(IS_USER_ID, -1)
        // custom setter to save a preference back to preferences file
        set(value) = preferences.edit {
            it.putInt(IS_USER_ID, value)
        }

    var nickName: String?
        // custom getter to get a preference of a desired type, with a predefined default value
        get() = preferences.getString(IS_NICK_NAME, null)
        // custom setter to save a preference back to preferences file
        set(value) = preferences.edit {
            it.putString(IS_NICK_NAME, value)
        }

    var myIcon: String?
        // custom getter to get a preference of a desired type, with a predefined default value
        get() = preferences.getString(MY_ICON, null)
        // custom setter to save a preference back to preferences file
        set(value) = preferences.edit {
            it.putString(MY_ICON, value)
        }

    var backupFileId: String?
        // custom getter to get a preference of a desired type, with a predefined default value
        get() = preferences.getString(BACKUP_FILE_ID, null)
        // custom setter to save a preference back to preferences file
        set(value) = preferences.edit {
            it.putString(BACKUP_FILE_ID, value)
        }

    var lastContactUpdated: Long
        // custom getter to get a preference of a desired type, with a predefined default value
        get() = preferences.getLong(LAST_CONTACT_UPDATED, -1)
        // custom setter to save a preference back to preferences file
        set(value) = preferences.edit {
            it.putLong(LAST_CONTACT_UPDATED, value)
        }

    var lastSuspendedUpdated: Long
        // custom getter to get a preference of a desired type, with a predefined default value
        get() = preferences.getLong(LAST_SUSPENDED_CONTACT_UPDATED, -1)
        // custom setter to save a preference back to preferences file
        set(value) = preferences.edit {
            it.putLong(LAST_SUSPENDED_CONTACT_UPDATED, value)
        }

    var stunDetails: SignalGetStunResponse?
        // custom getter to get a preference of a desired type, with a predefined default value
        get() {
            val string = preferences.getString(STUN_DETAILS, null)
            // A missing or empty string reads as null.
            if (!string.isNullOrEmpty()) {
                return Gson().fromJson<SignalGetStunResponse>(string, SignalGetStunResponse::class.java)
            } else {
                return null
            }
        }

        // custom setter to save a preference back to preferences file
        set(value){
            preferences.edit {
                // Gson writes null as the text "null", which parses back to null on read.
                val json = Gson().toJson(value)
                it.putString(STUN_DETAILS, json)
            }
        }

    var fcmToken: String?
        // custom getter to get a preference of a desired type, with a predefined default value
        get() = preferences.getString(FCM_TOKEN, null)
        // custom setter to save a preference back to preferences file
        set(value) = preferences.edit {
            it.putString(FCM_TOKEN, value)
        }

    var lastCallId: String?
        // custom getter to get a preference of a desired type, with a predefined default value
        get() = preferences.getString(LAST_CALL_ID, "")
        // custom setter to save a preference back to preferences file
        set(value) = preferences.edit {
            it.putString(LAST_CALL_ID, value)
        }

    var lastScannedQr: String?
        // custom getter to get a preference of a desired type, with a predefined default value
        get() = preferences.getString(LAST_SCANED_QR, null)
        // custom setter to save a preference back to preferences file
        set(value) = preferences.edit {
            it.putString(LAST_SCANED_QR, value)
        }

    var lastDeviceId: String?
        // custom getter to get a preference of a desired type, with a predefined default value
        get() = preferences.getString(LAST_DEVICE_ID, null)
        // custom setter to save a preference back to preferences file
        set(value) = preferences.edit {
            it.putString(LAST_DEVICE_ID, value)
        }

    var lastLoginId: Int
        // custom getter to get a preference of a desired type, with a predefined default value
        get() = preferences.getInt(LAST_LAST_LOGIN_ID, -1)
        // custom setter to save a preference back to preferences file
        set(value) = preferences.edit {
            it.putInt(LAST_LAST_LOGIN_ID, value)
        }

    /**
     * Each read parses a new list. Changes to the returned list are not saved until the whole list
     * is assigned back.
     */
    var pendingReceiverReceivedMessageResponseList: List<ReceiverReceivedMessageResponse>
        // custom getter to get a preference of a desired type, with a predefined default value
        get() {

            val string = preferences.getString(PENDING_RECEIVER_RECEIVED_MESSAGE_RESPONSE_LIST, null)
            // A missing or empty value gives a new empty list, never null.
            if (string.isNullOrEmpty()) {
                return ArrayList<ReceiverReceivedMessageResponse>()
            } else {
                val listType =
                    object : TypeToken<List<ReceiverReceivedMessageResponse>>() {}.type
                return Gson().fromJson<List<ReceiverReceivedMessageResponse>>(string, listType)
            }

        }

        // custom setter to save a preference back to preferences file
        set(value){
            preferences.edit {
                // The whole list is stored as one JSON array string under a single key.
                val json = Gson().toJson(value)
                it.putString(PENDING_RECEIVER_RECEIVED_MESSAGE_RESPONSE_LIST, json)
            }
        }

    var pendingReceiverReadMessageResponseList: List<ReceiverReadMessageResponse>
        // custom getter to get a preference of a desired type, with a predefined default value
        get() {
            val string = preferences.getString(PENDING_RECEIVER_READ_MESSAGE_RESPONSE_LIST, null)
            if (string.isNullOrEmpty()) {
                return ArrayList<ReceiverReadMessageResponse>()
            } else {
                val listType =
                    object : TypeToken<List<ReceiverReadMessageResponse>>() {}.type
                return Gson().fromJson<List<ReceiverReadMessageResponse>>(string, listType)
            }

        }

        // custom setter to save a preference back to preferences file
        set(value){
            preferences.edit {
                val json = Gson().toJson(value)
                it.putString(PENDING_RECEIVER_READ_MESSAGE_RESPONSE_LIST, json)
            }
        }

    var pendingReceiverReadMessageBundleResponseList: List<ReceiverReadMessageBundleResponse>
        // custom getter to get a preference of a desired type, with a predefined default value
        get() {

            val string = preferences.getString(PENDING_RECEIVER_READ_MESSAGE_BUNDLE_RESPONSE_LIST, null)
            if (string.isNullOrEmpty()) {
                return ArrayList<ReceiverReadMessageBundleResponse>()
            } else {
                val listType =
                    object : TypeToken<List<ReceiverReadMessageBundleResponse>>() {}.type
                return Gson().fromJson<List<ReceiverReadMessageBundleResponse>>(string, listType)
            }

        }

        // custom setter to save a preference back to preferences file
        set(value){
            preferences.edit {
                val json = Gson().toJson(value)
                it.putString(PENDING_RECEIVER_READ_MESSAGE_BUNDLE_RESPONSE_LIST, json)
            }
        }

}
