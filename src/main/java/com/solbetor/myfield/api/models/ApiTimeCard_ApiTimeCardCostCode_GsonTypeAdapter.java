/*
 * Converts ApiTimeCard.ApiTimeCardCostCode to and from a two-key JSON object, mapping guid to
 * timeCardCostCodeId and costCodeGuid to costCodeId. write always emits both keys in that order
 * and writes null for a missing value. read takes the keys in any order, skips unknown keys, and
 * leaves missing or null ones as null. Both methods share one String adapter that is looked up
 * lazily.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ApiTimeCard_ApiTimeCardCostCode_GsonTypeAdapter extends TypeAdapter<ApiTimeCard.ApiTimeCardCostCode> {
  private final Gson gson;
  /**
   * Filled from gson the first time either method needs a String, then reused for both keys and in
   * both directions.
   */
  private volatile TypeAdapter<String> stringAdapter;

  ApiTimeCard_ApiTimeCardCostCode_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, ApiTimeCard.ApiTimeCardCostCode object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("timeCardCostCodeId");
    // A null guid still produces "timeCardCostCodeId":null, so both keys are always present.
    if (object.guid() == null) {
      jsonWriter.nullValue();
    } else {
      @SuppressWarnings("unchecked")
      TypeAdapter<String> stringAdapter = (TypeAdapter<String>) this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
      }
      stringAdapter.write(jsonWriter, object.guid());
    }
    jsonWriter.name("costCodeId");
    if (object.costCodeGuid() == null) {
      jsonWriter.nullValue();
    } else {
      @SuppressWarnings("unchecked")
      TypeAdapter<String> stringAdapter = (TypeAdapter<String>) this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
      }
      stringAdapter.write(jsonWriter, object.costCodeGuid());
    }
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public ApiTimeCard.ApiTimeCardCostCode read(JsonReader jsonReader) throws IOException {
    // Works the same as an if on JsonToken.NULL: the null token is consumed and null is returned,
    // leaving the reader past the value.
    JsonToken _peek = jsonReader.peek();
    switch (_peek) {
      case NULL:
        jsonReader.nextNull();
        return null;
      default:
        break;
    }
    jsonReader.beginObject();
    String guid = null;
    String costCodeGuid = null;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Example: {"timeCardCostCodeId":null,"costCodeId":"c1"} gives guid null and costCodeGuid
      // "c1".
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      // Keys are compared exactly; "TimeCardCostCodeId" does not match, and its value is skipped.
      switch (_name) {
        case "timeCardCostCodeId": {
          @SuppressWarnings("unchecked")
          TypeAdapter<String> stringAdapter = (TypeAdapter<String>) this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
          }
          guid = stringAdapter.read(jsonReader);
          break;
        }
        case "costCodeId": {
          @SuppressWarnings("unchecked")
          TypeAdapter<String> stringAdapter = (TypeAdapter<String>) this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
          }
          costCodeGuid = stringAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // The two values are passed by position with guid first; both are Strings, so swapping the
    // locals would still compile but exchange the two ids.
    return new AutoValue_ApiTimeCard_ApiTimeCardCostCode(guid, costCodeGuid);
  }

  @Override
  public String toString() {
    return "TypeAdapter(" + "ApiTimeCard.ApiTimeCardCostCode" + ")";
  }
}
