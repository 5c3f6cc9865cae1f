/*
 * Provides device identity, connectivity and request-body helpers for network calls. macAddr and
 * getDeviceId both return SharedPrefs.lastDeviceId first when it is non-empty. After getDeviceId
 * stores the ANDROID_ID there, macAddr returns that same value instead of reading wlan0.
 */
package com.garnotor.chat

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import java.net.NetworkInterface
import java.util.Collections
import okhttp3.MediaType
import okhttp3.RequestBody

object NetworkUtils {

    val macAddr: String
        get() {
            if (!SharedPrefs.lastDeviceId.isNullOrEmpty()) {
                return SharedPrefs.lastDeviceId!!
            } else {
                try {
                    val all: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
                    for (nif in all) {
                        if (!nif.name.equals("wlan0", ignoreCase = true)) continue
                        // Formats the wlan0 hardware address as colon-separated lowercase hex,
                        // with negative bytes printed unsigned: bytes 0x1a and -1 give "1a:ff:",
                        // trimmed below to "1a:ff". A null address returns an empty string.
                        val macBytes: ByteArray = nif.hardwareAddress ?: return ""
                        val res1 = StringBuilder()
                        for (b in macBytes) {
                            res1.append(String.format("%02x:", b))
                        }
                        // drop the trailing separator
                        if (res1.isNotEmpty()) {
                            res1.deleteCharAt(res1.length - 1)
                        }
                        return res1.toString()
                    }
                } catch (ex: Exception) {
                }
            }
            // Reached when no interface is named wlan0 or when enumerating interfaces throws.
            return "02:00:00:00:00:00"
        }

    fun getDeviceId(context: Context): String {
        if (!SharedPrefs.lastDeviceId.isNullOrEmpty()) {
            return SharedPrefs.lastDeviceId!!
        } else {
            // Stores the ANDROID_ID so later calls skip the settings lookup.
            SharedPrefs.lastDeviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            return SharedPrefs.lastDeviceId!!
        }
    }

    fun isInternetAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // test for connection
        val activeNetwork = cm.activeNetworkInfo
        // False when there is no active network at all.
        return activeNetwork != null && activeNetwork.isConnected && activeNetwork.isAvailable
    }

    /**
     * Wraps value as a request body with the text/plain media type.
     */
    fun toRequestBody(value: String): RequestBody {
        val mediaType = MediaType.parse("text/plain")
        return RequestBody.create(mediaType, value)
    }
}
