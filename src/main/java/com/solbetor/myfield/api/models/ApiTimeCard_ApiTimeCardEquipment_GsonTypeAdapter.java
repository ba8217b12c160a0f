/*
 * Converts ApiTimeCard.ApiTimeCardEquipment values to and from JSON objects that hold four string
 * keys and three lists of ApiTimeCard.ApiTimeCardHours. Both write and read get their nested
 * adapters lazily from the Gson instance passed to the constructor, and cache them in two fields
 * shared by every call, so only the first use of each type does a lookup. The list adapter is
 * requested from Gson by element type, so each hour entry goes through whatever adapter that Gson
 * holds for ApiTimeCard.ApiTimeCardHours. read collects every field in a local first and builds
 * the value only after the whole object has been consumed.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Holds no per-call state beyond the two cached adapters, so one instance can serve repeated
 * calls; it is package-private and needs a Gson to resolve nested types.
 */
final class ApiTimeCard_ApiTimeCardEquipment_GsonTypeAdapter extends TypeAdapter<ApiTimeCard.ApiTimeCardEquipment> {
  /**
   * One adapter serves totalHours, ownershipHours and operatingHours. It is volatile so a value
   * stored by one thread is visible to others; a race on first use only means Gson is asked more
   * than once.
   */
  private volatile TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>> list__apiTimeCardHours_adapter;
  /**
   * Shared by all four string fields, for both writing and reading.
   */
  private volatile TypeAdapter<String> string_adapter;
  private final Gson gson;
  ApiTimeCard_ApiTimeCardEquipment_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  /**
   * Emits keys in a fixed order: timeCardEquipmentId, equipmentId, payClassId and
   * linkedTimeCardEmployeeId, then the three hour lists. A null object becomes a single JSON null
   * instead of an object. A null field still has its name written before nullValue, so whether
   * that key appears in the output depends on the writer's null-serialization setting.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, ApiTimeCard.ApiTimeCardEquipment object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("timeCardEquipmentId");
    if (object.timeCardEquipmentId() == null) {
      jsonWriter.nullValue();
    } else {
      // The volatile field is read once into a local so that the null check and the use see the
      // same reference. If it is unset, Gson is asked for the adapter and the result is stored for
      // later calls. Every field below repeats this pattern.
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        string_adapter = gson.getAdapter(String.class);
        this.string_adapter = string_adapter;
      }
      string_adapter.write(jsonWriter, object.timeCardEquipmentId());
    }
    jsonWriter.name("equipmentId");
    if (object.equipmentId() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        string_adapter = gson.getAdapter(String.class);
        this.string_adapter = string_adapter;
      }
      string_adapter.write(jsonWriter, object.equipmentId());
    }
    jsonWriter.name("payClassId");
    if (object.payClassId() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        string_adapter = gson.getAdapter(String.class);
        this.string_adapter = string_adapter;
      }
      string_adapter.write(jsonWriter, object.payClassId());
    }
    jsonWriter.name("linkedTimeCardEmployeeId");
    if (object.linkedTimeCardEmployeeId() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        string_adapter = gson.getAdapter(String.class);
        this.string_adapter = string_adapter;
      }
      string_adapter.write(jsonWriter, object.linkedTimeCardEmployeeId());
    }
    jsonWriter.name("totalHours");
    if (object.totalHours() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>> list__apiTimeCardHours_adapter = this.list__apiTimeCardHours_adapter;
      if (list__apiTimeCardHours_adapter == null) {
        // TypeToken.getParameterized returns a wildcard token, so its adapter must be cast to the
        // concrete list type. That cast is why write and read suppress unchecked warnings.
        list__apiTimeCardHours_adapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiTimeCard.ApiTimeCardHours.class));
        this.list__apiTimeCardHours_adapter = list__apiTimeCardHours_adapter;
      }
      list__apiTimeCardHours_adapter.write(jsonWriter, object.totalHours());
    }
    jsonWriter.name("ownershipHours");
    if (object.ownershipHours() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>> list__apiTimeCardHours_adapter = this.list__apiTimeCardHours_adapter;
      if (list__apiTimeCardHours_adapter == null) {
        list__apiTimeCardHours_adapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiTimeCard.ApiTimeCardHours.class));
        this.list__apiTimeCardHours_adapter = list__apiTimeCardHours_adapter;
      }
      list__apiTimeCardHours_adapter.write(jsonWriter, object.ownershipHours());
    }
    jsonWriter.name("operatingHours");
    if (object.operatingHours() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>> list__apiTimeCardHours_adapter = this.list__apiTimeCardHours_adapter;
      if (list__apiTimeCardHours_adapter == null) {
        list__apiTimeCardHours_adapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiTimeCard.ApiTimeCardHours.class));
        this.list__apiTimeCardHours_adapter = list__apiTimeCardHours_adapter;
      }
      list__apiTimeCardHours_adapter.write(jsonWriter, object.operatingHours());
    }
    jsonWriter.endObject();
  }

  /**
   * Accepts keys in any order. A key that appears twice keeps its last value, and a key absent
   * from the input leaves its field null. Example: {"equipmentId":"E1","extra":5} yields
   * equipmentId "E1" with every other field null, and "extra" is skipped.
   */
  @Override
  @SuppressWarnings("unchecked")
  public ApiTimeCard.ApiTimeCardEquipment read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Every local starts as null, so missing keys reach the constructor as null.
    String timeCardEquipmentId = null;
    String equipmentId = null;
    String payClassId = null;
    String linkedTimeCardEmployeeId = null;
    List<ApiTimeCard.ApiTimeCardHours> totalHours = null;
    List<ApiTimeCard.ApiTimeCardHours> ownershipHours = null;
    List<ApiTimeCard.ApiTimeCardHours> operatingHours = null;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A JSON null is consumed here before the switch. The value adapters therefore never see a
      // null token, and the field keeps its null default. The null must still be consumed, or the
      // reader would be left on the value when the next name is requested.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "timeCardEquipmentId": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            string_adapter = gson.getAdapter(String.class);
            this.string_adapter = string_adapter;
          }
          timeCardEquipmentId = string_adapter.read(jsonReader);
          continue;
        }
        case "equipmentId": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            string_adapter = gson.getAdapter(String.class);
            this.string_adapter = string_adapter;
          }
          equipmentId = string_adapter.read(jsonReader);
          continue;
        }
        case "payClassId": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            string_adapter = gson.getAdapter(String.class);
            this.string_adapter = string_adapter;
          }
          payClassId = string_adapter.read(jsonReader);
          continue;
        }
        case "linkedTimeCardEmployeeId": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            string_adapter = gson.getAdapter(String.class);
            this.string_adapter = string_adapter;
          }
          linkedTimeCardEmployeeId = string_adapter.read(jsonReader);
          continue;
        }
        case "totalHours": {
          TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>> list__apiTimeCardHours_adapter = this.list__apiTimeCardHours_adapter;
          if (list__apiTimeCardHours_adapter == null) {
            list__apiTimeCardHours_adapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiTimeCard.ApiTimeCardHours.class));
            this.list__apiTimeCardHours_adapter = list__apiTimeCardHours_adapter;
          }
          totalHours = list__apiTimeCardHours_adapter.read(jsonReader);
          continue;
        }
        case "ownershipHours": {
          TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>> list__apiTimeCardHours_adapter = this.list__apiTimeCardHours_adapter;
          if (list__apiTimeCardHours_adapter == null) {
            list__apiTimeCardHours_adapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiTimeCard.ApiTimeCardHours.class));
            this.list__apiTimeCardHours_adapter = list__apiTimeCardHours_adapter;
          }
          ownershipHours = list__apiTimeCardHours_adapter.read(jsonReader);
          continue;
        }
        case "operatingHours": {
          TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>> list__apiTimeCardHours_adapter = this.list__apiTimeCardHours_adapter;
          if (list__apiTimeCardHours_adapter == null) {
            list__apiTimeCardHours_adapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiTimeCard.ApiTimeCardHours.class));
            this.list__apiTimeCardHours_adapter = list__apiTimeCardHours_adapter;
          }
          operatingHours = list__apiTimeCardHours_adapter.read(jsonReader);
          continue;
        }
        // An unknown key has its whole value skipped, including any nested object or array, so the
        // reader is positioned at the next name.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // The value is built only after endObject has moved the reader past the closing brace, which
    // leaves the stream ready for whatever follows.
    return new AutoValue_ApiTimeCard_ApiTimeCardEquipment(timeCardEquipmentId, equipmentId, payClassId, linkedTimeCardEmployeeId, totalHours, ownershipHours, operatingHours);
  }

  /**
   * Label that identifies the target type in debugging output.
   */
  @Override
  public String toString() {
    return "TypeAdapter(ApiTimeCard.ApiTimeCardEquipment)";
  }
}
