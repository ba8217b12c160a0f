/*
 * Holds one equipment record read by Gson from the JSON keys named in its annotations, turns it
 * into the Room Equipment entity, and lets Android pass it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must use the same field order. The nested HeavyJobInfo
 * is preceded by an int flag, 0 for absent and 1 for present, followed by its own two ints.
 */
package com.solbetor.myfield.api.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.solbetor.myfield.database.entities.Equipment

data class UnifiedDataEquipment(
    @SerializedName("masterGuid")
    val masterGuid: String,

    @SerializedName("code")
    val code: String,

    @SerializedName("businessUnitGuid")
    val businessUnitGuid: String,

    @SerializedName("description")
    val description: String?,

    @SerializedName("isActive")
    val isActive: Boolean,

    @SerializedName("gpsEquipmentId")
    val gpsEquipmentId: String?,

    @SerializedName("heavyJob")
    val heavyJobInfo: HeavyJobInfo?
) : Parcelable {
    /**
     * The entity is active only when both the top-level flag and the heavy-job flag are true, and
     * a missing heavyJob counts as active: isActive=true with heavyJob.isActive=false gives false.
     * With no heavyJob, isLibrary is false. Meter, selection and E360 fields start as null because
     * this record carries no values for them.
     */
    fun toRoomEntity() = Equipment(
        masterGuid = masterGuid,
        businessUnitGuid = businessUnitGuid,
        code = code,
        description = description,
        isActive = isActive && (heavyJobInfo?.isActive ?: true),
        isLibrary = heavyJobInfo?.isLibrary ?: false,
        currentOdometer = null,
        currentHourMeter = null,
        recentlySelected = null,
        telematicsId = gpsEquipmentId,
        isE360 = null,
    )


    /**
     * Reads values in exactly the order writeToParcel writes them, and decodes booleans as any
     * nonzero int. The !! calls throw if a non-null field comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else HeavyJobInfo(parcel)
    )

    data class HeavyJobInfo(
        @SerializedName("isActive")
        val isActive: Boolean,

        @SerializedName("isLibrary")
        val isLibrary: Boolean
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isActive) 1 else 0)
            parcel.writeInt(if (isLibrary) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }
        companion object CREATOR : Parcelable.Creator<HeavyJobInfo> {
            override fun createFromParcel(parcel: Parcel): HeavyJobInfo {
                return HeavyJobInfo(parcel)
            }

            override fun newArray(size: Int): Array<HeavyJobInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(masterGuid)
        parcel.writeString(code)
        parcel.writeString(businessUnitGuid)
        parcel.writeString(description)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(gpsEquipmentId)
        // The flag lets the constructor tell a null heavyJobInfo from a present one before reading
        // its two ints.
        if (heavyJobInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            heavyJobInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Android looks up this object by the name CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UnifiedDataEquipment> {
        override fun createFromParcel(parcel: Parcel): UnifiedDataEquipment {
            return UnifiedDataEquipment(parcel)
        }

        override fun newArray(size: Int): Array<UnifiedDataEquipment?> {
            return arrayOfNulls(size)
        }
    }
}
