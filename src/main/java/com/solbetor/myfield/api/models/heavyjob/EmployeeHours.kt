/*
 * Holds a page of employee hour records, each parsed from JSON through Gson's SerializedName keys
 * and flattened into an Android Parcel to pass between components. Data moves top-down:
 * EmployeeHours writes a count and then each Result, and then Metadata. Each Result writes its
 * nested references, its date and times as Serializable values, and then two counted lists of
 * HoursDetail and CostAdjustmentQuantity. A Parcel stores no field names, so every
 * createFromParcel must read values in exactly the order its writeToParcel wrote them. The read
 * position in the Parcel is the only state these nested types share, so changing one side alone
 * misaligns every later read.
 */
package com.solbetor.myfield.api.models.heavyjob

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.LocalTime

/**
 * Top-level response holding the hour rows and the metadata object that came with them.
 */
data class EmployeeHours(
    @SerializedName("results")
    val results: List<Result>,
    @SerializedName("metadata")
    val metadata: Metadata
) : Parcelable {
    /**
     * One hour row, tying an employee to a foreman, job, pay class and date. The row also carries
     * optional clock and meal times, break text, shift and revision numbers, and per-cost-code
     * hour details.
     */
    data class Result(
        @SerializedName("employee")
        val employee: Employee,
        @SerializedName("foreman")
        val foreman: Employee,
        @SerializedName("job")
        val job: Job,
        @SerializedName("payClass")
        val payClass: PayClass,
        @SerializedName("date")
        val date: LocalDate,
        @SerializedName("notes")
        val notes: String,
        @SerializedName("startTime")
        val startTime: LocalTime?,
        @SerializedName("endTime")
        val endTime: LocalTime?,
        @SerializedName("meal1Start")
        val meal1Start: LocalTime?,
        @SerializedName("meal1End")
        val meal1End: LocalTime?,
        @SerializedName("meal2Start")
        val meal2Start: LocalTime?,
        @SerializedName("meal2End")
        val meal2End: LocalTime?,
        @SerializedName("break1")
        val break1: String?,
        @SerializedName("break2")
        val break2: String?,
        @SerializedName("timeCardShift")
        val timeCardShift: Int,
        @SerializedName("timeCardRevision")
        val timeCardRevision: Int,
        @SerializedName("hoursDetails")
        val hoursDetails: List<HoursDetail>,
        @SerializedName("costAdjustmentQuantities")
        val costAdjustmentQuantities: List<CostAdjustmentQuantity>,
        @SerializedName("rowOrder")
        val rowOrder: Int
    ) : Parcelable {
        /**
         * The result is a data class, so equality and hashCode compare job, foreman, pay class and
         * date together. Two rows for different employees with the same four values therefore
         * produce equal keys, which lets rows be grouped or deduplicated by these values.
         */
        fun getTimeCardPayClassUniqueness(): UniqueConstraint {
            return UniqueConstraint(
                job.guid,
                foreman.guid,
                payClass.guid,
                date
            )
        }
        /**
         * Uses the same values as getTimeCardPayClassUniqueness but without the pay class, so rows
         * that differ only in pay class give the same string. For job "j1", foreman "f7" and a
         * date, the result is "j1,f7," followed by the date in LocalDate's ISO year-month-day
         * form.
         */
        fun getTimeCardUniqueness(): String {
            return listOf(
                job.guid,
                foreman.guid,
                date
            ).joinToString(",")
        }
        /**
         * Pairs a cost adjustment with a numeric quantity for the row.
         */
        data class CostAdjustmentQuantity(
            @SerializedName("costAdjustment")
            val costAdjustment: CostAdjustment,
            @SerializedName("quantity")
            val quantity: Double
        ) : Parcelable {
            /**
             * Returns 0 because no file descriptors are written; every Parcelable type here does
             * the same.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes the adjustment's three strings, then the quantity, which is the sequence
             * createFromParcel reads back.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                costAdjustment.writeToParcel(parcel, flags)
                parcel.writeDouble(quantity)
            }

            companion object CREATOR : Parcelable.Creator<CostAdjustmentQuantity> {
                override fun createFromParcel(parcel: Parcel): CostAdjustmentQuantity {
                    return CostAdjustmentQuantity(
                        CostAdjustment.createFromParcel(parcel),
                        parcel.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<CostAdjustmentQuantity?> {
                    return arrayOfNulls(size)
                }
            }
        }
        /**
         * Hours booked to one cost code, split into regular, overtime and other hours, each of
         * which may be absent. It also holds an optional tag, two flags and the costs for each
         * cost adjustment.
         */
        data class HoursDetail(
            @SerializedName("costCode")
            val costCode: CostCode,
            @SerializedName("regularHours")
            val regularHours: Double?,
            @SerializedName("overtimeHours")
            val overtimeHours: Double?,
            @SerializedName("otherHours")
            val otherHours: Double?,
            @SerializedName("hourTag")
            val hourTag: HourTag?,
            @SerializedName("isInTimeCardHours")
            val isInTimeCardHours: Boolean,
            @SerializedName("isCosted")
            val isCosted: Boolean,
            @SerializedName("costAdjustmentCosts")
            val costAdjustmentCosts: List<CostAdjustmentCost>
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The cost code's three strings go first, so createFromParcel must read CostCode
                // before any presence flag.
                costCode.writeToParcel(parcel, flags)
                // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
                if (regularHours == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeDouble(regularHours)
                }
                if (overtimeHours == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeDouble(overtimeHours)
                }
                if (otherHours == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeDouble(otherHours)
                }
                // The tag uses the same presence flag, but when present it is followed by the
                // tag's three strings instead of a double.
                if (hourTag == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    hourTag.writeToParcel(parcel, flags)
                }
                // Booleans are stored as ints and read back as true for any nonzero value.
                parcel.writeInt(if (isInTimeCardHours) 1 else 0)
                parcel.writeInt(if (isCosted) 1 else 0)
                // The element count goes before the elements so the reader knows how many to read;
                // an empty list writes only 0.
                parcel.writeInt(costAdjustmentCosts.size)
                costAdjustmentCosts.forEach { costAdjustmentCost ->
                    costAdjustmentCost.writeToParcel(parcel, flags)
                }
            }

            companion object CREATOR : Parcelable.Creator<HoursDetail> {
                /**
                 * Kotlin evaluates constructor arguments left to right, so each read follows the
                 * write order. If regularHours is 8.0 and the other two hours are null, the reader
                 * sees flag 1 and 8.0, then flag 0, then flag 0, and no double is consumed for
                 * either null.
                 */
                override fun createFromParcel(parcel: Parcel): HoursDetail {
                    return HoursDetail(
                        CostCode.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() != 0) HourTag.createFromParcel(parcel) else null,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        mutableListOf<CostAdjustmentCost>().apply {
                            // Reads the count written by writeToParcel and then decodes that many
                            // costs; a count of 0 leaves the list empty.
                            repeat(parcel.readInt()) {
                                add(CostAdjustmentCost.createFromParcel(parcel))
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<HoursDetail?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * The JSON keys carry an hourTag prefix, but the Kotlin properties drop it.
             */
            data class HourTag(
                @SerializedName("hourTagId")
                val guid: String,
                @SerializedName("hourTagCode")
                val code: String,
                @SerializedName("hourTagDescription")
                val description: String
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(guid)
                    parcel.writeString(code)
                    parcel.writeString(description)
                }

                companion object CREATOR : Parcelable.Creator<HourTag> {
                    /**
                     * Each !! throws NullPointerException if a null string is read back, because
                     * all three properties are non-null.
                     */
                    override fun createFromParcel(parcel: Parcel): HourTag {
                        return HourTag(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<HourTag?> {
                        return arrayOfNulls(size)
                    }
                }
            }
            /**
             * Identifies the cost code that a detail's hours are booked against.
             */
            data class CostCode(
                @SerializedName("costCodeId")
                val guid: String,
                @SerializedName("costCodeCode")
                val code: String,
                @SerializedName("costCodeDescription")
                val description: String
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(guid)
                    parcel.writeString(code)
                    parcel.writeString(description)
                }

                companion object CREATOR : Parcelable.Creator<CostCode> {
                    override fun createFromParcel(parcel: Parcel): CostCode {
                        return CostCode(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<CostCode?> {
                        return arrayOfNulls(size)
                    }
                }
            }
            /**
             * A cost amount for one cost adjustment within an hours detail.
             */
            data class CostAdjustmentCost(
                @SerializedName("costAdjustment")
                val costAdjustment: CostAdjustment,
                @SerializedName("cost")
                val cost: Double
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * The adjustment's three strings come before the double, matching the reads in
                 * createFromParcel.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    costAdjustment.writeToParcel(parcel, flags)
                    parcel.writeDouble(cost)
                }

                companion object CREATOR : Parcelable.Creator<CostAdjustmentCost> {
                    override fun createFromParcel(parcel: Parcel): CostAdjustmentCost {
                        return CostAdjustmentCost(
                            CostAdjustment.createFromParcel(parcel),
                            parcel.readDouble()
                        )
                    }

                    override fun newArray(size: Int): Array<CostAdjustmentCost?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
        /**
         * Shared by CostAdjustmentQuantity and CostAdjustmentCost, so changing its parcel layout
         * changes both of their layouts.
         */
        data class CostAdjustment(
            @SerializedName("costAdjustmentId")
            val guid: String,
            @SerializedName("costAdjustmentCode")
            val code: String,
            @SerializedName("costAdjustmentDescription")
            val description: String
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(guid)
                parcel.writeString(code)
                parcel.writeString(description)
            }

            companion object CREATOR : Parcelable.Creator<CostAdjustment> {
                override fun createFromParcel(parcel: Parcel): CostAdjustment {
                    return CostAdjustment(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<CostAdjustment?> {
                    return arrayOfNulls(size)
                }
            }
        }
        /**
         * Pay class reference. Its guid is one of the four parts of the uniqueness key.
         */
        data class PayClass(
            @SerializedName("payClassId")
            val guid: String,
            @SerializedName("payClassCode")
            val code: String,
            @SerializedName("payClassDescription")
            val description: String
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(guid)
                parcel.writeString(code)
                parcel.writeString(description)
            }

            companion object CREATOR : Parcelable.Creator<PayClass> {
                override fun createFromParcel(parcel: Parcel): PayClass {
                    return PayClass(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<PayClass?> {
                    return arrayOfNulls(size)
                }
            }
        }
        /**
         * Job reference. Its guid appears in both uniqueness keys.
         */
        data class Job(
            @SerializedName("jobId")
            val guid: String,
            @SerializedName("jobCode")
            val code: String,
            @SerializedName("jobDescription")
            val description: String
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(guid)
                parcel.writeString(code)
                parcel.writeString(description)
            }

            companion object CREATOR : Parcelable.Creator<Job> {
                override fun createFromParcel(parcel: Parcel): Job {
                    return Job(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Job?> {
                    return arrayOfNulls(size)
                }
            }
        }
        /**
         * Used for both the employee and the foreman of a row. It is written as four strings, one
         * more than the other reference types.
         */
        data class Employee(
            @SerializedName("employeeId")
            val guid: String,
            @SerializedName("employeeCode")
            val code: String,
            @SerializedName("employeeFirstName")
            val firstName: String,
            @SerializedName("employeeLastName")
            val lastName: String
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(guid)
                parcel.writeString(code)
                parcel.writeString(firstName)
                parcel.writeString(lastName)
            }

            companion object CREATOR : Parcelable.Creator<Employee> {
                override fun createFromParcel(parcel: Parcel): Employee {
                    return Employee(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Employee?> {
                    return arrayOfNulls(size)
                }
            }
        }
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The employee is written before the foreman. Both have the same layout, so
         * createFromParcel relies only on position to tell them apart.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            employee.writeToParcel(parcel, flags)
            foreman.writeToParcel(parcel, flags)
            job.writeToParcel(parcel, flags)
            payClass.writeToParcel(parcel, flags)
            // LocalDate and LocalTime are Serializable, so they go through Java serialization. A
            // null time is written as null and read back as null.
            parcel.writeSerializable(date)
            parcel.writeString(notes)
            parcel.writeSerializable(startTime)
            parcel.writeSerializable(endTime)
            parcel.writeSerializable(meal1Start)
            parcel.writeSerializable(meal1End)
            parcel.writeSerializable(meal2Start)
            parcel.writeSerializable(meal2End)
            // writeString accepts null, so the optional break strings need no presence flag.
            parcel.writeString(break1)
            parcel.writeString(break2)
            parcel.writeInt(timeCardShift)
            parcel.writeInt(timeCardRevision)
            // Each list is written as a count followed by its elements, hours details first and
            // then cost adjustment quantities.
            parcel.writeInt(hoursDetails.size)
            hoursDetails.forEach { hoursDetail ->
                hoursDetail.writeToParcel(parcel, flags)
            }
            parcel.writeInt(costAdjustmentQuantities.size)
            costAdjustmentQuantities.forEach { costAdjustmentQuantity ->
                costAdjustmentQuantity.writeToParcel(parcel, flags)
            }
            parcel.writeInt(rowOrder)
        }

        /**
         * The fields are private, so this class only serves as an equality and hash key built by
         * getTimeCardPayClassUniqueness.
         */
        data class UniqueConstraint(
            private val jobGuid: String,
            private val foremanGuid: String,
            private val payClassGuid: String,
            private val date: LocalDate
        )

        companion object CREATOR : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result {
                // The arguments mirror writeToParcel position by position. The casts assume the
                // Serializable values written earlier were a LocalDate and LocalTime values or
                // nulls.
                return Result(
                    Employee.createFromParcel(parcel),
                    Employee.createFromParcel(parcel),
                    Job.createFromParcel(parcel),
                    PayClass.createFromParcel(parcel),
                    parcel.readSerializable() as LocalDate,
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalTime?,
                    parcel.readSerializable() as LocalTime?,
                    parcel.readSerializable() as LocalTime?,
                    parcel.readSerializable() as LocalTime?,
                    parcel.readSerializable() as LocalTime?,
                    parcel.readSerializable() as LocalTime?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    mutableListOf<HoursDetail>().apply {
                        repeat(parcel.readInt()) {
                            add(HoursDetail.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<CostAdjustmentQuantity>().apply {
                        repeat(parcel.readInt()) {
                            add(CostAdjustmentQuantity.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Carries only an optional nextCursor string from the response.
     */
    data class Metadata(
        @SerializedName("nextCursor")
        val nextCursor: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * writeString and readString both handle null, so a missing cursor comes back as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(nextCursor)
        }

        companion object CREATOR : Parcelable.Creator<Metadata> {
            override fun createFromParcel(parcel: Parcel): Metadata {
                return Metadata(parcel.readString())
            }

            override fun newArray(size: Int): Array<Metadata?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The result count goes first so the reader can loop, and metadata is written last, after
     * every result.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(results.size)
        results.forEach { result ->
            result.writeToParcel(parcel, flags)
        }
        metadata.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<EmployeeHours> {
        /**
         * Rebuilds the results from the leading count and then reads Metadata, matching the write
         * order.
         */
        override fun createFromParcel(parcel: Parcel): EmployeeHours {
            return EmployeeHours(
                mutableListOf<Result>().apply {
                    repeat(parcel.readInt()) {
                        add(Result.createFromParcel(parcel))
                    }
                },
                Metadata.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EmployeeHours?> {
            return arrayOfNulls(size)
        }
    }
}
