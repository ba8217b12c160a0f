/*
 * Carries one employee's hours on one piece of equipment in the server's JSON shape, with
 * SerializedName giving each wire key, and can be passed through a Parcel. create builds it by
 * merging a local equipment row with its parent hour entry.
 */
package com.solbetor.myfield.api.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.entities.HourEntryEquipment
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApiEquipmentHourEntry(
        @SerializedName("id")
        val serverGuid: String?,
        @SerializedName("transactionId")
        val transactionGuid: String?,

        @SerializedName("employeeId")
        val employeeGuid: String,

        @SerializedName("businessUnitId")
        val businessUnitGuid: String?,
        @SerializedName("localDate")
        val date: String,
        @SerializedName("equipmentId")
        val equipmentGuid: String,
        @SerializedName("hours")
        val hours: Double,

        @SerializedName("foremanId")
        val foremanGuid: String?,
        @SerializedName("jobId")
        val jobGuid: String?,
        @SerializedName("costCodeId")
        val costCodeGuid: String?,

        @SerializedName("isDeleted")
        val isDeleted: Boolean?
) : Parcelable {
    companion object {
        /**
         * Server and transaction ids come from the equipment row, while business unit, date,
         * foreman, job and cost code come from the parent entry. The caller passes in the employee
         * and equipment ids.
         */
        fun create(equipment: HourEntryEquipment,
                   parentEntry: HourEntry,
                   employeeGuid: String,
                   equipmentGuid: String): ApiEquipmentHourEntry {
            return ApiEquipmentHourEntry(
                    serverGuid = equipment.serverGuid,
                    transactionGuid = equipment.transactionGuid,
                    employeeGuid = employeeGuid,
                    businessUnitGuid = parentEntry.businessUnitGuid,
                    date = parentEntry.date.toString(),
                    equipmentGuid = equipmentGuid,
                    hours = equipment.hours?.combined() ?: 0.0,
                    foremanGuid = parentEntry.foremanGuid,
                    jobGuid = parentEntry.jobGuid,
                    costCodeGuid = parentEntry.costCodeGuid,
                    isDeleted = null

            )
        }
    }
}
