// Stand-in for com.huawei.cloud.services.drive.Drive of Huawei Drive Kit (not served here). Huawei Drive
// is a remote store; here its files live for real in a folder: the system property hms.drive.dir, or
// "huawei-drive" in the app's files dir. Each user (union id) has a folder there, each file a folder
// named by its id holding the content under the file's name. Requests need an access token.
package com.huawei.cloud.services.drive;

import android.content.Context;
import com.huawei.cloud.base.auth.DriveCredential;
import com.huawei.cloud.base.http.FileContent;
import com.huawei.cloud.base.util.DateTime;
import com.huawei.cloud.base.util.StringUtils;
import com.huawei.cloud.services.drive.model.File;
import com.huawei.cloud.services.drive.model.FileList;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stores each file as a folder named by its id under the user's folder, and takes the first entry
 * listed there as the content. Unlike Huawei Drive, it keeps no metadata beyond the name, size and
 * edited time, so a MIME type given to create comes back only in create's own answer.
 */
public class Drive {
    private final DriveCredential credential;
    private final java.io.File root;

    Drive(DriveCredential credential, java.io.File root) {
        this.credential = credential;
        this.root = root;
    }

    public Files files() { return new Files(); }

    public static class Builder {
        private final DriveCredential credential;
        private final Context context;

        public Builder(DriveCredential credential, Context context) {
            this.credential = credential;
            this.context = context;
        }

        public Builder setApplicationName(String applicationName) { return this; }

        public Drive build() {
            String dir = System.getProperty("hms.drive.dir");
            return new Drive(credential, dir != null ? new java.io.File(dir) : new java.io.File(context.getFilesDir(), "huawei-drive"));
        }
    }

    private java.io.File userDir() throws IOException {
        String token = credential.getAccessToken();
        if (StringUtils.isNullOrEmpty(token)) token = credential.refreshToken();
        if (StringUtils.isNullOrEmpty(token)) throw new IOException("401 Unauthorized: no access token");
        return new java.io.File(root, credential.getUnionId());
    }

    private java.io.File fileDir(String fileId) throws IOException {
        java.io.File dir = new java.io.File(userDir(), fileId);
        if (fileId == null || fileId.isEmpty() || !dir.isDirectory()) throw new FileNotFoundException("404 file not found: " + fileId);
        return dir;
    }

    private static java.io.File content(java.io.File dir) {
        java.io.File[] files = dir.listFiles();
        return files == null || files.length == 0 ? null : files[0];
    }

    private static File metadata(java.io.File dir) {
        java.io.File content = content(dir);
        File file = new File().setId(dir.getName());
        if (content != null) {
            file.setFileName(content.getName()).setSize(content.length()).setEditedTime(new DateTime(content.lastModified()));
        }
        return file;
    }

    private static void store(java.io.File dir, String name, FileContent content) throws IOException {
        java.io.File old = content(dir);
        if (name == null) name = old != null ? old.getName() : content.getFile().getName();
        if (old != null && !old.getName().equals(name) && !old.delete()) throw new IOException("cannot replace " + old);
        java.nio.file.Files.copy(content.getFile().toPath(), new java.io.File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public class Files {
        public Create create(File metadata, FileContent content) { return new Create(metadata, content); }

        public Update update(String fileId, File metadata, FileContent content) { return new Update(fileId, metadata, content); }

        public Get get(String fileId) { return new Get(fileId); }

        public List list() { return new List(); }
    }

    public class Create {
        private final File metadata;
        private final FileContent content;

        Create(File metadata, FileContent content) {
            this.metadata = metadata;
            this.content = content;
        }

        public Create setFields(String fields) { return this; }

        public File execute() throws IOException {
            java.io.File dir = new java.io.File(userDir(), UUID.randomUUID().toString().replace("-", ""));
            if (!dir.mkdirs()) throw new IOException("cannot create " + dir);
            store(dir, metadata.getFileName(), content);
            return metadata(dir).setMimeType(metadata.getMimeType());
        }
    }

    public class Update {
        private final String fileId;
        private final File metadata;
        private final FileContent content;

        Update(String fileId, File metadata, FileContent content) {
            this.fileId = fileId;
            this.metadata = metadata;
            this.content = content;
        }

        public Update setFields(String fields) { return this; }

        public File execute() throws IOException {
            java.io.File dir = fileDir(fileId);
            // Unlike Huawei Drive, an update without content changes nothing here: a new file name
            // in the metadata is applied only together with new content.
            if (content != null) store(dir, metadata == null ? null : metadata.getFileName(), content);
            return metadata(dir);
        }
    }

    public class Get {
        private final String fileId;

        Get(String fileId) { this.fileId = fileId; }

        public Get setFields(String fields) { return this; }

        public File execute() throws IOException { return metadata(fileDir(fileId)); }

        public void executeContentAndDownloadTo(OutputStream out) throws IOException {
            java.io.File content = content(fileDir(fileId));
            if (content == null) throw new FileNotFoundException("404 file has no content: " + fileId);
            try (InputStream in = new FileInputStream(content)) {
                in.transferTo(out);
            }
        }
    }

    /** Lists the user's files; a query "fileName = 'name'" keeps those with that name. */
    public class List {
        private String queryParam;

        public List setQueryParam(String queryParam) { this.queryParam = queryParam; return this; }

        public List setFields(String fields) { return this; }

        public FileList execute() throws IOException {
            java.util.List<File> result = new ArrayList<>();
            // Only a fileName equality is read from the query; Huawei Drive's other query
            // conditions are ignored here, and a query without a fileName lists all the user's
            // files.
            Matcher m = queryParam == null ? null : Pattern.compile("fileName\\s*=\\s*'([^']*)'").matcher(queryParam);
            String name = m != null && m.find() ? m.group(1) : null;
            java.io.File[] dirs = userDir().listFiles(java.io.File::isDirectory);
            if (dirs != null) {
                for (java.io.File dir : dirs) {
                    File file = metadata(dir);
                    if (name == null || name.equals(file.getFileName())) result.add(file);
                }
            }
            return new FileList().setFiles(result);
        }
    }
}
