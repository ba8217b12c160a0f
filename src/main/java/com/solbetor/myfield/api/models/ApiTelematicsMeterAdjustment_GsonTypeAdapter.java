/*
 * Converts ApiTelematicsMeterAdjustment to and from a JSON object with the keys EquipmentId,
 * HourMeterValue, OdometerValue, AsOfDateTime and IsMetric. write emits every key in that fixed
 * order and writes an explicit null for an absent value. read accepts the keys in any order, skips
 * unknown ones, and leaves missing or null ones as null. Both methods share three adapter fields
 * that are looked up lazily from the Gson instance given to the constructor, so only the first use
 * of each value type pays for the lookup.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ApiTelematicsMeterAdjustment_GsonTypeAdapter extends TypeAdapter<ApiTelematicsMeterAdjustment> {
  /**
   * Source of the String, Double and Boolean adapters, kept so that each lookup can wait until a
   * value of that type is first seen.
   */
  private final Gson gson;
  /**
   * Each adapter field starts null and is filled on first need; volatile makes the stored
   * reference visible to other threads that share this adapter.
   */
  private volatile TypeAdapter<Boolean> booleanAdapter;
  private volatile TypeAdapter<Double> doubleAdapter;
  private volatile TypeAdapter<String> stringAdapter;

  ApiTelematicsMeterAdjustment_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, ApiTelematicsMeterAdjustment object) throws IOException {
    // A null object becomes a bare JSON null rather than an empty object, so read turns it back
    // into null.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("EquipmentId");
    // A null property is still written under its key, e.g. {"EquipmentId":null,...}, so the output
    // always carries all five keys.
    if (object.equipmentId() == null) {
      jsonWriter.nullValue();
    } else {
      // The field is read once into a local, so the null check and the write use the same
      // reference even if another thread fills the field in between.
      @SuppressWarnings("unchecked")
      TypeAdapter<String> stringAdapter = (TypeAdapter<String>) this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
      }
      stringAdapter.write(jsonWriter, object.equipmentId());
    }
    jsonWriter.name("HourMeterValue");
    if (object.hourMeterValue() == null) {
      jsonWriter.nullValue();
    } else {
      @SuppressWarnings("unchecked")
      TypeAdapter<Double> doubleAdapter = (TypeAdapter<Double>) this.doubleAdapter;
      if (doubleAdapter == null) {
        // One Double adapter serves both HourMeterValue and OdometerValue, so whichever is written
        // first fills it for the other.
        this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
      }
      doubleAdapter.write(jsonWriter, object.hourMeterValue());
    }
    jsonWriter.name("OdometerValue");
    if (object.odometerValue() == null) {
      jsonWriter.nullValue();
    } else {
      @SuppressWarnings("unchecked")
      TypeAdapter<Double> doubleAdapter = (TypeAdapter<Double>) this.doubleAdapter;
      if (doubleAdapter == null) {
        this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
      }
      doubleAdapter.write(jsonWriter, object.odometerValue());
    }
    jsonWriter.name("AsOfDateTime");
    // AsOfDateTime is already text here, because create stores the toString of the DateTime it
    // receives; it goes out as a JSON string with no reformatting.
    if (object.asOfDateTime() == null) {
      jsonWriter.nullValue();
    } else {
      @SuppressWarnings("unchecked")
      TypeAdapter<String> stringAdapter = (TypeAdapter<String>) this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
      }
      stringAdapter.write(jsonWriter, object.asOfDateTime());
    }
    jsonWriter.name("IsMetric");
    if (object.isMetric() == null) {
      jsonWriter.nullValue();
    } else {
      @SuppressWarnings("unchecked")
      TypeAdapter<Boolean> booleanAdapter = (TypeAdapter<Boolean>) this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.isMetric());
    }
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public ApiTelematicsMeterAdjustment read(JsonReader jsonReader) throws IOException {
    // The null token is consumed before returning, so the reader is left positioned after the
    // value.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    // beginObject fails when the value is neither null nor an object, for example a bare number.
    jsonReader.beginObject();
    String equipmentId = null;
    Double hourMeterValue = null;
    Double odometerValue = null;
    String asOfDateTime = null;
    Boolean isMetric = null;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A key whose value is null is consumed and skipped, so its local keeps null; a key given
      // twice keeps its last non-null value.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      // Key matching is exact and case-sensitive and must agree with the SerializedName values on
      // the model; "equipmentId" would fall to default and be dropped.
      switch (_name) {
        case "EquipmentId": {
          @SuppressWarnings("unchecked")
          TypeAdapter<String> stringAdapter = (TypeAdapter<String>) this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
          }
          equipmentId = stringAdapter.read(jsonReader);
          break;
        }
        case "HourMeterValue": {
          @SuppressWarnings("unchecked")
          TypeAdapter<Double> doubleAdapter = (TypeAdapter<Double>) this.doubleAdapter;
          if (doubleAdapter == null) {
            this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
          }
          hourMeterValue = doubleAdapter.read(jsonReader);
          break;
        }
        case "OdometerValue": {
          @SuppressWarnings("unchecked")
          TypeAdapter<Double> doubleAdapter = (TypeAdapter<Double>) this.doubleAdapter;
          if (doubleAdapter == null) {
            this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
          }
          odometerValue = doubleAdapter.read(jsonReader);
          break;
        }
        case "AsOfDateTime": {
          @SuppressWarnings("unchecked")
          TypeAdapter<String> stringAdapter = (TypeAdapter<String>) this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
          }
          asOfDateTime = stringAdapter.read(jsonReader);
          break;
        }
        case "IsMetric": {
          @SuppressWarnings("unchecked")
          TypeAdapter<Boolean> booleanAdapter = (TypeAdapter<Boolean>) this.booleanAdapter;
          if (booleanAdapter == null) {
            this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
          }
          isMetric = booleanAdapter.read(jsonReader);
          break;
        }
        default: {
          // skipValue discards the whole value, including nested objects or arrays, so an unknown
          // key does not disturb parsing of the keys after it.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // A value whose key was absent from the input reaches the constructor as null.
    return new AutoValue_ApiTelematicsMeterAdjustment(equipmentId, hourMeterValue, odometerValue, asOfDateTime, isMetric);
  }

  @Override
  public String toString() {
    // Returns a fixed label that names the handled type.
    return "TypeAdapter(" + "ApiTelematicsMeterAdjustment" + ")";
  }
}
