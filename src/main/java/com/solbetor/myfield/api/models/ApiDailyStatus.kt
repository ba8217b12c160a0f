package com.solbetor.myfield.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Holds one day's status as mapped by Gson through the SerializedName keys, and can be passed
 * between Android components as a Parcelable; the Parcel layout is positional, so writeToParcel
 * and Creator.createFromParcel must keep the same field order.
 */
data class ApiDailyStatus(
        @SerializedName("localDate") val date: String,
        @SerializedName("businessUnitId") val businessUnitGuid: String,
        @SerializedName("workStartTime") val workStartTime: String?,
        @SerializedName("notes") val notes: String?,
        @SerializedName("signatureUri") val signatureBlobUrl: String?,
        @SerializedName("answers") val answers: List<ApiQuestion>,
        @SerializedName("totalPaidBreaks") val paidBreaks: Int?,
        @SerializedName("lunchStartTime") val lunchStartTime: String?,
        @SerializedName("lunchDuration") val lunchDuration: String?,
        @SerializedName("workedHours") val workedDuration: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeString(businessUnitGuid)
        dest.writeString(workStartTime)
        dest.writeString(notes)
        dest.writeString(signatureBlobUrl)
        // The answer count goes first so the reader knows how many ApiQuestion records follow; an
        // empty list writes only the 0 count.
        dest.writeInt(answers.size)
        // Each answer writes itself inline, so its records sit between the count and the
        // paidBreaks marker.
        answers.forEach { it.writeToParcel(dest, flags) }
        // A null value is written as a single 0; otherwise a 1 marker followed by the value
        if (paidBreaks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(paidBreaks)
        }
        dest.writeString(lunchStartTime)
        dest.writeString(lunchDuration)
        dest.writeString(workedDuration)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ApiDailyStatus> {
        /**
         * Reads the fields in the order writeToParcel wrote them; date and businessUnitGuid are
         * asserted non-null, so a null there throws NullPointerException. For paidBreaks, a 0
         * marker gives null and a 1 marker makes the next int the value, so the ints 1, 3 give 3.
         */
        override fun createFromParcel(source: Parcel): ApiDailyStatus = ApiDailyStatus(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                List(source.readInt()) { ApiQuestion.CREATOR.createFromParcel(source) },
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString())

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<ApiDailyStatus?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable handling looks up
         * by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ApiDailyStatus> = Creator()
    }

    /**
     * One answer keyed by the question id, where both the yes/no and free-form answers may be
     * null.
     */
    data class ApiQuestion(
            @SerializedName("questionId") val questionGuid: String,
            @SerializedName("yesNoAnswer") val yesNoAnswer: Boolean?,
            @SerializedName("freeFormAnswer") val freeFormAnswer: String?
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(questionGuid)
            // A null value is written as a single 0; otherwise a 1 marker followed by the value
            if (yesNoAnswer == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The Boolean is stored as an int, 1 for true and 0 for false.
                dest.writeInt(if (yesNoAnswer) 1 else 0)
            }
            dest.writeString(freeFormAnswer)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<ApiQuestion> {
            /**
             * The first int is the null marker, and the second int is read only when the marker is
             * nonzero; any nonzero second int becomes true, so the ints 1, 0 give false and a lone
             * 0 gives null.
             */
            override fun createFromParcel(source: Parcel): ApiQuestion = ApiQuestion(
                    source.readString()!!,
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString())

            override fun newArray(size: Int): Array<ApiQuestion?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ApiQuestion> = Creator()
        }
    }
}
