/*
 * Immutable meter reading for one equipment code, with optional hour-meter and odometer values;
 * all three fields may be null. equals and hashCode treat null as an ordinary value, so two
 * readings that both lack an odometer match on that field, and a null field contributes 0 to the
 * hash.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;

final class AutoValue_ApiE360MeterReading extends ApiE360MeterReading {
    private final String equipmentCode;
    private final Integer hourMeterValue;
    private final Integer odometerValue;

    /**
     * Nothing is checked here, so a reading with only one meter value, or with none at all, is
     * accepted.
     */
    AutoValue_ApiE360MeterReading(String equipmentCode, Integer hourMeterValue, Integer odometerValue) {
        this.equipmentCode = equipmentCode;
        this.hourMeterValue = hourMeterValue;
        this.odometerValue = odometerValue;
    }

    @Override
    @SerializedName("equipmentCode")
    public String equipmentCode() {
        return equipmentCode;
    }

    @Override
    @SerializedName("hourMeterValue")
    public Integer hourMeterValue() {
        return hourMeterValue;
    }

    @Override
    @SerializedName("odometerValue")
    public Integer odometerValue() {
        return odometerValue;
    }

    @Override
    public String toString() {
        return "ApiE360MeterReading{equipmentCode=" + equipmentCode + ", hourMeterValue=" + hourMeterValue + ", odometerValue=" + odometerValue + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ApiE360MeterReading) {
            ApiE360MeterReading that = (ApiE360MeterReading) o;
            // The Integer values are compared with equals rather than ==, so boxed values outside
            // the small cached range still match; for example, 5000 and 5000 compare equal.
            return (equipmentCode == null ? that.equipmentCode() == null : equipmentCode.equals(that.equipmentCode()))
                    && (hourMeterValue == null ? that.hourMeterValue() == null : hourMeterValue.equals(that.hourMeterValue()))
                    && (odometerValue == null ? that.odometerValue() == null : odometerValue.equals(that.odometerValue()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and XORing its hash, with 0 for null;
        // because of this, a reading whose three fields are all null always has the same hash.
        int h = 1;
        h *= 1000003;
        h ^= (equipmentCode == null) ? 0 : equipmentCode.hashCode();
        h *= 1000003;
        h ^= (hourMeterValue == null) ? 0 : hourMeterValue.hashCode();
        h *= 1000003;
        h ^= (odometerValue == null) ? 0 : odometerValue.hashCode();
        return h;
    }
}
