/*
 * Sends HTTP requests through the Volley queue held by MySingleton, built from MyApp.contextApp.
 * Each call method logs the request, then builds a form POST, JSON POST, GET or multipart POST. On
 * success, the request's callbacks pass the response text and its ResourceAPI from
 * repositoryResult to an OnRequestListener. On any Volley failure they report the text
 * "VolleyError" with an error status. The methods only enqueue the request and return, so results
 * arrive later through the listener.
 */
package com.garnotor.chat.api

import android.util.Log
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.garnotor.chat.MyApp
import com.garnotor.chat.Utils.TextUtils
import org.json.JSONObject

class NetworkManager {

    /**
     * Returns a new empty map on each call, so callers can add entries without affecting other
     * requests.
     */
    fun apiHeaderDefaults(): HashMap<String, String> {
        val header = HashMap<String, String>()

        return header
    }

    fun apiBodyDefaults(): HashMap<String, String> {
        return HashMap<String, String>()
    }

    // Request to server
    fun callPOSTAPI(
        url: String,
        header: HashMap<String, String>,
        body: HashMap<String, String>,
        listener: NetworkManager.OnRequestListener
    ) {
            // Wraps the maps in JSONObject only to print them readably; the full header and body
            // text goes to the log.
            Log.i("volley", "message STRING_API_SENT " + url + "\nHeaders: " + JSONObject(header as Map<*, *>).toString() + "\nBody: " + JSONObject(body as Map<*, *>).toString())

            val responseListener = Response.Listener<String> { response ->
                Log.i("volley", "message STRING_API_RECEIVE " + response)
                // repositoryResult maps an empty response to ERROR, so a blank 200 reply still
                // reaches the listener as a failure.
                listener.onRequest(response, repositoryResult(url, response))
            }
            val errorListener = Response.ErrorListener { volleyError ->
                Log.i("volley", "message STRING_API_RECEIVE " + volleyError)
                // The VolleyError is only logged. The listener always gets the fixed text
                // "VolleyError" and ERROR with null data, so it cannot tell a timeout from an HTTP
                // error status.
                listener.onRequest("VolleyError", ResourceAPI.error(null))
            }

            // The overrides return the caller's maps themselves. StringRequest sends getParams
            // form-encoded as the POST body.
            val stringRequest = object : StringRequest(Request.Method.POST, url, responseListener, errorListener) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): MutableMap<String, String> {
                    return header
                }

