/*
 * Tracks whether the device has a usable network while a screen exists, and posts an
 * InternetErrorResponse on EventBus only when that state flips. The starting state comes from the
 * active network at construction. After that, the network callback feeds changed(), which drops
 * repeats. From API 24 the callback follows the default network. Below API 24 it follows every
 * network with internet capability. The callback is unregistered on ON_DESTROY, but only when the
 * activity is a LifecycleOwner.
 */
package com.garnotor.chat

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.garnotor.chat.userChat.model.InternetErrorResponse
import org.greenrobot.eventbus.EventBus

/**
 * Watches the network for a screen while it exists, and posts InternetErrorResponse on EventBus
 * when the connection drops (false) or comes back (true).
 */
class InternetConnectionUtil(activity: Activity) {
    private val connectivity = activity.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    @Suppress("DEPRECATION")
    private var connected = connectivity.activeNetworkInfo?.isConnected == true

    private val callback = object : ConnectivityManager.NetworkCallback() {
        // Networks currently reported available. Below API 24, losing one network leaves the
        // device connected while another remains.
        private val networks = mutableSetOf<Network>()
        override fun onAvailable(network: Network) {
            networks.add(network)
            changed(true)
        }
        override fun onLost(network: Network) {
            networks.remove(network)
            // On API 24 and up this is always false, because the default-network callback reports
            // the loss of the one default network. Below API 24, with Wi-Fi and mobile both up,
            // losing Wi-Fi leaves one network in the set, so it passes true.
            changed(Build.VERSION.SDK_INT < Build.VERSION_CODES.N && networks.isNotEmpty())
        }
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivity.registerDefaultNetworkCallback(callback)
        } else {
            connectivity.registerNetworkCallback(
                NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback
            )
        }
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) connectivity.unregisterNetworkCallback(callback)
        })
    }

    private fun changed(isConnected: Boolean) {
        // Only a real transition posts, so a second onAvailable while already connected posts
        // nothing.
        if (isConnected == connected) return
        connected = isConnected
        EventBus.getDefault().post(InternetErrorResponse(isConnected))
    }
}
