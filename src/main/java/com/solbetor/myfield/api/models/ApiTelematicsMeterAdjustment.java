package com.solbetor.myfield.api.models;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;
import com.ryanharter.auto.value.gson.GenerateTypeAdapter;

import org.joda.time.DateTime;

/**
 * Request type for telematics meter overrides.
 */
@SuppressWarnings("AutoValueSubclassSerialization")
@AutoValue @GenerateTypeAdapter
public abstract class ApiTelematicsMeterAdjustment {

  /**
   * Converts asOfDateTime to Joda's ISO 8601 text, including the zone offset, so the value goes
   * over the wire as a string. A null asOfDateTime throws NullPointerException here.
   */
  public static ApiTelematicsMeterAdjustment create(
      String equipmentId,
      Double hourMeterValue,
      Double odometerValue,
      DateTime asOfDateTime,
      Boolean isMetric) {
    // Arguments are passed in the same order the Gson adapter's read uses, so change both together
    // if properties change.
    return new AutoValue_ApiTelematicsMeterAdjustment(
        equipmentId,
        hourMeterValue,
        odometerValue,
        asOfDateTime.toString(),
        isMetric);
  }

  /**
   * Value representing the date and time of the override.
   */
  @SerializedName("AsOfDateTime")
  public abstract String asOfDateTime();

  /**
   * Value representing the equipment id.
   */
  @SerializedName("EquipmentId")
  public abstract String equipmentId();

  /**
   * Value representing the hour meter value.
   */
  @SerializedName("HourMeterValue")
  public abstract Double hourMeterValue();

  /**
   * Value representing the unit of the meter.
   * True represents it as metric, whereas false represents it as English.
   */
  @SerializedName("IsMetric")
  public abstract Boolean isMetric();

  /**
   * Value representing the odometer value.
   */
  @SerializedName("OdometerValue")
  public abstract Double odometerValue();

}
