/*
 * Holds the last meter readings of one telematics equipment item, in meters, seconds and miles.
 * Each reading is read from a capitalized JSON key such as LastMeterReadingInMeters. Every reading
 * is a boxed Double that may be null, and equals and hashCode accept null in each slot.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;

final class AutoValue_ApiTelematicsEquipment extends ApiTelematicsEquipment {

  /**
   * Boxed rather than a primitive double, so a reading can be null, which is distinct from 0.0.
   */
  private final Double lastMeterReadingInMeters;
  private final Double lastMeterReadingInSeconds;
  private final Double lastMeterReadingInMiles;

  AutoValue_ApiTelematicsEquipment(
      Double lastMeterReadingInMeters,
      Double lastMeterReadingInSeconds,
      Double lastMeterReadingInMiles) {
    this.lastMeterReadingInMeters = lastMeterReadingInMeters;
    this.lastMeterReadingInSeconds = lastMeterReadingInSeconds;
    this.lastMeterReadingInMiles = lastMeterReadingInMiles;
  }

  @SerializedName("LastMeterReadingInMeters")
  @Override
  public Double lastMeterReadingInMeters() {
    return lastMeterReadingInMeters;
  }

  @SerializedName("LastMeterReadingInSeconds")
  @Override
  public Double lastMeterReadingInSeconds() {
    return lastMeterReadingInSeconds;
  }

  @SerializedName("LastMeterReadingInMiles")
  @Override
  public Double lastMeterReadingInMiles() {
    return lastMeterReadingInMiles;
  }

  @Override
  public String toString() {
    return "ApiTelematicsEquipment{"
         + "lastMeterReadingInMeters=" + lastMeterReadingInMeters + ", "
         + "lastMeterReadingInSeconds=" + lastMeterReadingInSeconds + ", "
         + "lastMeterReadingInMiles=" + lastMeterReadingInMiles
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ApiTelematicsEquipment) {
      ApiTelematicsEquipment that = (ApiTelematicsEquipment) o;
      // Double.equals compares bit patterns, so NaN equals NaN here while 0.0 and -0.0 are
      // unequal, the opposite of the == operator in both cases.
      return ((this.lastMeterReadingInMeters == null) ? (that.lastMeterReadingInMeters() == null) : this.lastMeterReadingInMeters.equals(that.lastMeterReadingInMeters()))
           && ((this.lastMeterReadingInSeconds == null) ? (that.lastMeterReadingInSeconds() == null) : this.lastMeterReadingInSeconds.equals(that.lastMeterReadingInSeconds()))
           && ((this.lastMeterReadingInMiles == null) ? (that.lastMeterReadingInMiles() == null) : this.lastMeterReadingInMiles.equals(that.lastMeterReadingInMiles()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null reading adds 0 while a present one adds Double.hashCode, so a null reading and a
    // reading of 0.0 hash alike at this step but differ in equals.
    h$ ^= (lastMeterReadingInMeters == null) ? 0 : lastMeterReadingInMeters.hashCode();
    h$ *= 1000003;
    h$ ^= (lastMeterReadingInSeconds == null) ? 0 : lastMeterReadingInSeconds.hashCode();
    h$ *= 1000003;
    h$ ^= (lastMeterReadingInMiles == null) ? 0 : lastMeterReadingInMiles.hashCode();
    return h$;
  }

}
