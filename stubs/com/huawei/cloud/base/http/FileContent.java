// Stand-in for com.huawei.cloud.base.http.FileContent of Huawei Drive Kit (not served here): a local
// file to upload, with its MIME type.
package com.huawei.cloud.base.http;

import java.io.File;

public class FileContent {
    private final String type;
    private final File file;

    public FileContent(String type, File file) {
        this.type = type;
        this.file = file;
    }

    public String getType() { return type; }

    public File getFile() { return file; }
}
