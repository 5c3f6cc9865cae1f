// Stand-in for org.webrtc.AudioSource of WebRTC (not served here): the microphone source, without a
// microphone.
package org.webrtc;

public class AudioSource {
    AudioSource() { }

    public void dispose() { }
}
