/*
 * The device's microphone and media files, for the host (see Start): Robolectric's recorder writes
 * nothing, so this one writes a short sound file (WAV, 8 kHz mono, a quiet tone) as long as the
 * recording lasted on the device's clock where the app records; the media player and the metadata
 * reader of the device find a WAV file's length from its header.
 */
package com.garnotor.host;

import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.SystemClock;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {
    private static final int RATE = 8000;
    private long started;

    @Implementation
    @Override
    protected void start() {
        super.start();
        started = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        if (started == 0 || getOutputPath() == null) return;
        int samples = (int) Math.min(60_000, SystemClock.uptimeMillis() - started) * RATE / 1000;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) wav.put((byte) (128 + 20 * Math.sin(i * 2 * Math.PI * 440 / RATE)));
        try {
            Files.write(new File(getOutputPath()).toPath(), wav.array());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the device's media player know each WAV file's length. */
    static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(duration(ReflectionHelpers.getField(source, "dataSource")), 0));
    }

    /** The length in milliseconds of the WAV file at [path], 0 for any other file. */
    public static int duration(String path) {
        try (RandomAccessFile f = new RandomAccessFile(path, "r")) {
            byte[] head = new byte[44];
            f.readFully(head);
            ByteBuffer b = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
            if (b.getInt(0) != 0x46464952 || b.getInt(28) == 0) return 0;
            return (int) (b.getInt(40) * 1000L / b.getInt(28));
        } catch (IOException e) {
            return 0;
        }
    }

    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        private String path;

        @Implementation
        @Override
        protected void setDataSource(String path) {
            super.setDataSource(path);
            this.path = path;
        }

        @Implementation
        @Override
        protected String extractMetadata(int key) {
            String value = super.extractMetadata(key);
            return value == null && key == MediaMetadataRetriever.METADATA_KEY_DURATION && path != null ? String.valueOf(duration(path)) : value;
        }
    }
}
