/*
 * Immutable value for one block of hours charged to a time card cost code, optionally tagged by an
 * id and a code. The cost code identifier is the only required field, and hours is a primitive
 * double, so it is never null. equals and hashCode compare hours by its raw IEEE bit pattern
 * rather than with ==.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;
import com.solbetor.myfield.api.models.ApiTimeCard.ApiTimeCardHours;

final class AutoValue_ApiTimeCard_ApiTimeCardHours extends ApiTimeCardHours {

  private final String timeCardCostCodeGuid;
  private final String tagId;
  private final String tagCode;
  private final double hours;

  /**
   * Only timeCardCostCodeGuid is null-checked. tagId and tagCode may be null, and any double,
   * including negative, NaN or infinite values, is stored unchanged.
   */
  AutoValue_ApiTimeCard_ApiTimeCardHours(
      String timeCardCostCodeGuid,
      String tagId,
      String tagCode,
      double hours) {
    if (timeCardCostCodeGuid == null) {
      throw new NullPointerException("Null timeCardCostCodeGuid");
    }
    this.timeCardCostCodeGuid = timeCardCostCodeGuid;
    this.tagId = tagId;
    this.tagCode = tagCode;
    this.hours = hours;
  }

  @SerializedName("timeCardCostCodeId")
  @Override
  public String timeCardCostCodeGuid() {
    return timeCardCostCodeGuid;
  }

  @SerializedName("tagId")
  @Override
  public String tagId() {
    return tagId;
  }

  @SerializedName("tagCode")
  @Override
  public String tagCode() {
    return tagCode;
  }

  @SerializedName("hours")
  @Override
  public double hours() {
    return hours;
  }

  @Override
  public String toString() {
    return "ApiTimeCardHours{"
        + "timeCardCostCodeGuid=" + timeCardCostCodeGuid + ", "
        + "tagId=" + tagId + ", "
        + "tagCode=" + tagCode + ", "
        + "hours=" + hours
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ApiTimeCardHours) {
      ApiTimeCardHours that = (ApiTimeCardHours) o;
      // Comparing with Double.doubleToLongBits makes NaN equal to NaN and makes 0.0 differ from
      // -0.0, matching the hash below.
      return (this.timeCardCostCodeGuid.equals(that.timeCardCostCodeGuid()))
           && ((this.tagId == null) ? (that.tagId() == null) : this.tagId.equals(that.tagId()))
           && ((this.tagCode == null) ? (that.tagCode() == null) : this.tagCode.equals(that.tagCode()))
           && (Double.doubleToLongBits(this.hours) == Double.doubleToLongBits(that.hours()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= timeCardCostCodeGuid.hashCode();
    h$ *= 1000003;
    h$ ^= (tagId == null) ? 0 : tagId.hashCode();
    h$ *= 1000003;
    h$ ^= (tagCode == null) ? 0 : tagCode.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit pattern into 32 bits by XORing its high and low halves. For example, 1.0
    // has the bits 0x3FF0000000000000, which give 0x3FF00000.
    h$ ^= (int) ((Double.doubleToLongBits(hours) >>> 32) ^ Double.doubleToLongBits(hours));
    return h$;
  }

}
