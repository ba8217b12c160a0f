/*
 * Describes one meter adjustment for a piece of equipment: its identifier, optional hour meter and
 * odometer values, the time it applies as a String, and whether the values are metric. The
 * constructor requires equipmentId, asOfDateTime and isMetric and lets either meter value be null.
 * equals and hashCode follow the same split, using required fields directly and checking nullable
 * ones for null first.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;

final class AutoValue_ApiTelematicsMeterAdjustment extends ApiTelematicsMeterAdjustment {

  private final String equipmentId;
  private final Double hourMeterValue;
  private final Double odometerValue;
  private final String asOfDateTime;
  /**
   * Boxed Boolean, yet the constructor rejects null, so isMetric() always returns TRUE or FALSE.
   */
  private final Boolean isMetric;

  AutoValue_ApiTelematicsMeterAdjustment(
      String equipmentId,
      Double hourMeterValue,
      Double odometerValue,
      String asOfDateTime,
      Boolean isMetric) {
    if (equipmentId == null) {
      throw new NullPointerException("Null equipmentId");
    }
    this.equipmentId = equipmentId;
    // Neither meter value is checked, so an adjustment may carry only the hour meter, only the
    // odometer, both or neither.
    this.hourMeterValue = hourMeterValue;
    this.odometerValue = odometerValue;
    if (asOfDateTime == null) {
      throw new NullPointerException("Null asOfDateTime");
    }
    this.asOfDateTime = asOfDateTime;
    if (isMetric == null) {
      throw new NullPointerException("Null isMetric");
    }
    this.isMetric = isMetric;
  }

  @SerializedName("EquipmentId")
  @Override
  public String equipmentId() {
    return equipmentId;
  }

  @SerializedName("HourMeterValue")
  @Override
  public Double hourMeterValue() {
    return hourMeterValue;
  }

  @SerializedName("OdometerValue")
  @Override
  public Double odometerValue() {
    return odometerValue;
  }

  @SerializedName("AsOfDateTime")
  @Override
  public String asOfDateTime() {
    return asOfDateTime;
  }

  @SerializedName("IsMetric")
  @Override
  public Boolean isMetric() {
    return isMetric;
  }

  @Override
  public String toString() {
    return "ApiTelematicsMeterAdjustment{"
         + "equipmentId=" + equipmentId + ", "
         + "hourMeterValue=" + hourMeterValue + ", "
         + "odometerValue=" + odometerValue + ", "
         + "asOfDateTime=" + asOfDateTime + ", "
         + "isMetric=" + isMetric
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ApiTelematicsMeterAdjustment) {
      ApiTelematicsMeterAdjustment that = (ApiTelematicsMeterAdjustment) o;
      // The required fields are dereferenced directly because the constructor guarantees they are
      // not null; the two meter values go through Double.equals only when present.
      return (this.equipmentId.equals(that.equipmentId()))
           && ((this.hourMeterValue == null) ? (that.hourMeterValue() == null) : this.hourMeterValue.equals(that.hourMeterValue()))
           && ((this.odometerValue == null) ? (that.odometerValue() == null) : this.odometerValue.equals(that.odometerValue()))
           && (this.asOfDateTime.equals(that.asOfDateTime()))
           && (this.isMetric.equals(that.isMetric()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= equipmentId.hashCode();
    h$ *= 1000003;
    h$ ^= (hourMeterValue == null) ? 0 : hourMeterValue.hashCode();
    h$ *= 1000003;
    h$ ^= (odometerValue == null) ? 0 : odometerValue.hashCode();
    h$ *= 1000003;
    h$ ^= asOfDateTime.hashCode();
    h$ *= 1000003;
    h$ ^= isMetric.hashCode();
    return h$;
  }

}
