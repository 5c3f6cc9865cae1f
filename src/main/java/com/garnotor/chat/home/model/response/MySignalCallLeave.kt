/*
 * Adds nothing to BaseResponse; only the inherited fields are read from JSON.
 */
package com.garnotor.chat.home.model.response

import com.garnotor.chat.BaseResponse

class MySignalCallLeave : BaseResponse()
