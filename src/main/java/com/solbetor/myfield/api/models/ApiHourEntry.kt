/*
 * Holds one hour entry in the JSON shape the server uses, built from a local HourEntry row and
 * able to cross process boundaries as a Parcelable. create turns the row's optional epoch-millis
 * sync stamp into an ISO instant string for modifiedOn and reduces hours to one Double.
 * writeToParcel and Creator.createFromParcel must handle the same fields in the same order, so any
 * added field needs a matching change in both.
 */
package com.solbetor.myfield.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solbetor.myfield.database.entities.HourEntry
import org.joda.time.Instant

data class ApiHourEntry(
        @SerializedName("id") val serverGuid: String?,
        @SerializedName("transactionId") val transactionGuid: String?,
        @SerializedName("employeeId") val employeeGuid: String,
        @SerializedName("businessUnitId") val businessUnitGuid: String?,
        @SerializedName("localDate") val date: String,
        @SerializedName("jobId") val jobGuid: String?,
        @SerializedName("foremanId") val foremanGuid: String?,
        @SerializedName("costCodeId") val costCodeGuid: String?,
        @SerializedName("hours") val hours: Double,
        @SerializedName("notes") val notes: String?,
        @SerializedName("modifiedOn") val modifiedOn: String?,
        @SerializedName("isDeleted") val isDeleted: Boolean?) : Parcelable {
    companion object {
        /**
         * employeeGuid comes from the parameter, which takes precedence over any same-named member
         * reachable through with(entry); isDeleted is always null for entries built here.
         */
        fun create(entry: HourEntry, employeeGuid: String): ApiHourEntry {
            val lastSyncTimeStamp = entry.lastSyncTimeStamp
            // Joda prints the instant in UTC ISO-8601, so 0 becomes "1970-01-01T00:00:00.000Z"; a
            // row never synced sends no modifiedOn.
            val modifiedOn = if (lastSyncTimeStamp != null) Instant.ofEpochMilli(lastSyncTimeStamp).toString() else null
            return with(entry) {
                // Missing hours are sent as 0.0 instead of failing.
                ApiHourEntry(
                        serverGuid = serverGuid,
                        transactionGuid = transactionGuid,
                        employeeGuid = employeeGuid,
                        businessUnitGuid = businessUnitGuid,
                        date = date.toString(),
                        jobGuid = jobGuid,
                        foremanGuid = foremanGuid,
                        costCodeGuid = costCodeGuid,
                        hours = hours?.combined() ?: 0.0,
                        notes = notes,
                        isDeleted = null,
                        modifiedOn = modifiedOn)
            }
        }

        /**
         * JvmField exposes CREATOR as a static field, where the Parcelable machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ApiHourEntry> = Creator()
    }

    class Creator : Parcelable.Creator<ApiHourEntry> {
        override fun createFromParcel(source: Parcel): ApiHourEntry = ApiHourEntry(
                serverGuid = source.readString(),
                transactionGuid = source.readString(),
                employeeGuid = source.readString()!!,
                businessUnitGuid = source.readString(),
                date = source.readString()!!,
                jobGuid = source.readString(),
                foremanGuid = source.readString(),
                costCodeGuid = source.readString(),
                hours = source.readDouble(),
                notes = source.readString(),
                modifiedOn = source.readString(),
                // A presence flag precedes the nullable boolean value
                isDeleted = if (source.readInt() == 0) null else source.readInt() != 0
        )

        override fun newArray(size: Int): Array<ApiHourEntry?> = arrayOfNulls(size)
    }

    /**
     * No file descriptors are written, so no flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(serverGuid)
        writeString(transactionGuid)
        writeString(employeeGuid)
        writeString(businessUnitGuid)
        writeString(date)
        writeString(jobGuid)
        writeString(foremanGuid)
        writeString(costCodeGuid)
        writeDouble(hours)
        writeString(notes)
        writeString(modifiedOn)
        // A presence flag precedes the nullable boolean value
        if (isDeleted == null) {
            writeInt(0)
        } else {
            // Encoding example: true writes 1 then 1, false writes 1 then 0, and null writes a
            // single 0.
            writeInt(1)
            writeInt(if (isDeleted) 1 else 0)
        }
    }
}
