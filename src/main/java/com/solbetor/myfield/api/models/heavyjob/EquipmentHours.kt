/*
 * Holds a paged list of equipment-hours entries that Gson builds from JSON (using the
 * SerializedName keys) and that Android can pass between components as a Parcelable. Each type
 * writes its fields to the Parcel in a fixed order in writeToParcel and reads them back in that
 * same order in its Parcel constructor. Parent types call their children's writeToParcel and
 * Parcel constructors, so the Parcel is one flat stream with no field names or tags. Lists go in
 * as a count followed by each element, and nullable doubles go in behind a presence flag. Any
 * change to field order on one side must be made on the other, or every later read gets the wrong
 * data.
 */
package com.solbetor.myfield.api.models.heavyjob

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.LocalTime

/**
 * Parcel layout is an int count of results, then each Result in list order, then the Metadata.
 */
data class EquipmentHours(
    @SerializedName("results")
    val results: List<Result>,
    @SerializedName("metadata")
    val metadata: Metadata
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel wrote. The list is filled by one Result constructor
     * call per counted element, and each call consumes its whole nested structure before the next
     * begins.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<Result>().apply {
            // With a count of zero (or a negative count), repeat runs no times and the list comes
            // back empty.
            repeat(parcel.readInt()) {
                add(Result(parcel))
            }
        },
        Metadata(parcel)
    )
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(results.size)
        for (result in results) {
            // Inside dest.run, dest and this are the same Parcel, so it does not matter which one
            // is passed here.
            result.writeToParcel(dest, flags)
        }
        // Metadata comes after every result, matching the constructor, which reads it only once
        // the list is complete.
        metadata.writeToParcel(this, flags)
    }
    /**
     * Android finds a Parcelable's creator through a static field named CREATOR. A Kotlin
     * companion object named CREATOR is compiled into a static field with that name, so the
     * framework can find this one.
     */
    companion object CREATOR : Parcelable.Creator<EquipmentHours> {
        override fun createFromParcel(parcel: Parcel) = EquipmentHours(parcel)
        /**
         * The framework creates the array slots as nulls and fills them in itself.
         */
        override fun newArray(size: Int): Array<EquipmentHours?> = arrayOfNulls(size)
    }
    /**
     * One entry in the results list. Its Parcel form is the nested Equipment, Foreman and Job,
     * then the scalar fields, then a counted HoursDetail list, then LinkedEmployee, row order and
     * gpsGuid.
     */
    data class Result(
        @SerializedName("equipment")
        val equipment: Equipment,
        @SerializedName("foreman")
        val foreman: Foreman,
        @SerializedName("job")
        val job: Job,
        @SerializedName("date")
        val date: LocalDate,
        @SerializedName("notes")
        val notes: String?,
        @SerializedName("startTime")
        val startTime: LocalTime?,
        @SerializedName("endTime")
        val endTime: LocalTime?,
        @SerializedName("meterStart")
        val meterStart: Double,
        @SerializedName("meterStop")
        val meterEnd: Double,
        @SerializedName("engineOffDuration")
        val engineOffDuration: String?,
        @SerializedName("timeCardShift")
        val timeCardShift: Int,
        @SerializedName("timeCardRevision")
        val timeCardRevision: Int,
        @SerializedName("hoursDetails")
        val hoursDetails: List<HoursDetail>,
        @SerializedName("linkedEmployee")
        val linkedEmployee: LinkedEmployee,
        @SerializedName("linkedEmployeeRowOrder")
        val linkedEmployeeRowOrder: Int,
        @SerializedName("gpsId")
        val gpsGuid: String
    ) : Parcelable {
        /**
         * The date is cast to non-null LocalDate, so a null date in the Parcel fails here. The
         * start and end times are cast to nullable types, so a null written for them comes back as
         * null. gpsGuid uses !!, which throws if the Parcel holds a null string at that position.
         */
        constructor(parcel: Parcel) : this(
            Equipment(parcel),
            Foreman(parcel),
            Job(parcel),
            parcel.readSerializable() as LocalDate,
            parcel.readString(),
            parcel.readSerializable() as LocalTime?,
            parcel.readSerializable() as LocalTime?,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            mutableListOf<HoursDetail>().apply {
                // The detail count is read just after timeCardRevision, matching where
                // writeToParcel puts it.
                repeat(parcel.readInt()) {
                    add(HoursDetail(parcel))
                }
            },
            LinkedEmployee(parcel),
            parcel.readInt(),
            parcel.readString()!!
        )

        // Job, foreman and date joined by commas; identifies the time card this entry belongs to
        val timeCardUniqueness: String
            get() = listOf(job.guid, foreman.guid, date).joinToString(",")

        override fun describeContents() = 0
        @SuppressWarnings("ComplexMethod")
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            // The nested objects go first and in constructor order, because each child's Parcel
            // constructor reads only its own fields and then leaves the stream at the next parent
            // field.
            equipment.writeToParcel(this, flags)
            foreman.writeToParcel(this, flags)
            job.writeToParcel(this, flags)
            // LocalDate and LocalTime implement Serializable, which lets them go through
            // writeSerializable. This stores them as serialized objects rather than as primitive
            // fields.
            writeSerializable(date)
            writeString(notes)
            // writeSerializable accepts null, so a missing start or end time survives the round
            // trip as null.
            writeSerializable(startTime)
            writeSerializable(endTime)
            writeDouble(meterStart)
            writeDouble(meterEnd)
            writeString(engineOffDuration)
            writeInt(timeCardShift)
            writeInt(timeCardRevision)
            // The count must come before the elements so the constructor knows how many
            // HoursDetail reads to make.
            writeInt(hoursDetails.size)
            for (detail in hoursDetails) {
                detail.writeToParcel(this, flags)
            }
            // LinkedEmployee is written as a full object, and its Parcel constructor reads four
            // strings back with no null check.
            linkedEmployee.writeToParcel(this, flags)
            writeInt(linkedEmployeeRowOrder)
            writeString(gpsGuid)
        }
        companion object CREATOR : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel) = Result(parcel)
            override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
        }
        /**
         * Three strings and a rental flag. The JSON keys differ from the property names, and the
         * SerializedName values carry that mapping.
         */
        data class Equipment(
            @SerializedName("equipmentId")
            val equipmentGuid: String,
            @SerializedName("equipmentCode")
            val equipmentCode: String,
            @SerializedName("equipmentDescription")
            val equipmentDescription: String,
            @SerializedName("isRental")
            val isRental: Boolean
        ) : Parcelable {
            /**
             * The boolean is stored as an int, and any nonzero value reads back as true.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
                writeString(equipmentGuid)
                writeString(equipmentCode)
                writeString(equipmentDescription)
                // The flag is written as 1 or 0 to match the int-based read in the constructor.
                writeInt(if (isRental) 1 else 0)
            }
            companion object CREATOR : Parcelable.Creator<Equipment> {
                override fun createFromParcel(parcel: Parcel) = Equipment(parcel)
                override fun newArray(size: Int): Array<Equipment?> = arrayOfNulls(size)
            }
        }
        /**
         * Four strings in guid, code, first name, last name order. timeCardUniqueness above uses
         * guid.
         */
        data class Foreman(
            @SerializedName("employeeId")
            val guid: String,
            @SerializedName("employeeCode")
            val code: String,
            @SerializedName("employeeFirstName")
            val firstName: String,
            @SerializedName("employeeLastName")
            val lastName: String
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
                writeString(guid)
                writeString(code)
                writeString(firstName)
                writeString(lastName)
            }
            companion object CREATOR : Parcelable.Creator<Foreman> {
                override fun createFromParcel(parcel: Parcel) = Foreman(parcel)
                override fun newArray(size: Int): Array<Foreman?> = arrayOfNulls(size)
            }
        }
        /**
         * One costed line inside a Result. The three hour values may be absent, and each carries
         * its own presence flag in the Parcel.
         */
        data class HoursDetail(
            @SerializedName("costCode")
            val costCode: CostCode,
            @SerializedName("totalHours")
            val totalHours: Double?,
            @SerializedName("ownershipHours")
            val ownershipHours: Double?,
            @SerializedName("operatingHours")
            val operatingHours: Double?,
            @SerializedName("hourTag")
            val hourTag: HourTag,
            @SerializedName("isInTimeCardHours")
            val isInTimeCardHours: Boolean,
            @SerializedName("isCosted")
            val isCosted: Boolean
        ) : Parcelable {
            /**
             * For each nullable double, a flag int is read first: 0 means null and no double
             * follows. For example, totalHours null with ownershipHours 2.5 is written as 0, then
             * 1 and 2.5, and the reader consumes exactly those three values.
             */
            constructor(parcel: Parcel) : this(
                CostCode(parcel),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                HourTag(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
                costCode.writeToParcel(this, flags)
                // Inside ?.run, this is the Double, so writeInt and writeDouble resolve to the
                // outer Parcel receiver and writeDouble(this) writes the value. The block returns
                // Unit, which is non-null, so the ?: branch runs only when the value itself is
                // null.
                totalHours?.run {
                    writeInt(1)
                    writeDouble(this)
                } ?: run {
                    writeInt(0)
                }
                ownershipHours?.run {
                    writeInt(1)
                    writeDouble(this)
                } ?: run {
                    writeInt(0)
                }
                operatingHours?.run {
                    writeInt(1)
                    writeDouble(this)
                } ?: run {
                    writeInt(0)
                }
                // The hour tag follows the three flagged doubles, the same position the
                // constructor reads it from.
                hourTag.writeToParcel(this, flags)
                // Booleans are encoded as 1 or 0 ints, and the constructor treats any nonzero
                // value as true.
                writeInt(if (isInTimeCardHours) 1 else 0)
                writeInt(if (isCosted) 1 else 0)
            }
            companion object CREATOR : Parcelable.Creator<HoursDetail> {
                override fun createFromParcel(parcel: Parcel) = HoursDetail(parcel)
                override fun newArray(size: Int): Array<HoursDetail?> = arrayOfNulls(size)
            }
            /**
             * Three strings in guid, code, description order, read back with !!, so none may be
             * null in the Parcel.
             */
            data class CostCode(
                @SerializedName("costCodeId")
                val guid: String,
                @SerializedName("costCodeCode")
                val code: String,
                @SerializedName("costCodeDescription")
                val description: String
            ) : Parcelable {
                constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun describeContents() = 0
                override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
                    writeString(guid)
                    writeString(code)
                    writeString(description)
                }
                companion object CREATOR : Parcelable.Creator<CostCode> {
                    override fun createFromParcel(parcel: Parcel) = CostCode(parcel)
                    override fun newArray(size: Int): Array<CostCode?> = arrayOfNulls(size)
                }
            }
            /**
             * Same three-string layout as CostCode. The two are separate types so their JSON keys
             * can differ.
             */
            data class HourTag(
                @SerializedName("hourTagId")
                val guid: String,
                @SerializedName("hourTagCode")
                val code: String,
                @SerializedName("hourTagDescription")
                val description: String
            ) : Parcelable {
                constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun describeContents() = 0
                override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
                    writeString(guid)
                    writeString(code)
                    writeString(description)
                }
                companion object CREATOR : Parcelable.Creator<HourTag> {
                    override fun createFromParcel(parcel: Parcel) = HourTag(parcel)
                    override fun newArray(size: Int): Array<HourTag?> = arrayOfNulls(size)
                }
            }
        }
        /**
         * Three strings in guid, code, description order. timeCardUniqueness uses guid as the
         * first part of its key.
         */
        data class Job(
            @SerializedName("jobId")
            val guid: String,
            @SerializedName("jobCode")
            val code: String,
            @SerializedName("jobDescription")
            val description: String
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
                writeString(guid)
                writeString(code)
                writeString(description)
            }
            companion object CREATOR : Parcelable.Creator<Job> {
                override fun createFromParcel(parcel: Parcel) = Job(parcel)
                override fun newArray(size: Int): Array<Job?> = arrayOfNulls(size)
            }
        }
        /**
         * Here the JSON keys match the property names, unlike the other nested types. The Parcel
         * order is id, code, first name, last name.
         */
        data class LinkedEmployee(
            @SerializedName("id")
            val id: String,
            @SerializedName("code")
            val code: String,
            @SerializedName("firstName")
            val firstName: String,
            @SerializedName("lastName")
            val lastName: String
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
                writeString(id)
                writeString(code)
                writeString(firstName)
                writeString(lastName)
            }
            companion object CREATOR : Parcelable.Creator<LinkedEmployee> {
                override fun createFromParcel(parcel: Parcel) = LinkedEmployee(parcel)
                override fun newArray(size: Int): Array<LinkedEmployee?> = arrayOfNulls(size)
            }
        }
    }
    /**
     * There is no SerializedName here, so Gson matches the JSON key by the property name
     * nextCursor.
     */
    data class Metadata(
        val nextCursor: String
    ) : Parcelable {
        /**
         * The Parcel holds only this one string, and !! makes a null cursor throw on read.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!
        )

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            // Writes the only field, which is the last value in the whole EquipmentHours Parcel.
            writeString(nextCursor)
        }
        companion object CREATOR : Parcelable.Creator<Metadata> {
            override fun createFromParcel(parcel: Parcel) = Metadata(parcel)
            override fun newArray(size: Int): Array<Metadata?> = arrayOfNulls(size)
        }
    }
}
