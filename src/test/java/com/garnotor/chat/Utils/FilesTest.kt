/*
 * Checks Files helpers under Robolectric against real files in the app's directories and against a
 * content provider registered for each test. PickedFileProvider serves the same "picked" file for
 * every URI. Its display name comes from the URI's name parameter, or is "holiday.png" when the
 * parameter is absent, and its type is always image/png. The tests cover turning file and content
 * URIs into paths, telling images from videos, and exporting a file into a folder.
 */
package com.garnotor.chat.Utils

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilesTest {
    private val context = RuntimeEnvironment.getApplication()

    /** A provider serving one picked file, as a gallery or file manager would. */
    class PickedFileProvider : ContentProvider() {
        // Each query returns a single row that holds only the display name column.
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.getQueryParameter("name") ?: "holiday.png")) }
        // Every URI opens the same read-only file, so the test must write "picked" into filesDir
        // before reading through the provider.
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.filesDir, "picked"), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun pathsOfFileAndContentUris() {
        // The space in the name is percent-encoded in the file URI, so these asserts check that
        // the path comes back decoded.
        val local = File(context.filesDir, "a b.pdf").apply { writeText("doc") }
        assertEquals(local.path, Files.getPathFromURI(context, Uri.fromFile(local)))
        assertEquals(local.path, Files.getFileFromUri(context, Uri.fromFile(local)).path)

        // A content URI is copied into the cache under the provider's display name.
        File(context.filesDir, "picked").writeText("pixels")
        // The provider is registered under its own authority, so the URIs below resolve to it.
        Robolectric.setupContentProvider(PickedFileProvider::class.java, "chatkit.test.picked")
        val picked = Uri.parse("content://chatkit.test.picked/media/42")
        val path = Files.getPathFromURI(context, picked)!!
        assertEquals(File(context.cacheDir, "holiday.png").path, path)
        assertEquals("pixels", File(path).readText())
        // a name with folders in it is copied into the cache folder all the same
        assertEquals(File(context.cacheDir, "evil.png").path,
            Files.getPathFromURI(context, Uri.parse("content://chatkit.test.picked/media/43?name=../shared_prefs/evil.png")))
        // No provider is registered for this authority, so no path can be made.
        assertNull(Files.getPathFromURI(context, Uri.parse("content://chatkit.test.nobody/1")))
    }

    @Test
    fun typesComeFromTheProviderOrTheExtension() {
        // The extension check ignores case, so .JPG counts as an image.
        assertTrue(Files.isImageFile(context, Uri.fromFile(File("/x/photo.JPG"))))
        assertTrue(Files.isVideoFile(context, Uri.fromFile(File("/x/clip.mp4"))))
        assertFalse(Files.isImageFile(context, Uri.fromFile(File("/x/clip.mp4"))))
        assertFalse(Files.isVideoFile(context, Uri.fromFile(File("/x/notes.pdf"))))
        // A file with no extension is not an image.
        assertFalse(Files.isImageFile(context, Uri.fromFile(File("/x/no_extension"))))

        Robolectric.setupContentProvider(PickedFileProvider::class.java, "chatkit.test.typed")
        val picked = Uri.parse("content://chatkit.test.typed/media/7")
        // For a content URI the provider's MIME type decides the result, here image/png.
        assertTrue(Files.isImageFile(context, picked))
        assertFalse(Files.isVideoFile(context, picked))
    }

    @Test
    fun exportCopiesIntoTheFolderUnderTheSameName() {
        val source = File(context.cacheDir, "IMG_1.jpg").apply { writeText("jpeg") }
        val folder = File(context.filesDir, "Garnotor/Media/Images")
        val copy = Files.exportFile(source, folder)!!
        assertEquals(File(folder, "IMG_1.jpg"), copy)
        assertEquals("jpeg", copy.readText())
        // Exporting a file that is already in the folder returns that same file.
        assertEquals(copy, Files.exportFile(copy, folder))
        // A source that does not exist yields null.
        assertNull(Files.exportFile(File(context.cacheDir, "gone.jpg"), folder))
    }
}
