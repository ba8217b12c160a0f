package com.solbetor.myfield.api.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solbetor.myfield.database.entities.Employee
import kotlinx.parcelize.Parcelize

/**
 * Unlike UnifiedDataBusinessUnit, description is non-null here, as is businessUnitGuid.
 */
@Parcelize
data class UnifiedDataEmployee(
    @SerializedName("masterGuid") val masterGuid: String,
    @SerializedName("code") val code: String,
    @SerializedName("description") val description: String,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("middleInitial") val middleInitial: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("businessUnitGuid") val businessUnitGuid: String,
    @SerializedName("isActive") val isActive: Boolean,
    @SerializedName("heavyJob") val heavyJobInfo: HeavyJobInfo?,
) : Parcelable {

    /**
     * Read from the "heavyJob" object. When it is absent, jmGuid is stored as null and
     * isActive falls back to the top-level isActive. isForeman is parsed, but toRoomEntity
     * always stores false.
     */
    @Parcelize
    data class HeavyJobInfo(
        @SerializedName("isForeman") val isForeman: Boolean,
        @SerializedName("guid") val jmGuid: String,
        @SerializedName("isActive") val isActive: Boolean,
    ) : Parcelable

    // HeavyJob's active flag takes precedence over the unified one when present.
    fun toRoomEntity(): Employee = Employee(
        masterGuid = masterGuid,
        code = code,
        jmGuid = heavyJobInfo?.jmGuid,
        description = description,
        firstName = firstName,
        lastName = lastName,
        middleInitial = middleInitial,
        businessUnitGuid = businessUnitGuid,
        email = email,
        isForeman = false,
        isActive = heavyJobInfo?.isActive ?: isActive,
        recentlySelected = null,
    )
}
