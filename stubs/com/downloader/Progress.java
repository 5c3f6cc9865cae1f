// Stand-in for com.downloader.Progress of PRDownloader (not served here): bytes received so far and
// the total (-1 when the server did not say).
package com.downloader;

public class Progress {
    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
