/*
 * Value type for a meter reading: an equipment code plus odometer and hour meter values. Both
 * values are boxed Integers, so either may be null.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;
import com.ryanharter.auto.value.gson.GenerateTypeAdapter;

@GenerateTypeAdapter
public abstract class ApiE360MeterReading {

  @SerializedName("equipmentCode")
  public abstract String equipmentCode();

  @SerializedName("odometerValue")
  public abstract Integer odometerValue();

  @SerializedName("hourMeterValue")
  public abstract Integer hourMeterValue();
}
