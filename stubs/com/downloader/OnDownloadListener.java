// Stand-in for com.downloader.OnDownloadListener of PRDownloader (not served here).
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
