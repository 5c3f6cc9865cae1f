// Stand-in for org.webrtc.PeerConnection of WebRTC (not served here; its native media engine would not
// run on this host). No media and no network: offers and answers carry generated SDP text naming the
// local audio and data channels, setting the local description gathers one host candidate (an mDNS
// name, no address) for the observer, setting a remote description that sends audio hands the observer
// a remote stream, and once both descriptions are set and a candidate was added the connection counts
// as connected and its data channels open. A remote description made by another connection of this JVM
// (known by its ice-ufrag) pairs the two: each data channel then appears on the other side
// (onDataChannel) and carries messages to it. Callbacks run on the connection's own signalling thread.
package org.webrtc;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PeerConnection {
    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_REMOTE_OFFER, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) { }

        default void onTrack(RtpTransceiver transceiver) { }
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) { return builder(List.of(url)); }

        public static Builder builder(List<String> urls) { return new Builder(urls); }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            Builder(List<String> urls) { this.urls = urls; }

            public Builder setUsername(String username) { this.username = username; return this; }

            public Builder setPassword(String password) { this.password = password; return this; }

            public IceServer createIceServer() { return new IceServer(urls, username, password); }
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, PeerConnection> BY_UFRAG = new ConcurrentHashMap<>();
    private static final Pattern UFRAG = Pattern.compile("a=ice-ufrag:(\\S+)");

    private final Observer observer;
    private final ExecutorService signaling = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "signaling_thread");
        t.setDaemon(true);
        return t;
    });
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final List<DataChannel> dataChannels = new ArrayList<>();
    private final long sessionId = RANDOM.nextLong() & Long.MAX_VALUE;
    private final String ufrag = hex(4);
    private final String pwd = hex(12);
    private final String fingerprint = hex(32).replaceAll("(..)(?!$)", "$1:").toUpperCase();
    private int sdpVersion = 1;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private boolean candidateAdded;
    private boolean remoteStreamAdded;
    private IceConnectionState iceState = IceConnectionState.NEW;
    private volatile boolean closed;
    private volatile PeerConnection remotePeer;

    PeerConnection(Observer observer) {
        this.observer = observer;
        BY_UFRAG.put(ufrag, this);
    }

    public boolean addStream(MediaStream stream) {
        run(() -> {
            localStreams.add(stream);
            observer.onRenegotiationNeeded();
        });
        return !closed;
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        // The Init settings are ignored, so a negotiated channel still gets an end announced
        // through onDataChannel on a paired connection, unlike WebRTC, where negotiated channels
        // are not announced and the ordering and retransmit limits apply.
        DataChannel channel = new DataChannel(label);
        run(() -> {
            dataChannels.add(channel);
            if (dataChannels.size() == 1) observer.onRenegotiationNeeded();
            if (iceState == IceConnectionState.CONNECTED) open(channel);
        });
        return channel;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        run(() -> {
            // Only OfferToReceiveAudio is read from the constraints; video is never offered,
            // whatever they ask for.
            boolean audio = sendsAudio() || constraints.isTrue("OfferToReceiveAudio");
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp(true, audio, !dataChannels.isEmpty())));
        });
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        run(() -> {
            if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
                sdpObserver.onCreateFailure("CreateAnswer called without a remote offer");
                return;
            }
            String offer = remoteDescription.description;
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER,
                    sdp(false, offer.contains("m=audio"), offer.contains("m=application"))));
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        run(() -> {
            boolean offer = sdp.type == SessionDescription.Type.OFFER;
            localDescription = sdp;
            observer.onSignalingChange(offer ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            observer.onIceGatheringChange(IceGatheringState.GATHERING);
            String host = UUID.nameUUIDFromBytes(ufrag.getBytes()) + ".local";
            observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 " + host + " "
                    + (50000 + RANDOM.nextInt(10000)) + " typ host generation 0 ufrag " + ufrag));
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
            maybeConnect();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        run(() -> {
            boolean offer = sdp.type == SessionDescription.Type.OFFER;
            // Only an answer without a local offer is refused. A remote offer is accepted even in
            // HAVE_LOCAL_OFFER, and the text is not parsed, so malformed SDP succeeds, unlike
            // WebRTC, which reports onSetFailure in both cases.
            if (!offer && (localDescription == null || localDescription.type != SessionDescription.Type.OFFER)) {
                sdpObserver.onSetFailure("Called in wrong state: " + sdp.type.canonicalForm() + " without a local offer");
                return;
            }
            remoteDescription = sdp;
            Matcher m = UFRAG.matcher(sdp.description);
            if (m.find()) remotePeer = BY_UFRAG.get(m.group(1));
            observer.onSignalingChange(offer ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
            String text = sdp.description;
            // The remote stream is added at most once per connection, and onRemoveStream is never
            // called.
            if (!remoteStreamAdded && text.contains("m=audio") && !text.contains("a=recvonly") && !text.contains("a=inactive")) {
                remoteStreamAdded = true;
                MediaStream stream = new MediaStream("remote-stream");
                AudioTrack track = new AudioTrack("remote-audio");
                stream.addTrack(track);
                RtpReceiver receiver = new RtpReceiver(track);
                observer.onAddStream(stream);
                observer.onAddTrack(receiver, new MediaStream[] {stream});
                observer.onTrack(new RtpTransceiver("0", receiver));
            }
            sdpObserver.onSetSuccess();
            maybeConnect();
        });
    }

    /** Taken in turn with the description calls; ignored while there is no remote description. */
    public boolean addIceCandidate(IceCandidate candidate) {
        // The returned value reflects only whether the connection is closed, so a candidate given
        // before any remote description still yields true, unlike WebRTC, which returns false for
        // it.
        run(() -> {
            if (remoteDescription == null) return;
            candidateAdded = true;
            maybeConnect();
        });
        return !closed;
    }

    public void close() {
        if (closed) return;
        // Closing is queued on the signalling thread and close returns at once, unlike WebRTC's
        // close, which finishes before returning.
        run(() -> {
            closed = true;
            BY_UFRAG.remove(ufrag);
            for (DataChannel channel : dataChannels) channel.setState(DataChannel.State.CLOSED);
            observer.onIceConnectionChange(iceState = IceConnectionState.CLOSED);
            observer.onSignalingChange(SignalingState.CLOSED);
            signaling.shutdown();
        });
    }

    public void dispose() {
        close();
    }

    void run(Runnable task) {
        try {
            signaling.execute(() -> { if (!closed) task.run(); });
        } catch (RejectedExecutionException e) {
            // closed: nothing more happens on this connection
        }
    }

    private boolean sendsAudio() {
        for (MediaStream stream : localStreams) if (!stream.audioTracks.isEmpty()) return true;
        return false;
    }

    private void maybeConnect() {
        // No candidate has to be reachable, and the state never reaches COMPLETED, FAILED or
        // DISCONNECTED, unlike WebRTC's ICE checks.
        if (iceState != IceConnectionState.NEW || localDescription == null || remoteDescription == null || !candidateAdded) return;
        observer.onIceConnectionChange(iceState = IceConnectionState.CHECKING);
        observer.onIceConnectionChange(iceState = IceConnectionState.CONNECTED);
        for (DataChannel channel : dataChannels) open(channel);
    }

    /** Opens the channel and, with a paired connection, its other end there. */
    private void open(DataChannel channel) {
        channel.setState(DataChannel.State.OPEN);
        PeerConnection peer = remotePeer;
        if (peer == null || channel.counterpart != null) return;
        DataChannel theirs = new DataChannel(channel.label());
        channel.owner = this;
        theirs.owner = peer;
        channel.counterpart = theirs;
        theirs.counterpart = channel;
        peer.run(() -> {
            theirs.setState(DataChannel.State.OPEN);
            peer.observer.onDataChannel(theirs);
        });
    }

    private String sdp(boolean offer, boolean audio, boolean data) {
        List<String> mids = new ArrayList<>();
        if (audio) mids.add("0");
        if (data) mids.add(String.valueOf(mids.size()));
        StringBuilder s = new StringBuilder("v=0\r\no=- " + sessionId + " " + (sdpVersion++) + " IN IP4 0.0.0.0\r\ns=-\r\nt=0 0\r\n");
        s.append("a=group:BUNDLE ").append(String.join(" ", mids)).append("\r\na=msid-semantic: WMS\r\n");
        String transport = "c=IN IP4 0.0.0.0\r\na=ice-ufrag:" + ufrag + "\r\na=ice-pwd:" + pwd + "\r\na=fingerprint:sha-256 "
                + fingerprint + "\r\na=setup:" + (offer ? "actpass" : "active") + "\r\n";
        if (audio) {
            s.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\n").append(transport).append("a=mid:0\r\n");
            s.append(sendsAudio() ? "a=sendrecv\r\n" : "a=recvonly\r\n").append("a=rtcp-mux\r\na=rtpmap:111 opus/48000/2\r\n");
        }
        if (data) {
            s.append("m=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\n").append(transport);
            s.append("a=mid:").append(mids.get(mids.size() - 1)).append("\r\na=sctp-port:5000\r\n");
        }
        return s.toString();
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
