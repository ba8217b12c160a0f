/*
 * Models a signature record that Gson maps to and from JSON through the SerializedName keys, and
 * that Android passes between components as a Parcelable. Signature holds six strings, a list of
 * question answers and a list of job-hour entries, and each JobHour holds a set of JobGuid values.
 * Each writeToParcel writes its fields in a fixed order, with every collection preceded by its
 * size. Each private Parcel constructor reads the fields back in exactly that order, so a writer
 * and its reader must always be changed together. Outer readers rebuild nested elements by calling
 * the nested type's CREATOR once per counted element.
 */
package com.solbetor.myfield.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Signature(
        @SerializedName("BusinessUnitCode")
        val businessUnitCode: String,

        @SerializedName("EmployeeID")
        val employeeGuid: String,

        @SerializedName("ForemanID")
        val foremanGuid: String,

        @SerializedName("StartDate")
        val startDate: String,

        @SerializedName("EndDate")
        val endDate: String,

        @SerializedName("SignatureURL")
        val signatureUrl: String,

        @SerializedName("Questions")
        val signatureQuestionAnswerList: List<SignatureQuestionAnswer>,

        @SerializedName("TranDates")
        val jobHourList: List<JobHour>

) : Parcelable {

    /**
     * Reads the six strings in the order writeToParcel wrote them, then each list as a count
     * followed by that many elements. The !! throws NullPointerException if a null string was
     * written.
     */
    private constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            ArrayList<SignatureQuestionAnswer>().apply {
                val size = source.readInt()
                for (i in 0 until size) {
                    add(SignatureQuestionAnswer.CREATOR.createFromParcel(source))
                }
            },
            ArrayList<JobHour>().apply {
                val size = source.readInt()
                for (i in 0 until size) {
                    add(JobHour.CREATOR.createFromParcel(source))
                }
            }
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(businessUnitCode)
            writeString(employeeGuid)
            writeString(foremanGuid)
            writeString(startDate)
            writeString(endDate)
            writeString(signatureUrl)
            // The size goes before the elements so that the reader knows how many records to
            // consume before the job-hour count begins.
            writeInt(signatureQuestionAnswerList.size)
            for (signatureQuestionAnswer in signatureQuestionAnswerList) {
                signatureQuestionAnswer.writeToParcel(dest, flags)
            }
            writeInt(jobHourList.size)
            for (jobHour in jobHourList) {
                jobHour.writeToParcel(dest, flags)
            }
        }
    }

    data class SignatureQuestionAnswer(
            @SerializedName("ID")
            val guid: String,

            @SerializedName("QuestionID")
            val signatureQuestionGuid: String,

            @SerializedName("Response")
            val answer: String

    ) : Parcelable {
        private constructor(source: Parcel) : this(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            dest.writeString(guid)
            dest.writeString(signatureQuestionGuid)
            dest.writeString(answer)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SignatureQuestionAnswer> = object : Parcelable.Creator<SignatureQuestionAnswer> {
                override fun createFromParcel(source: Parcel): SignatureQuestionAnswer = SignatureQuestionAnswer(source)
                override fun newArray(size: Int): Array<SignatureQuestionAnswer?> = arrayOfNulls(size)
            }
        }
    }

    data class JobHour(
            @SerializedName("Jobs")
            val jobGuidSet: Set<JobGuid>,

            @SerializedName("Date")
            val date: String,

            @SerializedName("Hours")
            val hours: String,

            @SerializedName("TaggedHours")
            val taggedHours: String

    ) : Parcelable {
        private constructor(source: Parcel) : this(
                LinkedHashSet<JobGuid>().apply {
                    val size = source.readInt()
                    for (i in 0 until size) {
                        add(JobGuid.CREATOR.createFromParcel(source))
                    }
                },
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
        )

        override fun describeContents() = 0

        /**
         * The set's size and elements go first, followed by date, hours and taggedHours.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(jobGuidSet.size)
            for (jobGuid in jobGuidSet) {
                jobGuid.writeToParcel(dest, flags)
            }
            writeString(date)
            writeString(hours)
            writeString(taggedHours)
        }

        /**
         * Because this is a data class, equality depends only on jobGuid, so the enclosing set
         * treats two wrappers with the same id as a single element.
         */
        data class JobGuid(
                @SerializedName("ID")
                val jobGuid: String
        ) : Parcelable {
            private constructor(source: Parcel) : this(
                    source.readString()!!
            )

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(jobGuid)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<JobGuid> = object : Parcelable.Creator<JobGuid> {
                    override fun createFromParcel(source: Parcel): JobGuid = JobGuid(source)
                    override fun newArray(size: Int): Array<JobGuid?> = arrayOfNulls(size)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<JobHour> = object : Parcelable.Creator<JobHour> {
                override fun createFromParcel(source: Parcel): JobHour = JobHour(source)
                override fun newArray(size: Int): Array<JobHour?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * newArray returns an array of nulls of the requested size, which the platform fills
         * itself.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Signature> = object : Parcelable.Creator<Signature> {
            override fun createFromParcel(source: Parcel): Signature = Signature(source)
            override fun newArray(size: Int): Array<Signature?> = arrayOfNulls(size)
        }
    }
}
