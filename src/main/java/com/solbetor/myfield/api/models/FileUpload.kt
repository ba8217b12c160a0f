/*
 * Holds the file URL and optional thumbnail URL of an upload, mapped by Gson from fileUrl and
 * thumbnailurl, and parcels the two strings in that order.
 */
package com.solbetor.myfield.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FileUpload(@SerializedName("fileUrl") val fileUrl: String,
                      @SerializedName("thumbnailurl") val thumbnailUrl: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileUrl)
        dest.writeString(thumbnailUrl)
    }

    companion object CREATOR : Parcelable.Creator<FileUpload> {
        /**
         * Reads back in write order, and throws if fileUrl was parceled as null.
         */
        override fun createFromParcel(parcel: Parcel) = FileUpload(parcel.readString()!!, parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<FileUpload>(size)
    }
}
