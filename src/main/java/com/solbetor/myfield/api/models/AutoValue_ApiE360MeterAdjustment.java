/*
 * Immutable meter adjustment with four required strings, an int meterValue and a boolean
 * bypassValidation. The constructor fails fast on any null string, so equals and hashCode can
 * compare and hash those strings without null checks.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;

final class AutoValue_ApiE360MeterAdjustment extends ApiE360MeterAdjustment {
    private final String enteredBy;
    private final String equipmentCode;
    private final String readingDate;
    private final String meterType;
    private final int meterValue;
    private final boolean bypassValidation;

    /**
     * The strings are checked in parameter order, so with several nulls the message names the
     * first one; for example, a null equipmentCode and a null meterType give "Null equipmentCode".
     * Empty strings pass, and meterValue accepts any int, including negatives.
     */
    AutoValue_ApiE360MeterAdjustment(String enteredBy, String equipmentCode, String readingDate, String meterType, int meterValue, boolean bypassValidation) {
        if (enteredBy == null) {
            throw new NullPointerException("Null enteredBy");
        }
        this.enteredBy = enteredBy;
        if (equipmentCode == null) {
            throw new NullPointerException("Null equipmentCode");
        }
        this.equipmentCode = equipmentCode;
        if (readingDate == null) {
            throw new NullPointerException("Null readingDate");
        }
        this.readingDate = readingDate;
        if (meterType == null) {
            throw new NullPointerException("Null meterType");
        }
        this.meterType = meterType;
        this.meterValue = meterValue;
        this.bypassValidation = bypassValidation;
    }

    @Override
    @SerializedName("enteredBy")
    public String enteredBy() {
        return enteredBy;
    }

    @Override
    @SerializedName("equipmentCode")
    public String equipmentCode() {
        return equipmentCode;
    }

    @Override
    @SerializedName("readingDate")
    public String readingDate() {
        return readingDate;
    }

    @Override
    @SerializedName("meterType")
    public String meterType() {
        return meterType;
    }

    @Override
    @SerializedName("meterValue")
    public int meterValue() {
        return meterValue;
    }

    @Override
    @SerializedName("bypassValidation")
    public boolean bypassValidation() {
        return bypassValidation;
    }

    @Override
    public String toString() {
        return "ApiE360MeterAdjustment{enteredBy=" + enteredBy + ", equipmentCode=" + equipmentCode + ", readingDate=" + readingDate + ", meterType=" + meterType + ", meterValue=" + meterValue + ", bypassValidation=" + bypassValidation + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ApiE360MeterAdjustment) {
            ApiE360MeterAdjustment that = (ApiE360MeterAdjustment) o;
            // Any ApiE360MeterAdjustment is accepted and read through its accessors; the strings
            // are compared with equals, and the int and the boolean with ==.
            return enteredBy.equals(that.enteredBy())
                    && equipmentCode.equals(that.equipmentCode())
                    && readingDate.equals(that.readingDate())
                    && meterType.equals(that.meterType())
                    && meterValue == that.meterValue()
                    && bypassValidation == that.bypassValidation();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= enteredBy.hashCode();
        h *= 1000003;
        h ^= equipmentCode.hashCode();
        h *= 1000003;
        h ^= readingDate.hashCode();
        h *= 1000003;
        h ^= meterType.hashCode();
        h *= 1000003;
        // The int is XORed in unchanged, which is the same value Integer.hashCode gives for it.
        h ^= meterValue;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h ^= bypassValidation ? 1231 : 1237;
        return h;
    }
}
