package com.garnotor.chat.profile.model.response

import com.garnotor.chat.BaseResponse

/**
 * Reply to phone_availability. Only the BaseResponse fields are read.
 */
class PhoneAvailabilityResponse : BaseResponse()
