// Stand-in for org.webrtc.RtpReceiver of WebRTC (not served here).
package org.webrtc;

public class RtpReceiver {
    private final MediaStreamTrack track;

    RtpReceiver(MediaStreamTrack track) { this.track = track; }

    public String id() { return track.id(); }

    public MediaStreamTrack track() { return track; }
}
