package com.solbetor.myfield.api.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.solbetor.myfield.database.entities.ApplyCost
import com.solbetor.myfield.database.entities.AttendanceCode

/**
 * Gson fills this from the JSON names in SerializedName. The property names can change freely, but
 * the annotation values must match the payload.
 */
data class ApiAttendanceCode(
    /**
     * Represents the unique Guid to identify the attendance code.
     * */
    @SerializedName("id")
    val guid: String,
    /**
     * Represents the unique Code to identify the attendance code. e.g. 'HOL'
     * */
    @SerializedName("code")
    val code: String,
    /**
     * Represents the identifiable Name/description for a attendance code.
     * */
    @SerializedName("description")
    val description: String?,
    /**
     * Represents the apply to cost code configuration of an attendance code. e.g. Hours based,
     * paid, non-paid
     */
    @SerializedName("applyCost")
    val applyCost: ApplyCost
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<ApiAttendanceCode> {
            /**
             * Interface that must be implemented and provided as a public CREATOR field that generates
             * instances of your Parcelable class from a Parcel.
             *
             * @param source The Parcel to read the object's data from.
             *
             * @return Return a new Parcelable instance.
             */

            override fun createFromParcel(source: Parcel): ApiAttendanceCode {
                // Fields are read in the same order writeToParcel writes them: guid, code,
                // description, applyCost. A null guid, code or applyCost name throws here. valueOf
                // throws IllegalArgumentException for a name that is not an ApplyCost constant.
                return ApiAttendanceCode(
                    guid = source.readString()!!,
                    code = source.readString()!!,
                    description = source.readString(),
                    applyCost = ApplyCost.valueOf(source.readString()!!)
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
            override fun newArray(size: Int): Array<ApiAttendanceCode?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun toRoomEntity(businessUnitGuid: String, isEmployee: Boolean): AttendanceCode {
        // A null description becomes an empty description, and isEmployee sets isEmployee on the
        // stored row.
        return AttendanceCode(
            guid = guid,
            businessUnitGuid = businessUnitGuid,
            code = code,
            description = description ?: "",
            applyCost = applyCost,
            isEmployee = isEmployee
        )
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
        // No file descriptors are written, so no content flags are set.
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
        // The enum's name is written, not its ordinal, so createFromParcel can rebuild it with
        // valueOf.
        dest.writeString(this.applyCost.name)
    }
}
