/*
 * Immutable set of three Double readings bound to capitalised JSON keys. None is marked @Nullable,
 * so AutoValue expects each one to be present when the object is built.
 */
package com.solbetor.myfield.api.models;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;
import com.ryanharter.auto.value.gson.GenerateTypeAdapter;

@AutoValue
@GenerateTypeAdapter
public abstract class ApiTelematicsEquipment {

  @SerializedName("LastMeterReadingInMeters")
  public abstract Double lastMeterReadingInMeters();

  @SerializedName("LastMeterReadingInSeconds")
  public abstract Double lastMeterReadingInSeconds();

  @SerializedName("LastMeterReadingInMiles")
  public abstract Double lastMeterReadingInMiles();
}
