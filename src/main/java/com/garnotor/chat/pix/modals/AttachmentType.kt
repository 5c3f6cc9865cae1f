package com.garnotor.chat.pix.modals

/** Kind of a picked or captured file: image, video or document. */
enum class AttachmentType { IMG, VID, DOC }
