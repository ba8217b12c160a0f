/*
 * Converts ApiE360MeterReading to and from a JSON object with the keys equipmentCode,
 * hourMeterValue and odometerValue, using Gson's streaming reader and writer. write emits the keys
 * in that fixed order and sends each non-null value through a String or Integer adapter taken from
 * the Gson instance. read accepts the keys in any order, leaves absent or JSON-null keys as null
 * and skips unknown keys. Both directions fill the two adapter fields lazily on first use, and one
 * Integer adapter serves both numeric keys.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ApiE360MeterReading_GsonTypeAdapter extends TypeAdapter<ApiE360MeterReading> {

  private final Gson gson;
  /**
   * Cached on first use rather than in the constructor; volatile makes a stored adapter visible to
   * other threads, and a race between threads only repeats the getAdapter lookup.
   */
  private volatile TypeAdapter<String> string_adapter;
  private volatile TypeAdapter<Integer> integer_adapter;

  ApiE360MeterReading_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override
  @SuppressWarnings("rawtypes")
  public void write(JsonWriter jsonWriter, ApiE360MeterReading object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
      jsonWriter.name("equipmentCode");
      // A null property is still written with its name and an explicit JSON null; whether the pair
      // stays in the output depends on the writer's serializeNulls setting.
      if (object.equipmentCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.equipmentCode());
      }
      jsonWriter.name("hourMeterValue");
      if (object.hourMeterValue() == null) {
        jsonWriter.nullValue();
      } else {
        // Same cached Integer adapter that odometerValue uses below, so whichever key is written
        // first does the lookup.
        TypeAdapter integer_adapter = this.integer_adapter;
        if (integer_adapter == null) {
          this.integer_adapter = integer_adapter = gson.getAdapter(Integer.class);
        }
        integer_adapter.write(jsonWriter, object.hourMeterValue());
      }
      jsonWriter.name("odometerValue");
      if (object.odometerValue() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter integer_adapter = this.integer_adapter;
        if (integer_adapter == null) {
          this.integer_adapter = integer_adapter = gson.getAdapter(Integer.class);
        }
        integer_adapter.write(jsonWriter, object.odometerValue());
      }
    jsonWriter.endObject();
  }

  @SuppressWarnings("rawtypes")
  @Override
  public ApiE360MeterReading read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String equipmentCode = null;
    Integer hourMeterValue = null;
    Integer odometerValue = null;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Consuming the null here keeps the local at null, so {"odometerValue": null} and a missing
      // odometerValue give the same result, and no value adapter ever sees a null token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "equipmentCode": {
          TypeAdapter string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          // The local adapter has a raw type, which is why its result needs the (String) cast.
          equipmentCode = (String) string_adapter.read(jsonReader);
          break;
        }
        case "hourMeterValue": {
          TypeAdapter integer_adapter = this.integer_adapter;
          if (integer_adapter == null) {
            this.integer_adapter = integer_adapter = gson.getAdapter(Integer.class);
          }
          hourMeterValue = (Integer) integer_adapter.read(jsonReader);
          break;
        }
        case "odometerValue": {
          TypeAdapter integer_adapter = this.integer_adapter;
          if (integer_adapter == null) {
            this.integer_adapter = integer_adapter = gson.getAdapter(Integer.class);
          }
          odometerValue = (Integer) integer_adapter.read(jsonReader);
          break;
        }
        // An unknown key has its whole value skipped, nested objects and arrays included, so the
        // loop lands on the next name.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // A key repeated in the JSON keeps its last value, because each case simply overwrites its
    // local.
    return new AutoValue_ApiE360MeterReading(equipmentCode, hourMeterValue, odometerValue);
  }

  @Override
  public String toString() {
    // Fixed label, the same for every instance.
    return "TypeAdapter(ApiE360MeterReading)";
  }

}