                @Throws(AuthFailureError::class)
                override fun getParams(): MutableMap<String, String> {
                    return body
                }
            }
            MySingleton.getInstance(MyApp.contextApp).addToRequestQueue(stringRequest)
    }

    fun callPOSTAPIwithJson(
        url: String,
        header: HashMap<String, String>,
        body: HashMap<String, String>,
        listener: NetworkManager.OnRequestListener
    ) {
            Log.i("volley", "message JSON_API_SENT " + url + "\nHeaders: " + JSONObject(header as Map<*, *>).toString() + "\nBody: " + JSONObject(body as Map<*, *>).toString())

            // Every body value is a String, so the JSON holds only string values, e.g. id=5 is
            // sent as {"id":"5"}.
            val jsonObjParams = JSONObject(body as Map<*, *>)

            val responseListener = Response.Listener<JSONObject> { response ->
                Log.i("volley", "message JSON_API_RECEIVE " + response)
                // The JSONObject reply is turned back into text so that the listener and
                // repositoryResult get the same String type as the other methods.
                listener.onRequest(response.toString(), repositoryResult(url, response.toString()))
            }
            val errorListener = Response.ErrorListener { volleyError ->
                Log.i("volley", "message JSON_API_ERROR " + volleyError)
                listener.onRequest("VolleyError", ResourceAPI.error(null))
            }

            val volleyRequest = object : JsonObjectRequest(Request.Method.POST, url, jsonObjParams, responseListener, errorListener) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): MutableMap<String, String> {
                    return header
                }
                @Throws(AuthFailureError::class)
                override fun getParams(): MutableMap<String, String> {
                    return body
                }
            }
            // Uses a 30000 ms timeout with 1 retry and a backoff multiplier of 1.0, so the retry
            // also waits 30000 ms. A stalled call can take about 60 seconds before errorListener
            // runs. The other methods keep Volley's default policy.
            volleyRequest.retryPolicy = DefaultRetryPolicy(30000, 1, 1.0f)
            MySingleton.getInstance(MyApp.contextApp).addToRequestQueue(volleyRequest)
    }

    fun callGETAPI(
        url: String,
        listener: NetworkManager.OnRequestListener
    ) {
            Log.i("volley", "message STRING_API_SENT " + url)

            val responseListener = Response.Listener<String> { response ->
                Log.i("volley", "message STRING_API_RECEIVE " + response)
                // Only the GET path decodes the reply with TextUtils.getDecodedText. The listener
                // and repositoryResult both see the decoded text, not the raw body.
                val stringResponse = TextUtils.getDecodedText(response)
                listener.onRequest(stringResponse, repositoryResult(url, stringResponse))
            }
            val errorListener = Response.ErrorListener { volleyError ->
                Log.i("volley", "message STRING_API_ERROR " + volleyError)
                listener.onRequest("VolleyError", ResourceAPI.error(null))
            }

            // Sends no custom headers or params; anything the server needs must already be in the
            // url.
            val stringRequest = object : StringRequest(Request.Method.GET, url, responseListener, errorListener) {}
            MySingleton.getInstance(MyApp.contextApp).addToRequestQueue(stringRequest)
    }

    /**
     * Overload of the form POST that adds dataPart, handed to VolleyMultipartRequest through
     * getByteData alongside the text params.
     */
    fun callPOSTAPI(
        url: String,
        header: HashMap<String, String>,
        body: HashMap<String, String>,
        dataPart: HashMap<String, DataPart>,
        listener: NetworkManager.OnRequestListener
    ) {
            Log.i("volley", "message MULTIPART_API_SENT " + url + "\nHeaders: " + JSONObject(header as Map<*, *>).toString() + "\nBody: " + JSONObject(body as Map<*, *>).toString()
                    + "\nData Part: " + JSONObject(dataPart as Map<*, *>).toString())

            val responseListener = Response.Listener<String> { response ->
                Log.i("volley", "message MULTIPART_API_RECEIVE " + response)
                listener.onRequest(response, repositoryResult(url, response))
            }
            val errorListener = Response.ErrorListener { volleyError ->
                Log.i("volley", "message MULTIPART_API_ERROR " + volleyError)
                listener.onRequest("VolleyError", ResourceAPI.error(null))
            }

            val multipartRequest = object : VolleyMultipartRequest(Request.Method.POST, url, responseListener, errorListener) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    return header
                }
                @Throws(AuthFailureError::class)
                override fun getParams(): Map<String, String> {
                    return body
                }
                @Throws(AuthFailureError::class)
                override fun getByteData(): Map<String, DataPart> {
                    return dataPart
                }
            }
            MySingleton.getInstance(MyApp.contextApp).addToRequestQueue(multipartRequest)
    }

    /**
     * url is used only for logging; the result depends on html alone. For example, "" gives
     * ResourceAPI(ERROR, null) and "ok" gives ResourceAPI(SUCCESS, "ok").
     */
    fun repositoryResult(url: String, html: String): ResourceAPI<Any> {
        Log.v("ai.gain", "xxxxx " + url)
        Log.v("ai.gain", "xxxxx " + html)
        var repository: ResourceAPI<Any>
        try {
            repository = when {
                html.isNotEmpty() -> {
                    ResourceAPI.success(html)
                }
                else -> {
                    ResourceAPI.error(null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            repository = ResourceAPI.error(null)
        }
        if (repository == ResourceAPI.loading(null)) {
            repository = ResourceAPI.error(null)
        }

        return repository
    }

    // Callback into the callPOSTAPI method which sends back the callPOSTAPI result after the server's call is finished (success or error).
    interface OnRequestListener {
        /**
         * html is the response text, or "VolleyError" on failure. The call methods here always
         * pass a non-null repository even though the type allows null.
         */
        fun onRequest(html: String, repository: ResourceAPI<Any>?)
    }

    companion object {
        // Singleton
        @get:JvmName("lazyInstance")
        private val instance: NetworkManager by lazy { NetworkManager() }
        /**
         * by lazy uses synchronized initialization by default, so one NetworkManager is shared
         * across threads. The JvmName on the property getter avoids a JVM signature clash with
         * this getInstance function.
         */
        fun getInstance(): NetworkManager {
            return this.instance
        }
    }
}
