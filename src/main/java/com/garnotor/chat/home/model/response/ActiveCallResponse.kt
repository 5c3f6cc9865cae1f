/*
 * Response type that declares nothing beyond what BaseResponse provides.
 */
package com.garnotor.chat.home.model.response

import com.garnotor.chat.BaseResponse

class ActiveCallResponse : BaseResponse()
