/*
 * Checks that CompressAndSaveLocal turns an image into a JPEG under the given folder and name.
 * Large images are halved until they fit, small ones keep their size, and files that are not
 * images or do not exist give null. Test images are solid red PNGs written to the cache, and their
 * sizes are read back from the output.
 */
package com.garnotor.chat.filepicker

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.garnotor.chat.filepicker.utils.FileUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Native graphics mode, set below, makes Bitmap.compress and BitmapFactory encode and decode real
 * image data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FileUtilsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The test never creates this folder, so CompressAndSaveLocal must.
     */
    private val dest = File(context.filesDir, "Garnotor/compressed")

    private fun png(name: String, width: Int, height: Int) = File(context.cacheDir, name).apply {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun size(file: File) = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        .also { BitmapFactory.decodeFile(file.path, it) }.let { it.outWidth to it.outHeight }

    @Test
    fun largePicturesAreHalvedUntilTheyFitAsJpeg() {
        val out = FileUtils.CompressAndSaveLocal(png("big.png", 3000, 2000).path, dest.path, "avatar.jpg")!!
        assertEquals(File(dest, "avatar.jpg"), out)
        // JPEG files start with the bytes FF D8.
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), out.readBytes().copyOf(2))
        // 3000 by 2000 halves to 1500 by 1000, which must still be too large, and then to 750 by
        // 500.
        assertEquals(750 to 500, size(out))
    }

    @Test
    fun smallPicturesKeepTheirSize() {
        val out = FileUtils.CompressAndSaveLocal(png("small.png", 200, 100).path, dest.path, "small.jpg")!!
        assertEquals(200 to 100, size(out))
    }

    @Test
    fun somethingElseGivesNothing() {
        val text = File(context.cacheDir, "notes.txt").apply { writeText("not a picture") }
        assertNull(FileUtils.CompressAndSaveLocal(text.path, dest.path, "notes.jpg"))
        assertNull(FileUtils.CompressAndSaveLocal(File(context.cacheDir, "missing.png").path, dest.path, "m.jpg"))
        assertFalse(File(dest, "notes.jpg").exists())
    }
}
