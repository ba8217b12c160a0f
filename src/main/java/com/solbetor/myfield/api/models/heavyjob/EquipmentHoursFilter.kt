/*
 * Holds an equipment-hours query that Gson maps to JSON keys through SerializedName and that
 * Android can pass between components as a Parcelable. writeToParcel flattens each field in
 * declaration order, and CREATOR rebuilds the object from that sequence, so both sides must change
 * together.
 */
package com.solbetor.myfield.api.models.heavyjob

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

data class EquipmentHoursFilter(
    @SerializedName ("businessUnitId")
    val businessUnitGuid: String,
    @SerializedName ("includeAllJobs")
    val includeAllJobs: Boolean = false,
    @SerializedName ("equipmentIds")
    val equipmentGuids: List<String>? = null,
    @SerializedName ("modifiedSince")
    val modifiedSince: OffsetDateTime? = null,
    @SerializedName ("linkedEmployeeIds")
    val linkedEmployeeIds: List<String>? = null,
    @SerializedName ("jobIds")
    val jobGuids: List<String>? = null,
    @SerializedName ("jobTagIds")
    val jobTagGuids: List<String>? = null,
    @SerializedName ("foremanIds")
    val foremanGuids: List<String>? = null,
    @SerializedName ("startDate")
    val startDate: OffsetDateTime,
    @SerializedName ("endDate")
    val endDate: OffsetDateTime,
    @SerializedName ("cursor")
    val cursor: String? = null,
    @SerializedName ("limit")
    val limit: Int = 500
): Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(businessUnitGuid)
        // The boolean is written as an int, 1 for true and 0 for false, and the reader maps any
        // nonzero value back to true.
        dest.writeInt(if (includeAllJobs) 1 else 0)
        // writeStringList accepts null, which lets createStringArrayList return null for the
        // optional list filters.
        dest.writeStringList(equipmentGuids)
        // OffsetDateTime is Serializable, so both the nullable and the required dates travel
        // through Java serialization.
        dest.writeSerializable(modifiedSince)
        dest.writeStringList(linkedEmployeeIds)
        dest.writeStringList(jobGuids)
        dest.writeStringList(jobTagGuids)
        dest.writeStringList(foremanGuids)
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
        dest.writeString(cursor)
        dest.writeInt(limit)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<EquipmentHoursFilter> {
            // Reads the fields in the same order writeToParcel writes them
            override fun createFromParcel(parcel: Parcel): EquipmentHoursFilter {
                // The not-null assertion and the non-null casts throw if businessUnitGuid or
                // either required date comes back null.
                return EquipmentHoursFilter(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.createStringArrayList(),
                    parcel.readSerializable() as OffsetDateTime?,
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.readSerializable() as OffsetDateTime,
                    parcel.readSerializable() as OffsetDateTime,
                    parcel.readString(),
                    parcel.readInt())
            }

            override fun newArray(size: Int): Array<EquipmentHoursFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
