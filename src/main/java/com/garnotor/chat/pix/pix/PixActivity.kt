/*
 * Takes one photo or video with the system camera and returns it as Pix's result. It names an IMG
 * and a VID file in the app's private Camera folder from one timestamp, asks the camera to write
 * to them, and on the reply checks which one received bytes. The timestamp is kept across
 * recreation so the recreated activity looks at the same files and does not start the camera
 * again.
 */
package com.garnotor.chat.pix.pix

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import com.garnotor.chat.Utils.Files
import com.garnotor.chat.pix.modals.Attachment
import com.garnotor.chat.pix.modals.AttachmentType
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Opens the system camera (photo, or photo or video unless videos are excluded) with Options, and
 * returns what was taken in Pix's result shape.
 */
class PixActivity : AppCompatActivity() {
    private lateinit var photo: File
    private lateinit var video: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val options = intent.getSerializableExtra(EXTRA_OPTIONS) as Options
        requestedOrientation = options.screenOrientation
        // mkdirs on each start; an existing folder is left as is.
        val dir = File(filesDir, "Garnotor" + File.separator + "Media" + File.separator + "Camera").apply { mkdirs() }
        // Millisecond precision keeps two captures within one second apart; after recreation the
        // saved stamp is reused, because the camera is still writing to the old names.
        val stamp = savedInstanceState?.getString(EXTRA_STAMP) ?: SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(Date())
        photo = File(dir, "IMG_$stamp.jpg")
        video = File(dir, "VID_$stamp.mp4")
        // Recreated while the camera is open: launching again would start a second capture.
        if (savedInstanceState != null) return

        // The camera app writes through the URI from Files.getUriToFile, so it is granted read and
        // write access to it.
        val flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
        val takePhoto = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, Files.getUriToFile(this, photo)).addFlags(flags)
        // A non-standard extra that camera apps may ignore.
        if (options.isFrontfacing) takePhoto.putExtra("android.intent.extras.CAMERA_FACING", 1)
        val chooser = if (options.isExcludeVideos) takePhoto else {
            val takeVideo = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Files.getUriToFile(this, video)).addFlags(flags)
                .putExtra(MediaStore.EXTRA_DURATION_LIMIT, options.videoDurationLimitinSeconds)
            // The chooser offers the photo intent with the video intent as an extra choice; with
            // videos excluded the photo intent is started directly.
            Intent.createChooser(takePhoto, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takeVideo))
        }
        startActivityForResult(chooser, REQUEST_CAPTURE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves only the stamp, e.g. "IMG_X.jpg" becomes "X", from which onCreate rebuilds both
        // names.
        outState.putString(EXTRA_STAMP, photo.name.removePrefix("IMG_").removeSuffix(".jpg"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The photo file is checked first, then the video file; when neither got bytes but the
        // reply carries a URI, that URI is resolved to a file and taken as a video.
        val taken = when {
            resultCode != Activity.RESULT_OK -> null
            photo.length() > 0 -> Attachment("", "", photo.path, "", AttachmentType.IMG)
            video.length() > 0 -> Attachment("", "", video.path, "", AttachmentType.VID)
            data?.data != null -> Attachment("", "", Files.getFileFromUri(this, data.data!!).path, "", AttachmentType.VID)
            else -> null
        }
        if (taken == null) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            // The list with the single attachment goes into a Bundle, which goes into the result
            // intent, both under IMAGE_RESULTS.
            val results = Bundle().apply { putSerializable(Pix.IMAGE_RESULTS, arrayListOf(taken)) }
            setResult(Activity.RESULT_OK, Intent().putExtra(Pix.IMAGE_RESULTS, results))
        }
        finish()
    }

    companion object {
        const val EXTRA_OPTIONS = "pix_options"
        private const val EXTRA_STAMP = "pix_stamp"
        /**
         * The only request this activity starts, so the code is not checked on return.
         */
        private const val REQUEST_CAPTURE = 1
    }
}
