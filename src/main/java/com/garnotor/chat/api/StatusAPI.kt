/*
 * Outcome states that a ResourceAPI carries alongside its data.
 */
package com.garnotor.chat.api

enum class StatusAPI {
    SUCCESS,
    ERROR,
    FAILED,
    LOADING,
    TOKEN_EXPIRED,
    UNAUTHORIZED,
    MAINTENANCE,
    INVALID_PARAMETER,
    VERSION_UPDATE
}
