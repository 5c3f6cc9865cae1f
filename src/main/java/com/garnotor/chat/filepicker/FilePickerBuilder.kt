package com.garnotor.chat.filepicker

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import com.garnotor.chat.filepicker.models.sort.SortingTypes

/**
 * Picks photos and videos (pickPhoto) or documents (pickFile) with the system picker. The chosen
 * files come back, as local paths, in the result extra "SELECTED_PHOTOS" or "SELECTED_DOCS".
 * Settings that only shape the picker's own screens (theme, title, folders, preselection,
 * sorting) have no effect on the system picker.
 */
class FilePickerBuilder private constructor() {
    private var maxCount = 9
    private var images = true
    private var videos = false
    private var orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    companion object {
        const val KEY_SELECTED_MEDIA = "SELECTED_PHOTOS"
        const val KEY_SELECTED_DOCS = "SELECTED_DOCS"

        fun getInstance() = FilePickerBuilder()
    }

    fun setMaxCount(maxCount: Int) = apply { this.maxCount = maxCount }
    fun setSelectedFiles(selectedFiles: ArrayList<String>) = this
    fun setActivityTheme(theme: Int) = this
    fun setActivityTitle(title: String) = this
    fun enableVideoPicker(status: Boolean) = apply { videos = status }
    fun enableImagePicker(status: Boolean) = apply { images = status }
    fun enableCameraSupport(status: Boolean) = this
    fun showGifs(status: Boolean) = this
    fun showFolderView(status: Boolean) = this
    fun enableSelectAll(status: Boolean) = this
    fun enableDocSupport(status: Boolean) = this
    fun sortDocumentsBy(type: SortingTypes) = this
    fun withOrientation(orientation: Int) = apply { this.orientation = orientation }

    fun pickPhoto(context: Activity, requestCode: Int) {
        val types = listOfNotNull("image/*".takeIf { images }, "video/*".takeIf { videos })
        start(context, requestCode, KEY_SELECTED_MEDIA, types.toTypedArray())
    }

    fun pickFile(context: Activity, requestCode: Int) = start(context, requestCode, KEY_SELECTED_DOCS, arrayOf("*/*"))

    private fun start(context: Activity, requestCode: Int, resultKey: String, mimeTypes: Array<String>) {
        val intent = Intent(context, FilePickerActivity::class.java)
            .putExtra(FilePickerActivity.EXTRA_RESULT_KEY, resultKey)
            .putExtra(FilePickerActivity.EXTRA_MIME_TYPES, mimeTypes)
            .putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount)
            .putExtra(FilePickerActivity.EXTRA_ORIENTATION, orientation)
        context.startActivityForResult(intent, requestCode)
    }
}
