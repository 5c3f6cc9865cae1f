/*
 * Callbacks for one call's signalling, from connecting and an incoming caller through acceptance
 * and ending, to the peer's offer, answer and ICE candidates delivered as WebRTC objects.
 */
package com.example.voicecalltest

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

/**
 * Call signalling steps, driven by the server's call events.
 */
interface SignallingClientListener {
    fun onConnected()
    fun onCallYou(caller: String)
    fun onCallAccepted()
    fun onAnswerAccept(description: SessionDescription)
    fun onEndCall()
    fun onOfferReceived(description: SessionDescription)
    fun onAnswerReceived(description: SessionDescription)
    fun onIceCandidateReceived(iceCandidate: IceCandidate)
}
