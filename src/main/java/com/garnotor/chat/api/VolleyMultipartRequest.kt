package com.garnotor.chat.api

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

/**
 * A multipart/form-data POST: the text fields of getParams and the file parts of getByteData.
 * The reply body is delivered as a String.
 */
open class VolleyMultipartRequest(
    method: Int,
    url: String,
    private val listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : Request<String>(method, url, errorListener) {

    private val boundary = "apiclient-" + System.currentTimeMillis()

    open fun getByteData(): Map<String, DataPart>? = null

    override fun getBodyContentType() = "multipart/form-data;boundary=$boundary"

    override fun getBody(): ByteArray {
        val out = ByteArrayOutputStream()
        fun write(text: String) = out.write(text.toByteArray(Charsets.UTF_8))
        params?.forEach { (name, value) ->
            write("--$boundary\r\nContent-Disposition: form-data; name=\"$name\"\r\n\r\n$value\r\n")
        }
        getByteData()?.forEach { (name, part) ->
            write("--$boundary\r\nContent-Disposition: form-data; name=\"$name\"; filename=\"${part.fileName}\"\r\n")
            if (part.type != null) write("Content-Type: ${part.type}\r\n")
            write("\r\n")
            out.write(part.content)
            write("\r\n")
        }
        write("--$boundary--\r\n")
        return out.toByteArray()
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> =
        Response.success(
            String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8"))),
            HttpHeaderParser.parseCacheHeaders(response)
        )

    override fun deliverResponse(response: String) = listener.onResponse(response)
}
