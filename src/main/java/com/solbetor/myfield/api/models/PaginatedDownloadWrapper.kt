/*
 * Holds one page of Gson-parsed results plus a cursor for the next page, and lets it travel
 * through Android Parcels. Writing puts the item count first, then each item with its class name,
 * then the metadata fields inline. The Parcel constructor reads back in that same order, so the
 * two sides must change together.
 */
package com.solbetor.myfield.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaginatedDownloadWrapper<out T : Parcelable>(
    @SerializedName("results") val results: List<T>,
    @SerializedName("metadata") val metaData: MetaData
) : Parcelable {
    data class MetaData(
        @SerializedName("nextCursor") val nextCursor: String?
    ) : Parcelable {
        /**
         * Reads the one nullable string that writeToParcel wrote, so a null cursor comes back as
         * null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(nextCursor)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MetaData> {
            override fun createFromParcel(parcel: Parcel): MetaData {
                return MetaData(parcel)
            }

            override fun newArray(size: Int): Array<MetaData?> {
                return arrayOfNulls(size)
            }
        }

    }

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        mutableListOf<T>().apply {
            // The count written first sets how many items are read; a count of 3 gives three
            // readParcelable calls.
            repeat(parcel.readInt()) {
                // Item classes are resolved through this wrapper's class loader, and the cast to T
                // is unchecked.
                add(parcel.readParcelable<T>(PaginatedDownloadWrapper::class.java.classLoader) as T)
            }
        },
        MetaData.createFromParcel(parcel)
    )


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(results.size)
        results.forEach { dest.writeParcelable(it, flags) }
        // Metadata is written inline, without a class name header
        metaData.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    /**
     * The creator fixes T to Parcelable, so unparcelled items are typed only as Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<PaginatedDownloadWrapper<Parcelable>> {
        override fun createFromParcel(parcel: Parcel) = PaginatedDownloadWrapper<Parcelable>(parcel)

        override fun newArray(size: Int): Array<PaginatedDownloadWrapper<Parcelable>?> = arrayOfNulls(size)
    }
}
