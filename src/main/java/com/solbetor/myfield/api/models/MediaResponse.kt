/*
 * Wraps the server uri returned for media, which Gson maps from the uri field, and parcels it as a
 * single string.
 */
package com.solbetor.myfield.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MediaResponse(
        @SerializedName("uri") val serverUrl: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serverUrl)
    }

    companion object CREATOR : Parcelable.Creator<MediaResponse> {
        override fun createFromParcel(parcel: Parcel): MediaResponse {
            // !! throws if the parcel holds null where the url should be.
            return MediaResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MediaResponse?> {
            return arrayOfNulls(size)
        }
    }
}
