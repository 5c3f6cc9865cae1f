/*
 * The system's apps that the app asks for a result, for the host (see Start): a gallery or file
 * manager hands out a content:// link to a file that the person names, the camera writes the named
 * picture to the EXTRA_OUTPUT that the app gives, the contacts app hands out a contact ("NAME NUMBER"),
 * and the HUAWEI ID sign-in or Google's account chooser signs in the named account. This provider
 * serves the links that the gallery (authority GALLERY) and the contacts app (ContactsContract's
 * authority) hand out.
 */
package com.garnotor.host;

import android.accounts.AccountManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class SystemApps extends ContentProvider {
    static final String GALLERY = "com.garnotor.host.gallery";
    /** What the gallery and the contacts app handed out, by the number in their links. */
    private static final List<String> given = new ArrayList<>();

    /**
     * The result with which the app that [asked] answers the person's choice [what] (a file, a
     * contact or an account), or null when none of the apps asked for can take it.
     */
    static Intent answer(Context context, Intent asked, String what) throws Exception {
        List<Intent> apps = new ArrayList<>();
        apps.add(Intent.ACTION_CHOOSER.equals(asked.getAction()) ? asked.getParcelableExtra(Intent.EXTRA_INTENT) : asked);
        Parcelable[] more = asked.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        if (more != null) for (Parcelable p : more) apps.add((Intent) p);
        File file = new File(what);
        String type = file.isFile() ? type(file) : "";
        for (Intent app : apps) {
            String action = app.getAction();
            boolean contacts = String.valueOf(app.getType()).startsWith("vnd.android.cursor") || String.valueOf(app.getData()).startsWith("content://com.android.contacts");
            if (HuaweiIdAuthService.ACTION_SIGN_IN.equals(action)) {
                System.setProperty("hms.account", what);
                return new Intent();
            } else if ("com.google.android.gms.common.account.CHOOSE_ACCOUNT".equals(action)) {
                System.setProperty("google.account", what);
                return new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, what).putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.google");
            } else if (contacts && Intent.ACTION_PICK.equals(action) && what.contains(" ")) {
                return new Intent().setData(give(ContactsContract.AUTHORITY + "/data", what));
            } else if ((MediaStore.ACTION_IMAGE_CAPTURE.equals(action) && type.startsWith("image/"))
                    || (MediaStore.ACTION_VIDEO_CAPTURE.equals(action) && type.startsWith("video/"))) {
                try (OutputStream out = context.getContentResolver().openOutputStream(app.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                    Files.copy(file.toPath(), out);
                }
                return new Intent();
            } else if (!contacts && !type.isEmpty() && (Intent.ACTION_GET_CONTENT.equals(action) || Intent.ACTION_OPEN_DOCUMENT.equals(action) || Intent.ACTION_PICK.equals(action))) {
                return new Intent().setData(give(GALLERY, file.getAbsolutePath())).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        return null;
    }

    private static synchronized Uri give(String authority, String item) {
        given.add(item);
        return Uri.parse("content://" + authority + "/" + given.size());
    }

    private static synchronized String item(Uri uri) {
        return given.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
    }

    private static String type(File file) {
        String name = file.getName(), type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        return type == null ? "application/octet-stream" : type;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String item = item(uri);
        if (!GALLERY.equals(uri.getAuthority())) {
            MatrixCursor c = new MatrixCursor(new String[] {"_id", ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            c.addRow(new Object[] {uri.getLastPathSegment(), item.substring(0, item.lastIndexOf(' ')), item.substring(item.lastIndexOf(' ') + 1)});
            return c;
        }
        File file = new File(item);
        MatrixCursor c = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        c.addRow(new Object[] {file.getName(), file.length()});
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return GALLERY.equals(uri.getAuthority()) ? type(new File(item(uri))) : ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(new File(item(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
