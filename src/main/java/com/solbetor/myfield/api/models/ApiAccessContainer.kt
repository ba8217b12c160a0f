/*
 * Models per-feature access settings that arrive as JSON, mapped by Gson through the
 * SerializedName keys, and lets them travel between Android components as Parcelables.
 * ApiAccessContainer holds ten AppAccess entries, and each entry may carry an AppOptions. Writing
 * delegates down that tree in a fixed order, and each Parcel constructor reads back in exactly the
 * same order, so a read and its write must always be changed together. Nullable values go out as a
 * 0/1 presence int followed by the value, and enums go out by constant name.
 */
package com.solbetor.myfield.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solbetor.myfield.prefs.PhotoRequirement

/**
 * The JSON key "gps" fills the property telematics, so renaming either side alone breaks
 * deserialization.
 */
data class ApiAccessContainer(
        @SerializedName("hourEntry") val hourEntry: AppAccess,
        @SerializedName("clockIn") val clockIn: AppAccess,
        @SerializedName("maintenanceRequest") val maintenanceRequest: AppAccess,
        @SerializedName("dispatcherSchedule") val dispatcherSchedule: AppAccess,
        @SerializedName("safetyObservations") val safetyObservations: AppAccess,
        @SerializedName("safetyInspections") val safetyInspections: AppAccess,
        @SerializedName("skills") val skills: AppAccess,
        @SerializedName("e360") val e360: AppAccess,
        @SerializedName("gps") val telematics: AppAccess,
        @SerializedName("forms") val forms: AppAccess
) : Parcelable {
    /**
     * Each call consumes one AppAccess's bytes in the order writeToParcel produced them. Adding,
     * removing or reordering a property on only one side shifts every later read onto the wrong
     * data.
     */
    constructor(parcel: Parcel) : this(
            AppAccess.CREATOR.createFromParcel(parcel),
            AppAccess.CREATOR.createFromParcel(parcel),
            AppAccess.CREATOR.createFromParcel(parcel),
            AppAccess.CREATOR.createFromParcel(parcel),
            AppAccess.CREATOR.createFromParcel(parcel),
            AppAccess.CREATOR.createFromParcel(parcel),
            AppAccess.CREATOR.createFromParcel(parcel),
            AppAccess.CREATOR.createFromParcel(parcel),
            AppAccess.CREATOR.createFromParcel(parcel),
            AppAccess.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * No presence flag is written here because all ten properties are non-null. The order must
     * stay identical to the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        hourEntry.writeToParcel(parcel, flags)
        clockIn.writeToParcel(parcel, flags)
        maintenanceRequest.writeToParcel(parcel, flags)
        dispatcherSchedule.writeToParcel(parcel, flags)
        safetyObservations.writeToParcel(parcel, flags)
        safetyInspections.writeToParcel(parcel, flags)
        skills.writeToParcel(parcel, flags)
        e360.writeToParcel(parcel, flags)
        telematics.writeToParcel(parcel, flags)
        forms.writeToParcel(parcel, flags)
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<ApiAccessContainer> {
        override fun createFromParcel(parcel: Parcel): ApiAccessContainer {
            return ApiAccessContainer(parcel)
        }

        override fun newArray(size: Int): Array<ApiAccessContainer?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds one feature's entry. The description is always present, while options and isEnabled
     * may be absent from the JSON.
     */
    data class AppAccess(
            @SerializedName("options") val options: AppOptions?,
            @SerializedName("description") val description: String,
            @SerializedName("isEnabled") val isEnabled: Boolean?
    ) : Parcelable {
        /**
         * The first readInt in each nullable slot is the presence flag and the second readInt is
         * the value. For example, isEnabled = false was written as 1 then 0 and reads back as
         * false, while null was written as a lone 0 and reads back as null. The description uses
         * readString()!!, which throws if a null string is read.
         */
        constructor(parcel: Parcel) : this(
                parcel.run { if (readInt() == 0) null else AppOptions.CREATOR.createFromParcel(this) },
                parcel.readString()!!,
                parcel.run { if (readInt() != 0) readInt() != 0 else null }
        ) {
        }

        /**
         * The layout is options flag, then options if present, then description, then isEnabled
         * flag, then value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (options == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                options.writeToParcel(parcel, flags)
            }
            parcel.writeString(description)
            if (isEnabled == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isEnabled) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AppAccess> {
            override fun createFromParcel(parcel: Parcel): AppAccess {
                return AppAccess(parcel)
            }

            override fun newArray(size: Int): Array<AppAccess?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Every option is nullable, so each one costs one flag int on the parcel plus its value when
     * present.
     */
    data class AppOptions(
            @SerializedName("isForemanRequired") val isForemanRequired: Boolean?,
            @SerializedName("jobWorkPreference") val jobWorkPreference: WorkInfoPreference?,
            @SerializedName("costCodeWorkPreference") val costCodeWorkPreference: WorkInfoPreference?,
            @SerializedName("photoRequirements") val photoRequirements: List<PhotoRequirement>?,
            @SerializedName("isClockInWorkInfoRequired") val isClockInWorkInfoRequired: Boolean?,
            @SerializedName("isLocationRequired") val isLocationRequired: Boolean?,
            @SerializedName("hideClockInEditHours") val hideClockInEditHours: Boolean?,
            @SerializedName("enablePaidBreaksQuestion") val enablePaidBreaksQuestion: Boolean?,
            @SerializedName("equipmentWorkPreference") val equipmentWorkPreference: WorkInfoPreference?,
            @SerializedName("isSignatureWorkflowEnabled") val isSignatureWorkflowEnabled: Boolean?
    ) : Parcelable {
        /**
         * Enum values are rebuilt with valueOf on the stored constant name. An unknown name throws
         * IllegalArgumentException, so renaming a constant breaks parcels written before the
         * rename.
         */
        constructor(parcel: Parcel) : this(
                parcel.run { if (readInt() == 0) null else readInt() != 0 },
                parcel.run { if (readInt() == 0) null else WorkInfoPreference.valueOf(readString()!!) },
                parcel.run { if (readInt() == 0) null else WorkInfoPreference.valueOf(readString()!!) },
                parcel.run {
                    if (readInt() == 0) null
                    else {
                        // The size was written ahead of the names, which tells List how many
                        // strings to read. For example, a two-element list arrives as 1, 2, name,
                        // name.
                        val size = readInt()
                        List(size) {
                            PhotoRequirement.valueOf(readString()!!)
                        }
                    }
                },
                parcel.run { if (readInt() == 0) null else readInt() != 0 },
                parcel.run { if (readInt() == 0) null else readInt() != 0 },
                parcel.run { if (readInt() == 0) null else readInt() != 0 },
                parcel.run { if (readInt() == 0) null else readInt() != 0 },
                parcel.run { if (readInt() == 0) null else WorkInfoPreference.valueOf(readString()!!) },
                parcel.run { if (readInt() != 0) readInt() != 0 else null }
        ) {
        }

        /**
         * The fields are written in the exact order the Parcel constructor reads them. Each field
         * is a flag of 0 for null, or 1 followed by its value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (isForemanRequired == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isForemanRequired) 1 else 0)
            }
            if (jobWorkPreference == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(jobWorkPreference.name)
            }
            if (costCodeWorkPreference == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(costCodeWorkPreference.name)
            }
            if (photoRequirements == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // An empty list writes 1 then 0 and reads back as an empty list, which stays
                // distinct from null, written as a single 0.
                parcel.writeInt(photoRequirements.size)
                photoRequirements.forEach {
                    parcel.writeString(it.name)
                }
            }
            if (isClockInWorkInfoRequired == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isClockInWorkInfoRequired) 1 else 0)
            }
            if (isLocationRequired == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isLocationRequired) 1 else 0)
            }
            if (hideClockInEditHours == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (hideClockInEditHours) 1 else 0)
            }
            if (enablePaidBreaksQuestion == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (enablePaidBreaksQuestion) 1 else 0)
            }
            if (equipmentWorkPreference == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(equipmentWorkPreference.name)
            }
            if (isSignatureWorkflowEnabled == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isSignatureWorkflowEnabled) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AppOptions> {
            override fun createFromParcel(parcel: Parcel): AppOptions {
                return AppOptions(parcel)
            }

            override fun newArray(size: Int): Array<AppOptions?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Gson reads the lowercase JSON strings into these constants through SerializedName. Parcels
     * store the Kotlin constant name instead, via name and valueOf.
     */
    enum class WorkInfoPreference {
        @SerializedName("disabled")
        DISABLED,

        @SerializedName("enabled")
        ENABLED,

        @SerializedName("required")
        REQUIRED
    }
}
