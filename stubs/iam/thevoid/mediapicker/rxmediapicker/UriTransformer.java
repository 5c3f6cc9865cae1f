// Stand-in for iam.thevoid.mediapicker.rxmediapicker.UriTransformer of RxMediaPicker (not served here):
// turns a picked Uri into a File, copying content:// data into the cache dir.
package iam.thevoid.mediapicker.rxmediapicker;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import rx.Observable;
import rx.exceptions.Exceptions;

public class UriTransformer {
    public static Observable.Transformer<Uri, File> file(Context context) {
        return uris -> uris.map(uri -> toFile(context, uri));
    }

    private static File toFile(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        ContentResolver resolver = context.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = RxMediaPicker.cacheFile(context, ext == null ? "" : "." + ext);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        } catch (IOException e) {
            throw Exceptions.propagate(e);
        }
        return file;
    }
}
