// Stand-in for com.downloader.request.DownloadRequest of PRDownloader (not served here): start() fetches
// the URL with HttpURLConnection on a background thread into dirPath/fileName (through a ".temp" file
// renamed at the end); progress, completion and errors are posted to the main looper.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.Progress;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "PRDownloader");
        t.setDaemon(true);
        return t;
    });
    private static final AtomicInteger IDS = new AtomicInteger();

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnProgressListener progressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    /** Returns the download id. */
    public int start(OnDownloadListener listener) {
        EXECUTOR.execute(() -> {
            Error error = download();
            main.post(() -> {
                if (error == null) listener.onDownloadComplete();
                else listener.onError(error);
            });
        });
        // The id is only a running count here, so repeating the same request gives a new id;
        // PRDownloader derives it from the url, dirPath and fileName.
        return IDS.incrementAndGet();
    }

    private Error download() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            if (code >= 400) return new Error(code, null);
            long total = connection.getContentLengthLong();
            File dir = new File(dirPath);
            dir.mkdirs();
            File temp = new File(dir, fileName + ".temp");
            byte[] buffer = new byte[64 * 1024];
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    OnProgressListener progress = progressListener;
                    if (progress != null) {
                        Progress p = new Progress(done, total);
                        main.post(() -> progress.onProgress(p));
                    }
                }
            }
            File target = new File(dir, fileName);
            if (!temp.renameTo(target)) throw new IOException("cannot rename " + temp + " to " + target);
            return null;
        } catch (IOException | RuntimeException e) {
            return new Error(0, e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
