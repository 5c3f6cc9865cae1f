package com.garnotor.chat.repository;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.http.FileContent;
import com.google.api.client.util.DateTime;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The backup file in the app's Google Drive data folder: find it, read its metadata, upload a new
 * one or replace its content. Each call runs on a background thread and returns a Task.
 */
public class GoogleDriveServiceHelper {

    private static final String APP_DATA_FOLDER = "appDataFolder";
    private static final String MIME_TYPE = "application/octet-stream";

    private final Executor mExecutor = Executors.newSingleThreadExecutor();
    private final Drive mDriveService;

    public GoogleDriveServiceHelper(Drive driveService) {
        mDriveService = driveService;
    }

    /**
     * The id of the newest file in the data folder, or null when there is none.
     */
    public Task<String> getBackupFileId() {
        return Tasks.call(mExecutor, () -> {
            FileList files = mDriveService.files().list()
                    .setSpaces(APP_DATA_FOLDER)
                    .setFields("files(id, name, modifiedTime)")
                    .setOrderBy("modifiedTime desc")
                    .execute();
            if (files.getFiles() == null || files.getFiles().isEmpty()) return null;
            return files.getFiles().get(0).getId();
        });
    }

    /**
     * The backup's modifiedTime and size. Drive's File is a Map, so in Kotlin its size would be
     * the map's entry count; this type gives callers the file size.
     */
    public Task<FileInfo> readFile(String fileId) {
        return Tasks.call(mExecutor, () -> new FileInfo(
                mDriveService.files().get(fileId).setFields("id, name, modifiedTime, size").execute()));
    }

    public static class FileInfo {
        private final DateTime modifiedTime;
        private final Long size;

        FileInfo(File file) {
            modifiedTime = file.getModifiedTime();
            size = file.getSize();
        }

        public DateTime getModifiedTime() { return modifiedTime; }

        public Long getSize() { return size; }
    }

    /**
     * Uploads localFile as a new file named name; the result is its id.
     */
    public Task<String> uploadFile(String name, java.io.File localFile) {
        return Tasks.call(mExecutor, () -> {
            File metadata = new File()
                    .setParents(Collections.singletonList(APP_DATA_FOLDER))
                    .setName(name);
            File file = mDriveService.files().create(metadata, new FileContent(MIME_TYPE, localFile))
                    .setFields("id")
                    .execute();
            return file.getId();
        });
    }

    /**
     * Downloads the file's content into localFile.
     */
    public Task<java.io.File> downloadFile(String fileId, java.io.File localFile) {
        return Tasks.call(mExecutor, () -> {
            try (java.io.OutputStream out = new java.io.FileOutputStream(localFile)) {
                mDriveService.files().get(fileId).executeMediaAndDownloadTo(out);
            }
            return localFile;
        });
    }

    public Task<Void> updateFile(String fileId, java.io.File localFile) {
        return Tasks.call(mExecutor, () -> {
            mDriveService.files().update(fileId, null, new FileContent(MIME_TYPE, localFile)).execute();
            return null;
        });
    }
}
