/*
 * Holds a business unit parsed by Gson from JSON and parcelable between Android components, and
 * converts it into the Room BusinessUnit entity.
 */
package com.solbetor.myfield.api.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solbetor.myfield.database.entities.BusinessUnit
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnifiedDataBusinessUnit(
    @SerializedName("masterGuid") val masterGuid: String,
    @SerializedName("credentialsGuid") val credentialsGuid: String,
    @SerializedName("code") val code: String,
    @SerializedName("description") val description: String?,
) : Parcelable {

    /**
     * Arguments are positional, so their order must match BusinessUnit's constructor; the last two
     * are fixed at true and null.
     */
    fun toRoomEntity(): BusinessUnit = BusinessUnit(
        masterGuid,
        credentialsGuid,
        code,
        description,
        true,
        null,
    )
}
