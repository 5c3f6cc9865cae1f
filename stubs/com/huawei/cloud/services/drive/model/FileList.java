// Stand-in for com.huawei.cloud.services.drive.model.FileList of Huawei Drive Kit (not served here).
package com.huawei.cloud.services.drive.model;

import java.util.List;

public class FileList {
    private List<File> files;

    public List<File> getFiles() { return files; }

    public FileList setFiles(List<File> files) { this.files = files; return this; }
}
