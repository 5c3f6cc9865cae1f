package com.example.voicecalltest

import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/**
 * An SdpObserver whose callbacks do nothing unless overridden.
 */
open class AppSdpObserver : SdpObserver {
    override fun onCreateSuccess(p0: SessionDescription?) {}

    override fun onSetSuccess() {}

    override fun onCreateFailure(p0: String?) {}

    override fun onSetFailure(p0: String?) {}
}
