// Stand-in for com.downloader.OnProgressListener of PRDownloader (not served here).
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
