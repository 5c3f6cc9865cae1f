// Stand-in for org.webrtc.PeerConnectionFactory of WebRTC (not served here; its native media engine would
// not run on this host): makes the plain peer connections, sources, tracks and streams of this stand-in.
package org.webrtc;

import android.content.Context;
import java.util.List;

public class PeerConnectionFactory {
    private static volatile boolean initialized;

    public static class InitializationOptions {
        InitializationOptions() { }

        public static Builder builder(Context applicationContext) { return new Builder(); }

        public static class Builder {
            public Builder setEnableInternalTracer(boolean enableInternalTracer) { return this; }

            public Builder setFieldTrials(String fieldTrials) { return this; }

            public InitializationOptions createInitializationOptions() { return new InitializationOptions(); }
        }
    }

    public static class Options {
        public int networkIgnoreMask;
        public boolean disableEncryption;
        public boolean disableNetworkMonitor;
    }

    public static class Builder {
        public Builder setOptions(Options options) { return this; }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            }
            return new PeerConnectionFactory();
        }
    }

    /**
     * This stub only sets a flag, whereas WebRTC's initialize also loads and starts its native
     * library with these options.
     */
    public static void initialize(InitializationOptions options) { initialized = true; }

    public static Builder builder() { return new Builder(); }

    PeerConnectionFactory() { }

    public PeerConnection createPeerConnection(List<PeerConnection.IceServer> iceServers, PeerConnection.Observer observer) {
        return new PeerConnection(observer);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) { return new AudioSource(); }

    public AudioTrack createAudioTrack(String id, AudioSource source) { return new AudioTrack(id); }

    public MediaStream createLocalMediaStream(String label) { return new MediaStream(label); }

    /**
     * This stub does nothing here, unlike WebRTC, which frees the native factory.
     */
    public void dispose() { }
}
