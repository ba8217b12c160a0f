package com.solbetor.myfield.api.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A new field has to go into writeToParcel and createFromParcel at the same position, or every
 * later field is read out of step.
 */
data class ApiCostCode(
    /**
     * Represents the unique Guid to identify the cost code.
     * */
    @SerializedName("id")
    val guid: String,
    /**
     * Represents the unique Code combination to identify the cost code e.g. '10:20:30:####'
     * */
    @SerializedName("code")
    val code: String,
    /**
     * Represents the identifiable name/description for the combination of code focuses.
     * */
    @SerializedName("description")
    val description: String?,
    /**
     * Represents the status for the cost code e.g. Open or Closed.
     * */
    @SerializedName("status")
    val status: String,
    /**
     * Represents whether the cost code is hidden from the mobile devices.
     * */
    @SerializedName("isHiddenFromMobile")
    val isHiddenFromMobile: Boolean

) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<ApiCostCode> {
            /**
             * Interface that must be implemented and provided as a public CREATOR field that generates
             * instances of your Parcelable class from a Parcel.
             *
             * @param source The Parcel to read the object's data from.
             *
             * @return Return a new Parcelable instance.
             */
            override fun createFromParcel(source: Parcel): ApiCostCode {
                // Same order as writeToParcel: guid, code, description, status, then the hidden
                // flag. guid, code and status must be non-null or this throws. Any nonzero Int
                // counts as hidden.
                return ApiCostCode(
                    guid = source.readString()!!,
                    code = source.readString()!!,
                    description = source.readString(),
                    status = source.readString()!!,
                    isHiddenFromMobile = source.readInt() != 0
                )
            }

            /**
             * Interface that must be implemented and provided as a public CREATOR field
             * that generates arrays of your Parcelable class.
             *
             * @param size The number of elements in the array, for pre-allocating it.
             *
             * @return Return an array of the Parcelable class, with every entry
             * initialized to null.
             */
            override fun newArray(size: Int): Array<ApiCostCode?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    override fun describeContents(): Int {
        // Nothing written is a file descriptor, so the bitmask is 0.
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.guid)
        dest.writeString(this.code)
        dest.writeString(this.description)
        dest.writeString(this.status)
        // Stored as 1 or 0 because Parcel.writeBoolean only exists from API 29. The reader treats
        // any nonzero value as true.
        dest.writeInt(if (this.isHiddenFromMobile) 1 else 0)
    }
}
