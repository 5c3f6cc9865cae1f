/*
 * Launches the system content picker from the extras FilePickerBuilder sets. It then turns what
 * comes back into a list of file paths under the key the caller named, and finishes. Picked items
 * arrive either as clip data, when there are several, or as a single data URI.
 */
package com.garnotor.chat.filepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garnotor.chat.Utils.Files

/**
 * Runs the system picker for FilePickerBuilder and returns the picked files as local paths (at
 * most the max count), copied into the app's cache when they come from a content provider.
 */
class FilePickerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before the restore check so that a recreated activity keeps the requested
        // orientation too.
        requestedOrientation = intent.getIntExtra(EXTRA_ORIENTATION, requestedOrientation)
        // After recreation the first picker is still pending, and launching again would open a
        // second one.
        if (savedInstanceState != null) return
        val types = intent.getStringArrayExtra(EXTRA_MIME_TYPES) ?: arrayOf("*/*")
        val pick = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
            .setType(if (types.size == 1) types[0] else "*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, types)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, intent.getIntExtra(EXTRA_MAX_COUNT, 1) > 1)
        startActivityForResult(pick, REQUEST_PICK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uris = mutableListOf<Uri>()
        val clip = data?.clipData
        if (clip != null) for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
        else data?.data?.let { uris.add(it) }
        if (resultCode != Activity.RESULT_OK || uris.isEmpty()) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            // Picks beyond the max are dropped: 12 chosen with a max of 9 return the first 9.
            val paths = ArrayList(uris.take(intent.getIntExtra(EXTRA_MAX_COUNT, 1)).map { Files.getFileFromUri(this, it).path })
            setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(intent.getStringExtra(EXTRA_RESULT_KEY), paths))
        }
        finish()
    }

    companion object {
        const val EXTRA_RESULT_KEY = "result_key"
        const val EXTRA_MIME_TYPES = "mime_types"
        const val EXTRA_MAX_COUNT = "max_count"
        const val EXTRA_ORIENTATION = "orientation"
        private const val REQUEST_PICK = 1
    }
}
