package com.garnotor.chat.profile.model.response

import com.garnotor.chat.BaseResponse

/**
 * Reply to store_my_info_display_name when the name cannot be stored (code "182": invalid).
 */
class SaveProfileNameResponse : BaseResponse()
