// Stand-in for org.webrtc.DataChannel of WebRTC (not served here): it opens when its peer connection
// connects; what it sends reaches its other end on a paired connection of this JVM (see
// PeerConnection), else goes nowhere.
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {
    public static class Init {
        public boolean ordered = true;
        public int maxRetransmits = -1;
        public String protocol = "";
        public boolean negotiated;
        public int id = -1;
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    public enum State { CONNECTING, OPEN, CLOSING, CLOSED }

    private final String label;
    private volatile State state = State.CONNECTING;
    private volatile Observer observer;
    volatile DataChannel counterpart;
    volatile PeerConnection owner;

    DataChannel(String label) { this.label = label; }

    public String label() { return label; }

    public State state() { return state; }

    /**
     * Always 0 here, and onBufferedAmountChange never fires.
     */
    public long bufferedAmount() { return 0; }

    public void registerObserver(Observer observer) { this.observer = observer; }

    public void unregisterObserver() { observer = null; }

    public boolean send(Buffer buffer) {
        if (state != State.OPEN) return false;
        DataChannel to = counterpart;
        if (to != null) {
            Buffer copy = new Buffer(buffer.data.duplicate(), buffer.binary);
            to.owner.run(() -> {
                Observer o = to.observer;
                if (o != null) o.onMessage(copy);
            });
        }
        return true;
    }

    /**
     * Goes straight to CLOSED without passing through CLOSING and leaves the other end open,
     * unlike WebRTC, where closing one end also closes the other.
     */
    public void close() { setState(State.CLOSED); }

    public void dispose() { }

    void setState(State newState) {
        if (state == newState) return;
        state = newState;
        Observer o = observer;
        if (o != null) o.onStateChange();
    }
}
