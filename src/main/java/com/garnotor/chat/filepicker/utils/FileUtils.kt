package com.garnotor.chat.filepicker.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

object FileUtils {
    /** Longest side, in pixels, of a compressed picture. */
    const val MAX_SIDE = 1280
    private const val QUALITY = 80

    /**
     * Writes a JPEG copy of the picture at srcPath to destDir/fileName, scaled down by powers of
     * two until its longest side is at most MAX_SIDE. Returns the copy, or null when srcPath is
     * not a readable picture or the copy cannot be written.
     */
    @JvmStatic
    fun CompressAndSaveLocal(srcPath: String, destDir: String, fileName: String): File? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(srcPath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(srcPath, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        return try {
            val out = File(destDir, fileName)
            out.parentFile?.mkdirs()
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
            out
        } catch (e: Exception) {
            null
        } finally {
            bitmap.recycle()
        }
    }
}
