/*
 * Pairs a content Uri with its java.io.File and makes the pair Parcelable so it can be passed in
 * Intents or Bundles.
 */
package com.garnotor.chat.Utils

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import java.io.File

data class MediaFile(
    internal val uri: Uri,
    val file: File
) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them, Uri then File; a null Uri throws
     * on the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Uri::class.java.classLoader)!!,
        parcel.readSerializable() as File
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(uri, flags)
        writeSerializable(file)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaFile> {
        override fun createFromParcel(parcel: Parcel): MediaFile {
            return MediaFile(parcel)
        }

        override fun newArray(size: Int): Array<MediaFile?> {
            return arrayOfNulls(size)
        }
    }
}
