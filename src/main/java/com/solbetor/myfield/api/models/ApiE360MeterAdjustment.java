/*
 * Outgoing meter adjustment with four strings, an int meter value and a bypassValidation flag.
 * create fills it from a Joda DateTime, and ApiE360MeterAdjustment_GsonTypeAdapter serializes it.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;
import com.ryanharter.auto.value.gson.GenerateTypeAdapter;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

@GenerateTypeAdapter
public abstract class ApiE360MeterAdjustment {

  /**
   * readingDate must be non-null, or the toString call throws NullPointerException. It is stored
   * as full ISO 8601 text with milliseconds and zone offset, in the DateTime's own zone.
   * bypassValidation is always false through this factory.
   */
  public static ApiE360MeterAdjustment create(String enteredBy, String equipmentCode, DateTime readingDate, String meterType,
      int meterValue) {
    return new AutoValue_ApiE360MeterAdjustment(enteredBy, equipmentCode, readingDate.toString(ISODateTimeFormat
        .dateTime()), meterType, meterValue, false);
  }

  @SerializedName("enteredBy")
  public abstract String enteredBy();

  @SerializedName("equipmentCode")
  public abstract String equipmentCode();

  @SerializedName("readingDate")
  public abstract String readingDate();

  @SerializedName("meterType")
  public abstract String meterType();

  @SerializedName("meterValue")
  public abstract int meterValue();

  @SerializedName("bypassValidation")
  public abstract boolean bypassValidation();

}
