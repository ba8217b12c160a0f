/*
 * Converts ApiTelematicsEquipment to and from a JSON object with the members
 * "LastMeterReadingInMeters", "LastMeterReadingInSeconds" and "LastMeterReadingInMiles". All three
 * readings go through one Double adapter, fetched lazily from the supplied Gson and cached in a
 * volatile field that write and read share. write emits the three names in that fixed order. read
 * accepts any order, skips unknown members and leaves absent or null readings as null.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ApiTelematicsEquipment_GsonTypeAdapter extends TypeAdapter<ApiTelematicsEquipment> {

  private final Gson gson;
  /**
   * One adapter covers all three readings because they share the Double type; volatile publishes
   * it to other threads once it is set.
   */
  private volatile TypeAdapter<Double> doubleAdapter;

  ApiTelematicsEquipment_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override
  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  public void write(JsonWriter jsonWriter, ApiTelematicsEquipment object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("LastMeterReadingInMeters");
    // Although the properties lack @Nullable, write still checks each one and writes a JSON null
    // instead of passing null to the adapter.
    if (object.lastMeterReadingInMeters() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<Double> tempAdapter = this.doubleAdapter;
      if (tempAdapter == null) {
        this.doubleAdapter = tempAdapter = (TypeAdapter<Double>) gson.getAdapter(Double.class);
      }
      tempAdapter.write(jsonWriter, object.lastMeterReadingInMeters());
    }
    jsonWriter.name("LastMeterReadingInSeconds");
    if (object.lastMeterReadingInSeconds() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<Double> tempAdapter = this.doubleAdapter;
      if (tempAdapter == null) {
        this.doubleAdapter = tempAdapter = (TypeAdapter<Double>) gson.getAdapter(Double.class);
      }
      tempAdapter.write(jsonWriter, object.lastMeterReadingInSeconds());
    }
    jsonWriter.name("LastMeterReadingInMiles");
    if (object.lastMeterReadingInMiles() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<Double> tempAdapter = this.doubleAdapter;
      if (tempAdapter == null) {
        this.doubleAdapter = tempAdapter = (TypeAdapter<Double>) gson.getAdapter(Double.class);
      }
      tempAdapter.write(jsonWriter, object.lastMeterReadingInMiles());
    }
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  public ApiTelematicsEquipment read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    Double lastMeterReadingInMeters = null;
    Double lastMeterReadingInSeconds = null;
    Double lastMeterReadingInMiles = null;
    // Member names are matched exactly, case included, so "lastMeterReadingInMeters" would fall to
    // the default branch and be skipped.
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // An explicit null is consumed and skipped, so {"LastMeterReadingInMiles":null} leaves that
      // local null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "LastMeterReadingInMeters": {
          TypeAdapter<Double> tempAdapter = this.doubleAdapter;
          if (tempAdapter == null) {
            this.doubleAdapter = tempAdapter = (TypeAdapter<Double>) gson.getAdapter(Double.class);
          }
          // Gson's Double adapter reads JSON numbers as doubles; for example 1520.5 stays 1520.5,
          // and an integer such as 3600 becomes 3600.0.
          lastMeterReadingInMeters = tempAdapter.read(jsonReader);
          break;
        }
        case "LastMeterReadingInSeconds": {
          TypeAdapter<Double> tempAdapter = this.doubleAdapter;
          if (tempAdapter == null) {
            this.doubleAdapter = tempAdapter = (TypeAdapter<Double>) gson.getAdapter(Double.class);
          }
          lastMeterReadingInSeconds = tempAdapter.read(jsonReader);
          break;
        }
        case "LastMeterReadingInMiles": {
          TypeAdapter<Double> tempAdapter = this.doubleAdapter;
          if (tempAdapter == null) {
            this.doubleAdapter = tempAdapter = (TypeAdapter<Double>) gson.getAdapter(Double.class);
          }
          lastMeterReadingInMiles = tempAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // The constructor arguments follow the declaration order meters, seconds, miles. Swapping two
    // of them would silently exchange readings, since all three are Double.
    return new AutoValue_ApiTelematicsEquipment(lastMeterReadingInMeters, lastMeterReadingInSeconds, lastMeterReadingInMiles);
  }

  @Override
  public String toString() {
    return "TypeAdapter(" + "ApiTelematicsEquipment" + ")";
  }
}
