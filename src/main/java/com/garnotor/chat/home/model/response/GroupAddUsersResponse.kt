package com.garnotor.chat.home.model.response

import com.garnotor.chat.BaseResponse

/**
 * Reply to group_add_users. Only the BaseResponse fields are read (code "180": group full).
 */
class GroupAddUsersResponse : BaseResponse()
