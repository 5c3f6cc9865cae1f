// Stand-in for com.downloader.PRDownloader of PRDownloader (not served here): downloads a URL into a
// file for real (see request.DownloadRequest).
package com.downloader;

import com.downloader.request.DownloadRequestBuilder;

public class PRDownloader {
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
