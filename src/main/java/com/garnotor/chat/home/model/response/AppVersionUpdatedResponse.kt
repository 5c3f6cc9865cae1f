/*
 * Response type that adds no fields of its own to BaseResponse.
 */
package com.garnotor.chat.home.model.response

import com.garnotor.chat.BaseResponse

class AppVersionUpdatedResponse : BaseResponse()
