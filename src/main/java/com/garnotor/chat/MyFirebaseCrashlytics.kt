/*
 * Attaches the stored nickName as the Crashlytics user id before each log, key or exception it
 * sends. Logs and exceptions go out whether or not a nickName exists, but the four socket record
 * methods drop their data when it is null. Custom keys overwrite earlier values under the same
 * name, so "response" holds whichever of recordSocketResponse or apiNetworkError wrote last.
 */
package com.garnotor.chat

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * This is a wrapper class of Firebase Crashlytics class. The purpose of this class is to send
 * values to crashlytics along with user_id
 */
class MyFirebaseCrashlytics {

    /**
     * Leaves any previously set user id in place when nickName is null.
     */
    private fun setUserId() {
        SharedPrefs.nickName?.let { FirebaseCrashlytics.getInstance().setUserId(it) }
    }

    fun log(log: String) {
        setUserId()
        FirebaseCrashlytics.getInstance().log(log)
    }

    fun recordException(e: Exception) {
        setUserId()
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    fun recordSocketResponse(response: String) {
        // Nothing is recorded while nickName is null; otherwise the user id is set before the key.
        if (SharedPrefs.nickName != null) {
            setUserId()
            FirebaseCrashlytics.getInstance().setCustomKey("response", response)
        }
    }

    fun recordSocketErrorResponse(response: String) {
        if (SharedPrefs.nickName != null) {
            setUserId()
            FirebaseCrashlytics.getInstance().setCustomKey("response_error", response)
        }
    }

    fun recordWebSocketResponse(response: String) {
        if (SharedPrefs.nickName != null) {
            setUserId()
            FirebaseCrashlytics.getInstance().setCustomKey("webresponse", response)
        }
    }

    fun recordSocketRequest(request: String) {
        if (SharedPrefs.nickName != null) {
            setUserId()
            FirebaseCrashlytics.getInstance().setCustomKey("request", request)
        }
    }

    /**
     * Stored as a custom key, not a log line, so it only appears with a later crash or recorded
     * exception.
     */
    fun logError(message: String) {
        setUserId()
        FirebaseCrashlytics.getInstance().setCustomKey("message", message)
    }

    fun apiNetworkError(url: String, response: String) {
        setUserId()
        FirebaseCrashlytics.getInstance().setCustomKey("url", url)
        FirebaseCrashlytics.getInstance().setCustomKey("response", response)
    }

    /**
     * The url key is set before recordException so that it is attached to this report.
     */
    fun apiNetworkError(url: String, e: Exception) {
        setUserId()
        FirebaseCrashlytics.getInstance().setCustomKey("url", url)
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    fun apiNetworkError(url: String, response: String, e: Exception) {
        setUserId()
        FirebaseCrashlytics.getInstance().setCustomKey("url", url)
        FirebaseCrashlytics.getInstance().setCustomKey("response", response)
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /**
     * Sets every key before recording the exception, so the report carries url, header, body and
     * response together.
     */
    fun apiNetworkError(
        url: String,
        header: String,
        body: String,
        response: String,
        e: Exception
    ) {
        setUserId()
        FirebaseCrashlytics.getInstance().setCustomKey("url", url)
        FirebaseCrashlytics.getInstance().setCustomKey("header", header)
        FirebaseCrashlytics.getInstance().setCustomKey("body", body)
        FirebaseCrashlytics.getInstance().setCustomKey("response", response)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
