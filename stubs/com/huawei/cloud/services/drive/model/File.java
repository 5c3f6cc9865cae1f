// Stand-in for com.huawei.cloud.services.drive.model.File of Huawei Drive Kit (not served here): a Drive
// file's metadata.
package com.huawei.cloud.services.drive.model;

import com.huawei.cloud.base.util.DateTime;

/**
 * Holds only the id, name, MIME type, edited time and size, a small part of Huawei Drive's file
 * metadata.
 */
public class File {
    private String id;
    private String fileName;
    private String mimeType;
    private DateTime editedTime;
    private Long size;

    public String getId() { return id; }

    public File setId(String id) { this.id = id; return this; }

    public String getFileName() { return fileName; }

    public File setFileName(String fileName) { this.fileName = fileName; return this; }

    public String getMimeType() { return mimeType; }

    public File setMimeType(String mimeType) { this.mimeType = mimeType; return this; }

    public DateTime getEditedTime() { return editedTime; }

    public File setEditedTime(DateTime editedTime) { this.editedTime = editedTime; return this; }

    public Long getSize() { return size; }

    public File setSize(Long size) { this.size = size; return this; }
}
