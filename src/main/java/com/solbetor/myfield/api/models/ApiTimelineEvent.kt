/*
 * Carries one timeline event in the JSON shape the API uses, with Gson mapping each property to
 * the wire name in its annotation, and lets it pass between Android components as a Parcelable.
 * The companion's create builds one from a stored TimelineEvent and turns its times into strings.
 * writeToParcel and createFromParcel must handle the same fields in the same order, because a
 * parcel holds no field names. Each nullable double is written with a presence flag ahead of its
 * value.
 */
package com.solbetor.myfield.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solbetor.myfield.database.entities.EventType
import com.solbetor.myfield.database.entities.TimelineEvent
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

/**
 * date may be null, and create always passes null for it, while the three time strings must be
 * non-null.
 */
data class ApiTimelineEvent(
        @SerializedName("eventType") val eventType: EventType,
        @SerializedName("localDate") val date: String?,
        @SerializedName("localTime") val localTime: String,
        @SerializedName("eventDateTime") val eventDateTime: String,
        @SerializedName("recordedAt") val recordedTime: String,
        @SerializedName("businessUnitId") val businessUnitGuid: String?,
        @SerializedName("jobId") val jobGuid: String?,
        @SerializedName("foremanId") val foremanGuid: String?,
        @SerializedName("costCodeId") val costCodeGuid: String?,
        @SerializedName("equipmentId") val equipmentGuid: String?,
        @SerializedName("latitude") val latitude: Double?,
        @SerializedName("longitude") val longitude: Double?,
        @SerializedName("accuracyRadiusMeters") val accuracy: Double?,
        @SerializedName("photoId") val photoId: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eventType.name)
        dest.writeString(date)
        dest.writeString(localTime)
        dest.writeString(eventDateTime)
        dest.writeString(recordedTime)
        dest.writeString(businessUnitGuid)
        dest.writeString(jobGuid)
        dest.writeString(foremanGuid)
        dest.writeString(costCodeGuid)
        dest.writeString(equipmentGuid)
        // writeDouble cannot carry null, so each optional double is written as 1 followed by the
        // value, or as 0 alone; for example, a null latitude and a longitude of 12.5 write 0, 1,
        // 12.5.
        latitude?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)
        longitude?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)
        accuracy?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)
        dest.writeString(photoId)
    }


    companion object CREATOR : Parcelable.Creator<ApiTimelineEvent> {
        fun create(event: TimelineEvent): ApiTimelineEvent {
            // localEventTime takes the device's default zone, so localTime is the wall-clock time
            // of day there, such as 14:05:09.250. The two UTC values print as full ISO date-times
            // ending in Z.
            val localEventTime = DateTime(event.eventTime)
            val utcEventTime = DateTime(event.eventTime, DateTimeZone.UTC)
            val utcRecordedTime = DateTime(event.recordedTime, DateTimeZone.UTC)

            return ApiTimelineEvent(
                    event.eventType,
                    null,
                    localEventTime.toString("HH:mm:ss.SSS"),
                    utcEventTime.toString(ISODateTimeFormat.dateTime()),
                    utcRecordedTime.toString(ISODateTimeFormat.dateTime()),
                    event.businessUnitGuid,
                    event.jobGuid,
                    event.foremanGuid,
                    event.costCodeGuid,
                    event.equipmentGuid,
                    event.latitude,
                    event.longitude,
                    event.accuracy,
                    event.photoServerId)
        }

        override fun createFromParcel(parcel: Parcel): ApiTimelineEvent {
            // The reads follow the exact order of writeToParcel. A null string makes !! throw, and
            // an unknown name makes valueOf throw IllegalArgumentException.
            val eventType = EventType.valueOf(parcel.readString()!!)
            val date = parcel.readString()
            val localTime = parcel.readString()!!
            val utcTime = parcel.readString()!!
            val recordedAt = parcel.readString()!!
            val buGuid = parcel.readString()
            val jobGuid = parcel.readString()
            val foremanGuid = parcel.readString()
            val costCode = parcel.readString()
            val equipment = parcel.readString()
            // Reads the flag first and reads a double only when the flag is nonzero, which mirrors
            // the writer.
            val latitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            val longitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            val accuracy = if (parcel.readInt() == 0) null else parcel.readDouble()
            val photoId = parcel.readString()

            return ApiTimelineEvent(eventType, date, localTime, utcTime, recordedAt, buGuid, jobGuid, foremanGuid,
                    costCode, equipment, latitude, longitude, accuracy, photoId)
        }

        override fun newArray(size: Int): Array<ApiTimelineEvent?> {
            return arrayOfNulls(size)
        }
    }
}
