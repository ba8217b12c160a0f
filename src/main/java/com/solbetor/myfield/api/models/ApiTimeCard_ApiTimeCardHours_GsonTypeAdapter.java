/*
 * Converts ApiTimeCard.ApiTimeCardHours values to and from JSON objects with three string keys and
 * a numeric hours value. It uses the same lazy, cached lookup of Gson's String and Double adapters
 * as the equipment adapter above. The JSON key timeCardCostCodeId is written from the
 * timeCardCostCodeGuid accessor, so the JSON name differs from the accessor name.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ApiTimeCard_ApiTimeCardHours_GsonTypeAdapter extends TypeAdapter<ApiTimeCard.ApiTimeCardHours> {
  /**
   * Boxed Double adapter used for the primitive hours component; autoboxing bridges the two in
   * both directions.
   */
  private volatile TypeAdapter<Double> double__adapter;
  private volatile TypeAdapter<String> string_adapter;
  private final Gson gson;
  ApiTimeCard_ApiTimeCardHours_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  /**
   * Writes timeCardCostCodeId, tagId, tagCode and hours, in that order; a null object becomes a
   * single JSON null.
   */
  @Override
  public void write(JsonWriter jsonWriter, ApiTimeCard.ApiTimeCardHours object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("timeCardCostCodeId");
    // The key timeCardCostCodeId is filled from the timeCardCostCodeGuid accessor, and read looks
    // for the same key, so renaming either side breaks round trips.
    if (object.timeCardCostCodeGuid() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        string_adapter = gson.getAdapter(String.class);
        this.string_adapter = string_adapter;
      }
      string_adapter.write(jsonWriter, object.timeCardCostCodeGuid());
    }
    jsonWriter.name("tagId");
    if (object.tagId() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        string_adapter = gson.getAdapter(String.class);
        this.string_adapter = string_adapter;
      }
      string_adapter.write(jsonWriter, object.tagId());
    }
    jsonWriter.name("tagCode");
    if (object.tagCode() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        string_adapter = gson.getAdapter(String.class);
        this.string_adapter = string_adapter;
      }
      string_adapter.write(jsonWriter, object.tagCode());
    }
    // hours is a primitive, so unlike the string keys it has no null branch, and the Double
    // adapter is always resolved and used.
    jsonWriter.name("hours");
    TypeAdapter<Double> double__adapter = this.double__adapter;
    if (double__adapter == null) {
      double__adapter = gson.getAdapter(Double.class);
      this.double__adapter = double__adapter;
    }
    double__adapter.write(jsonWriter, object.hours());
    jsonWriter.endObject();
  }

  @Override
  public ApiTimeCard.ApiTimeCardHours read(JsonReader jsonReader) throws IOException {
    // A JSON null at the top level yields a null result instead of an object.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String timeCardCostCodeId = null;
    String tagId = null;
    String tagCode = null;
    // hours starts at 0, so input with no hours key, or with "hours": null, produces 0.0 instead
    // of an error. Example: {"tagId":"T"} gives tagId "T", hours 0.0 and the other strings null.
    double hours = 0;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "timeCardCostCodeId": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            string_adapter = gson.getAdapter(String.class);
            this.string_adapter = string_adapter;
          }
          timeCardCostCodeId = string_adapter.read(jsonReader);
          continue;
        }
        case "tagId": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            string_adapter = gson.getAdapter(String.class);
            this.string_adapter = string_adapter;
          }
          tagId = string_adapter.read(jsonReader);
          continue;
        }
        case "tagCode": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            string_adapter = gson.getAdapter(String.class);
            this.string_adapter = string_adapter;
          }
          tagCode = string_adapter.read(jsonReader);
          continue;
        }
        case "hours": {
          TypeAdapter<Double> double__adapter = this.double__adapter;
          if (double__adapter == null) {
            double__adapter = gson.getAdapter(Double.class);
            this.double__adapter = double__adapter;
          }
          // The returned Double is unboxed. Nulls never reach this point because the check above
          // skips them.
          hours = double__adapter.read(jsonReader);
          continue;
        }
        default: {
          // Unknown keys have their values skipped so the loop stays aligned on names.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_ApiTimeCard_ApiTimeCardHours(timeCardCostCodeId, tagId, tagCode, hours);
  }

  @Override
  public String toString() {
    // Label that identifies the target type in debugging output.
    return "TypeAdapter(ApiTimeCard.ApiTimeCardHours)";
  }
}
