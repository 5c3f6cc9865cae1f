package com.garnotor.chat.repository;

import android.os.Handler;
import android.os.Looper;

import com.huawei.cloud.base.http.FileContent;
import com.huawei.cloud.services.drive.Drive;
import com.huawei.cloud.services.drive.model.File;
import com.huawei.cloud.services.drive.model.FileList;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The backup file in the user's Huawei Drive: find it, read its metadata, upload a new one or
 * replace its content. Each call runs on a background thread and reports to its listener on the
 * main thread.
 */
public class HuaweiDriveServiceHelper {

    private static final String BACKUP_FILE = "garnotor.realm";
    private static final String MIME_TYPE = "application/octet-stream";

    public interface OnTaskFileListener {
        void onCompleted(File result);

        void onFailure(Exception e);
    }

    public interface OnTaskStringListener {
        void onCompleted(String result);

        void onFailure(Exception e);
    }

    private interface Call<T> {
        T run() throws Exception;
    }

    private final Executor mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Drive mDriveService;

    public HuaweiDriveServiceHelper(Drive driveService) {
        mDriveService = driveService;
    }

    /**
     * The id of the backup file, or null when there is none.
     */
    public void getBackupFileId(OnTaskStringListener listener) {
        run(() -> {
            FileList files = mDriveService.files().list()
                    .setQueryParam("fileName = '" + BACKUP_FILE + "'")
                    .execute();
            return files.getFiles() == null || files.getFiles().isEmpty() ? null : files.getFiles().get(0).getId();
        }, listener::onCompleted, listener::onFailure);
    }

    public void readFile(String fileId, OnTaskFileListener listener) {
        run(() -> mDriveService.files().get(fileId).setFields("*").execute(), listener::onCompleted, listener::onFailure);
    }

    /**
     * Uploads localFile as a new file named name; the result is its id.
     */
    public void uploadFile(String name, java.io.File localFile, OnTaskStringListener listener) {
        run(() -> mDriveService.files()
                        .create(new File().setFileName(name).setMimeType(MIME_TYPE), new FileContent(MIME_TYPE, localFile))
                        .execute().getId(),
                listener::onCompleted, listener::onFailure);
    }

    public void updateFile(String fileId, java.io.File localFile, OnTaskFileListener listener) {
        run(() -> mDriveService.files().update(fileId, null, new FileContent(MIME_TYPE, localFile)).execute(),
                listener::onCompleted, listener::onFailure);
    }

    /**
     * Downloads the file's content into localFile; the result is its path.
     */
    public void downloadFile(String fileId, java.io.File localFile, OnTaskStringListener listener) {
        run(() -> {
            try (java.io.OutputStream out = new java.io.FileOutputStream(localFile)) {
                mDriveService.files().get(fileId).executeContentAndDownloadTo(out);
            }
            return localFile.getPath();
        }, listener::onCompleted, listener::onFailure);
    }

    private <T> void run(Call<T> call, java.util.function.Consumer<T> onCompleted, java.util.function.Consumer<Exception> onFailure) {
        mExecutor.execute(() -> {
            try {
                T result = call.run();
                mMainHandler.post(() -> onCompleted.accept(result));
            } catch (Exception e) {
                mMainHandler.post(() -> onFailure.accept(e));
            }
        });
    }
}
