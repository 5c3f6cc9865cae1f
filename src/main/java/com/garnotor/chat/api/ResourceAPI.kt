/*
 * Pairs a StatusAPI with optional data. Each companion factory fixes one status and only passes
 * the data through, e.g. error(null) gives ResourceAPI(ERROR, null).
 */
package com.garnotor.chat.api

/**
 * The out variance lets a ResourceAPI<String> be returned as ResourceAPI<Any>, as repositoryResult
 * does. Data-class equality compares both status and data.
 */
data class ResourceAPI<out T>(val status: StatusAPI, val data: T?) {
    companion object {
        fun <T> success(data: T): ResourceAPI<T> {
            return ResourceAPI(StatusAPI.SUCCESS, data)
        }

        fun <T> tokenExpired(data: T?): ResourceAPI<T> {
            return ResourceAPI(StatusAPI.TOKEN_EXPIRED, data)
        }

        fun <T> unauthorized(data: T?): ResourceAPI<T> {
            return ResourceAPI(StatusAPI.UNAUTHORIZED, data)
        }

        fun <T> failed(data: T?): ResourceAPI<T> {
            return ResourceAPI(StatusAPI.FAILED, data)
        }

        fun <T> error(data: T?): ResourceAPI<T> {
            return ResourceAPI(StatusAPI.ERROR, data)
        }
        fun <T> maintenance(data: T?): ResourceAPI<T> {
            return ResourceAPI(StatusAPI.MAINTENANCE, data)
        }

        fun <T> loading(data: T?): ResourceAPI<T> {
            return ResourceAPI(StatusAPI.LOADING, data)
        }

        fun <T> invalidParameter(data: T?): ResourceAPI<T> {
            return ResourceAPI(StatusAPI.INVALID_PARAMETER, data)
        }
    }
}
