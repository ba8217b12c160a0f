/*
 * Immutable value holding five preference identifiers, each a string that may be null. The
 * constructor stores them as given and the accessors return them. toString, equals and hashCode
 * all read the same five fields, so two instances with equal field values compare equal and hash
 * alike.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;

final class AutoValue_APIHeavyJobPreferences extends APIHeavyJobPreferences {
    private final String defaultLaborRateSetId;
    private final String defaultPayClassId;
    private final String defaultEquipmentRateSetId;
    private final String startOfPayWeek;
    private final String truckingCostTypeId;

    /**
     * No argument is checked, so any of the five may be null; each method below treats null per
     * field instead of failing.
     */
    AutoValue_APIHeavyJobPreferences(String defaultLaborRateSetId, String defaultPayClassId, String defaultEquipmentRateSetId, String startOfPayWeek, String truckingCostTypeId) {
        this.defaultLaborRateSetId = defaultLaborRateSetId;
        this.defaultPayClassId = defaultPayClassId;
        this.defaultEquipmentRateSetId = defaultEquipmentRateSetId;
        this.startOfPayWeek = startOfPayWeek;
        this.truckingCostTypeId = truckingCostTypeId;
    }

    @Override
    @SerializedName("defaultLaborRateSetId")
    public String defaultLaborRateSetId() {
        return defaultLaborRateSetId;
    }

    @Override
    @SerializedName("defaultPayClassId")
    public String defaultPayClassId() {
        return defaultPayClassId;
    }

    @Override
    @SerializedName("defaultEquipmentRateSetId")
    public String defaultEquipmentRateSetId() {
        return defaultEquipmentRateSetId;
    }

    @Override
    @SerializedName("startOfPayWeek")
    public String startOfPayWeek() {
        return startOfPayWeek;
    }

    @Override
    @SerializedName("truckingCostTypeId")
    public String truckingCostTypeId() {
        return truckingCostTypeId;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the word null, for example
        // startOfPayWeek=null.
        return "APIHeavyJobPreferences{defaultLaborRateSetId=" + defaultLaborRateSetId + ", defaultPayClassId=" + defaultPayClassId + ", defaultEquipmentRateSetId=" + defaultEquipmentRateSetId + ", startOfPayWeek=" + startOfPayWeek + ", truckingCostTypeId=" + truckingCostTypeId + "}";
    }

    @Override
    public boolean equals(Object o) {
        // This accepts any APIHeavyJobPreferences, not only this class, and reads the other side
        // through its accessors. Each field pair matches when both are null or when String.equals
        // holds, so one null and one non-null value makes the objects unequal.
        if (o == this) {
            return true;
        }
        if (o instanceof APIHeavyJobPreferences) {
            APIHeavyJobPreferences that = (APIHeavyJobPreferences) o;
            return (defaultLaborRateSetId == null ? that.defaultLaborRateSetId() == null : defaultLaborRateSetId.equals(that.defaultLaborRateSetId()))
                    && (defaultPayClassId == null ? that.defaultPayClassId() == null : defaultPayClassId.equals(that.defaultPayClassId()))
                    && (defaultEquipmentRateSetId == null ? that.defaultEquipmentRateSetId() == null : defaultEquipmentRateSetId.equals(that.defaultEquipmentRateSetId()))
                    && (startOfPayWeek == null ? that.startOfPayWeek() == null : startOfPayWeek.equals(that.startOfPayWeek()))
                    && (truckingCostTypeId == null ? that.truckingCostTypeId() == null : truckingCostTypeId.equals(that.truckingCostTypeId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For each field in declaration order, the hash is multiplied by 1000003 and the field's
        // hash is XORed in, with 0 standing for null; int overflow simply wraps. Because order
        // matters, swapping two field values generally changes the result. Two equal instances of
        // this class still always hash the same, since equals reads the same fields.
        int h = 1;
        h *= 1000003;
        h ^= (defaultLaborRateSetId == null) ? 0 : defaultLaborRateSetId.hashCode();
        h *= 1000003;
        h ^= (defaultPayClassId == null) ? 0 : defaultPayClassId.hashCode();
        h *= 1000003;
        h ^= (defaultEquipmentRateSetId == null) ? 0 : defaultEquipmentRateSetId.hashCode();
        h *= 1000003;
        h ^= (startOfPayWeek == null) ? 0 : startOfPayWeek.hashCode();
        h *= 1000003;
        h ^= (truckingCostTypeId == null) ? 0 : truckingCostTypeId.hashCode();
        return h;
    }
}
