/*
 * Gives each PeerConnection.Observer callback an empty body, so a subclass overrides only the
 * events it handles and every other event is ignored. RTCClient takes any such observer and hands
 * it to createPeerConnection.
 */
package com.example.voicecalltest

import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver
import org.webrtc.RtpTransceiver

/**
 * A PeerConnection.Observer whose callbacks do nothing unless overridden.
 */
open class PeerConnectionObserver : PeerConnection.Observer {
    override fun onSignalingChange(p0: PeerConnection.SignalingState?) {}

    override fun onIceConnectionChange(p0: PeerConnection.IceConnectionState?) {}

    override fun onIceConnectionReceivingChange(p0: Boolean) {}

    override fun onIceGatheringChange(p0: PeerConnection.IceGatheringState?) {}

    /**
     * Locally gathered candidates arrive here. With this empty body they reach no one unless a
     * subclass passes them on.
     */
    override fun onIceCandidate(p0: IceCandidate?) {}

    override fun onIceCandidatesRemoved(p0: Array<out IceCandidate>?) {}

    override fun onAddStream(p0: MediaStream?) {}

    override fun onRemoveStream(p0: MediaStream?) {}

    override fun onDataChannel(p0: DataChannel?) {}

    override fun onRenegotiationNeeded() {}

    override fun onAddTrack(p0: RtpReceiver?, p1: Array<out MediaStream>?) {}

    override fun onTrack(transceiver: RtpTransceiver?) {}
}
