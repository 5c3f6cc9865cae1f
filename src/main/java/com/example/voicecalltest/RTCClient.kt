/*
 * Wraps one PeerConnection together with its factory, an optional microphone track and a data
 * channel. The constructor builds the ICE server list from SharedPrefs.stunDetails, creates the
 * connection with the caller's observer and opens the data channel. The caller then adds the
 * microphone with startLocalVideoCapture, runs call() or answer() to create and set the local
 * description, and feeds in the peer's SDP and candidates. close() ends the client and releases
 * everything, the factory included.
 */
package com.example.voicecalltest

import android.content.Context
import com.google.gson.JsonObject
import com.garnotor.chat.SharedPrefs
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import java.nio.ByteBuffer

/**
 * One WebRTC peer connection for a voice call or the web client: the ICE servers from the stored
 * signal_get_stun reply, the local microphone track, offer/answer (the local description is set
 * before the observer hears of it), remote descriptions and candidates, and a data channel for
 * JSON messages.
 */
class RTCClient(context: Context, observer: PeerConnection.Observer) {

    private val peerConnectionFactory: PeerConnectionFactory
    /**
     * Null after close(). Every method reaches it through ?., so calls made after close do
     * nothing.
     */
    var peerConnection: PeerConnection? = null
    private var dataChannel: DataChannel? = null
    private var localAudioTrack: AudioTrack? = null
    private var audioSource: AudioSource? = null
    private var factoryDisposed = false

    init {
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(context.applicationContext)
                .createInitializationOptions()
        )
        peerConnectionFactory = PeerConnectionFactory.builder().createPeerConnectionFactory()
        val iceServers = ArrayList<PeerConnection.IceServer>()
        // A stored STUN entry with non-empty urls becomes a single IceServer, and a null username
        // or credential becomes an empty string. With no entry the list stays empty and no STUN or
        // TURN server is configured.
        SharedPrefs.stunDetails?.stunList?.let { stun ->
            if (stun.urls.isNotEmpty()) {
                iceServers.add(
                    PeerConnection.IceServer.builder(stun.urls)
                        .setUsername(stun.username ?: "")
                        .setPassword(stun.credential ?: "")
                        .createIceServer()
                )
            }
        }
        peerConnection = peerConnectionFactory.createPeerConnection(iceServers, observer)
        // The channel is created before any offer, so it is part of the first negotiated session
        // description.
        dataChannel = peerConnection?.createDataChannel(DATA_CHANNEL, DataChannel.Init())
    }

    /**
     * Adds the microphone track (voice only: no video is captured).
     */
    fun startLocalVideoCapture() {
        val audioSource = peerConnectionFactory.createAudioSource(MediaConstraints())
        this.audioSource = audioSource
        localAudioTrack = peerConnectionFactory.createAudioTrack(LOCAL_TRACK_ID, audioSource)
        val localStream = peerConnectionFactory.createLocalMediaStream(LOCAL_STREAM_ID)
        localStream.addTrack(localAudioTrack)
        peerConnection?.addStream(localStream)
    }

    fun call(sdpObserver: SdpObserver) {
        // The offer asks to receive audio. Once it is created, localDescriptionSetter sets it
        // locally and then passes it to sdpObserver.
        peerConnection?.createOffer(localDescriptionSetter(sdpObserver), audioConstraints())
    }

    fun answer(sdpObserver: SdpObserver) {
        peerConnection?.createAnswer(localDescriptionSetter(sdpObserver), audioConstraints())
    }

    fun onRemoteSessionReceived(sessionDescription: SessionDescription) {
        // The outcome of setting the remote description is not reported, because AppSdpObserver
        // ignores both success and failure.
        peerConnection?.setRemoteDescription(AppSdpObserver(), sessionDescription)
    }

    fun addIceCandidate(iceCandidate: IceCandidate?) {
        peerConnection?.addIceCandidate(iceCandidate)
    }

    /**
     * Sends the JSON text over the data channel.
     */
    fun sendMessage(data: JsonObject) {
        // The JSON text goes out as UTF-8 bytes with binary false, so the peer receives a text
        // message. With no channel, or after close(), nothing is sent.
        dataChannel?.send(DataChannel.Buffer(ByteBuffer.wrap(data.toString().toByteArray(Charsets.UTF_8)), false))
    }

    fun close() {
        dataChannel?.close()
        dataChannel?.dispose()
        dataChannel = null
        localAudioTrack?.setEnabled(false)
        localAudioTrack = null
        peerConnection?.close()
        // Disposing the connection also disposes the local stream and its audio track.
        peerConnection?.dispose()
        peerConnection = null
        audioSource?.dispose()
        audioSource = null
        // The flag makes a second close() skip the factory. The other fields are already null by
        // then, so a repeated call does nothing.
        if (!factoryDisposed) {
            factoryDisposed = true
            peerConnectionFactory.dispose()
        }
    }

    private fun audioConstraints() = MediaConstraints().apply {
        mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
    }

    /**
     * Wraps the caller's observer so the created description is handed to setLocalDescription
     * before the caller hears of it. Creation failures go straight through, but set success and
     * set failure are not forwarded.
     */
    private fun localDescriptionSetter(sdpObserver: SdpObserver) = object : AppSdpObserver() {
        override fun onCreateSuccess(p0: SessionDescription?) {
            peerConnection?.setLocalDescription(AppSdpObserver(), p0)
            sdpObserver.onCreateSuccess(p0)
        }

        override fun onCreateFailure(p0: String?) {
            sdpObserver.onCreateFailure(p0)
        }
    }

    companion object {
        private const val LOCAL_TRACK_ID = "local_audio_track"
        private const val LOCAL_STREAM_ID = "local_stream"
        private const val DATA_CHANNEL = "data"
    }
}
