package com.garnotor.chat.pix.modals

import java.io.Serializable

/**
 * A picked or captured file to send: url is its local path, captcha the caption typed for it in
 * the preview.
 */
class Attachment(
    var id: String?,
    var name: String?,
    var url: String,
    var captcha: String?,
    var type: AttachmentType
) : Serializable
