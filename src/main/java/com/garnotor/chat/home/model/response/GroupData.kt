package com.garnotor.chat.home.model.response

/**
 * The "data" object of a group-info reply (GetGroupInfoResponse). No caller reads its fields.
 */
class GroupData
