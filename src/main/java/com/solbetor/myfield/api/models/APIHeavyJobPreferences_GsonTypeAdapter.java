/*
 * Converts APIHeavyJobPreferences to and from JSON through Gson's streaming reader and writer.
 * write emits one object with all five member names in a fixed order. read collects matching
 * members into locals and then builds the value in one constructor call, so member order in the
 * input does not matter. Both directions share a single String adapter. It is fetched from the
 * stored Gson instance the first time a non-null member needs it and is then kept in the volatile
 * field at the end of the class.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class APIHeavyJobPreferences_GsonTypeAdapter extends TypeAdapter<APIHeavyJobPreferences> {
  /**
   * Gson instance the String adapter is looked up from; it is held so the lookup can wait until
   * the adapter is first needed.
   */
  private final Gson gson;

  APIHeavyJobPreferences_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  /**
   * A null object becomes a bare JSON null. Otherwise each accessor's value is written under its
   * member name, and a null member is written as JSON null, which the writer may drop depending on
   * its serializeNulls setting.
   */
  @Override public void write(JsonWriter jsonWriter, APIHeavyJobPreferences object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }

    jsonWriter.beginObject();
    jsonWriter.name("defaultLaborRateSetId");
    if (object.defaultLaborRateSetId() == null) {
      jsonWriter.nullValue();
    } else {
      // Copy the volatile field into a local once, fetch and store the adapter only if it is still
      // unset, then use the local. The same pattern repeats for every member below and in read.
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
      }
      stringAdapter.write(jsonWriter, object.defaultLaborRateSetId());
    }

    jsonWriter.name("defaultPayClassId");
    if (object.defaultPayClassId() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
      }
      stringAdapter.write(jsonWriter, object.defaultPayClassId());
    }

    jsonWriter.name("defaultEquipmentRateSetId");
    if (object.defaultEquipmentRateSetId() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
      }
      stringAdapter.write(jsonWriter, object.defaultEquipmentRateSetId());
    }

    jsonWriter.name("startOfPayWeek");
    if (object.startOfPayWeek() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
      }
      stringAdapter.write(jsonWriter, object.startOfPayWeek());
    }

    jsonWriter.name("truckingCostTypeId");
    if (object.truckingCostTypeId() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
      }
      stringAdapter.write(jsonWriter, object.truckingCostTypeId());
    }

    jsonWriter.endObject();
  }

  /**
   * Returns null for a top-level JSON null. Example:
   * {"defaultPayClassId":"A7","extra":1,"startOfPayWeek":null} yields defaultPayClassId "A7" and
   * null for the other four. extra is skipped, and the null is consumed without any assignment.
   */
  @Override public APIHeavyJobPreferences read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }

    jsonReader.beginObject();
    // A member absent from the input leaves its local null, and that null goes into the built
    // value.
    String defaultLaborRateSetId = null;
    String defaultPayClassId = null;
    String defaultEquipmentRateSetId = null;
    String startOfPayWeek = null;
    String truckingCostTypeId = null;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A JSON null must be consumed with nextNull before the loop moves on. The local keeps its
      // null default.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "defaultLaborRateSetId": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          defaultLaborRateSetId = stringAdapter.read(jsonReader);
          break;
        }
        case "defaultPayClassId": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          defaultPayClassId = stringAdapter.read(jsonReader);
          break;
        }
        case "defaultEquipmentRateSetId": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          defaultEquipmentRateSetId = stringAdapter.read(jsonReader);
          break;
        }
        case "startOfPayWeek": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          startOfPayWeek = stringAdapter.read(jsonReader);
          break;
        }
        case "truckingCostTypeId": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          truckingCostTypeId = stringAdapter.read(jsonReader);
          break;
        }
        // An unknown member name is skipped whole, including any nested object or array, so extra
        // members do not break parsing.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // The value is built only after endObject succeeds, so an error in the stream ends read with
    // an exception before any value is returned.
    return new AutoValue_APIHeavyJobPreferences(defaultLaborRateSetId, defaultPayClassId, defaultEquipmentRateSetId, startOfPayWeek, truckingCostTypeId);
  }

  @Override
  public String toString() {
    // Fixed label naming the handled type, for debugging output; it says nothing about any
    // instance.
    return "TypeAdapter(" + "APIHeavyJobPreferences" + ")";
  }

  /**
   * Lazily cached String adapter, volatile so that once one thread stores it, other threads see
   * the stored adapter. Two threads may both fetch before either stores, and in that case the last
   * store wins.
   */
  private volatile TypeAdapter<String> stringAdapter;
}
