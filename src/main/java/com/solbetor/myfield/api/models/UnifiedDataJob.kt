/*
 * Holds one job record read by Gson from the JSON keys named in its annotations, maps it to the
 * Room Job entity, and makes it Parcelable. The Parcel constructor reads masterGuid, code,
 * description, businessUnitGuid and then an int flag, in the same order writeToParcel writes them.
 * When the flag is 1, the nested UnifiedDataJobHeavyJob follows as a string and an int.
 */
package com.solbetor.myfield.api.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.solbetor.myfield.database.entities.Job

data class UnifiedDataJob(
    @SerializedName("masterGuid")
    val masterGuid: String,

    @SerializedName("code")
    val code: String,

    @SerializedName("description")
    val description: String?,

    @SerializedName("businessUnitGuid")
    val businessUnitGuid: String,

    @SerializedName("heavyJob")
    val heavyJob: UnifiedDataJobHeavyJob?,
) : Parcelable {

    /**
     * Arguments are positional, so their order must match Job's constructor. With no heavyJob, the
     * job GUID is null and the job counts as inactive, which is the opposite default from
     * equipment.
     */
    fun toRoomEntity() = Job(
        masterGuid,
        heavyJob?.jmGuid,
        businessUnitGuid,
        code,
        description,
        heavyJob?.isActive ?: false,
        null
    )

    /**
     * The !! reads throw if masterGuid, code or businessUnitGuid were written as null. Only
     * description may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else UnifiedDataJobHeavyJob(parcel)
    )

    data class UnifiedDataJobHeavyJob(
        @SerializedName("guid")
        val jmGuid: String,

        @SerializedName("isActive")
        val isActive: Boolean
    ) : Parcelable {
        // jmGuid is read first and must not be null. Any nonzero int decodes as active.
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(jmGuid)
            parcel.writeInt(if (isActive) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UnifiedDataJobHeavyJob> {
            override fun createFromParcel(parcel: Parcel): UnifiedDataJobHeavyJob {
                return UnifiedDataJobHeavyJob(parcel)
            }

            override fun newArray(size: Int): Array<UnifiedDataJobHeavyJob?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(masterGuid)
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeString(businessUnitGuid)
        // A 0 flag marks an absent heavyJob. A 1 flag is followed by its own fields, written
        // inline so the constructor can read them directly.
        if (heavyJob == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            heavyJob.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnifiedDataJob> {
        override fun createFromParcel(parcel: Parcel): UnifiedDataJob {
            return UnifiedDataJob(parcel)
        }

        override fun newArray(size: Int): Array<UnifiedDataJob?> {
            return arrayOfNulls(size)
        }
    }
}
