package com.garnotor.chat.api

/**
 * A file part of a multipart request: its file name, bytes and MIME type.
 */
class DataPart(val fileName: String?, val content: ByteArray, val type: String? = null)
