/*
 * Converts ApiE360MeterAdjustment to and from a JSON object of six members. write always emits all
 * six in the same order. Any of the four string members may be written as JSON null, while
 * meterValue and bypassValidation are primitives and always carry a value. read accepts members in
 * any order, skips unknown names and JSON nulls, and builds the value only after the closing
 * brace. String, Integer and Boolean adapters come from the stored Gson instance on first use and
 * are cached in volatile fields shared by both directions.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ApiE360MeterAdjustment_GsonTypeAdapter extends TypeAdapter<ApiE360MeterAdjustment> {
  /**
   * Gson instance that the three cached adapters are looked up from.
   */
  private final Gson gson;

  ApiE360MeterAdjustment_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  /**
   * A null object is written as a bare JSON null and nothing else.
   */
  @Override public void write(JsonWriter jsonWriter, ApiE360MeterAdjustment object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }

    jsonWriter.beginObject();
    jsonWriter.name("enteredBy");
    // The four string members share one String adapter and are written as JSON null when unset.
    if (object.enteredBy() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
      }
      stringAdapter.write(jsonWriter, object.enteredBy());
    }

    jsonWriter.name("equipmentCode");
    if (object.equipmentCode() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
      }
      stringAdapter.write(jsonWriter, object.equipmentCode());
    }

    jsonWriter.name("readingDate");
    if (object.readingDate() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
      }
      stringAdapter.write(jsonWriter, object.readingDate());
    }

    jsonWriter.name("meterType");
    if (object.meterType() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
      }
      stringAdapter.write(jsonWriter, object.meterType());
    }

    jsonWriter.name("meterValue");
    // No null check is needed here. meterValue is an int, boxed to Integer for Gson's Integer
    // adapter, so a value of 0 is written as 0 rather than left out.
    TypeAdapter<Integer> intAdapter = this.intAdapter;
    if (intAdapter == null) {
      this.intAdapter = intAdapter = this.gson.getAdapter(Integer.class);
    }
    intAdapter.write(jsonWriter, object.meterValue());

    // bypassValidation is likewise always written, as true or false. Objects made by create always
    // send false.
    jsonWriter.name("bypassValidation");
    TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
    if (booleanAdapter == null) {
      this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
    }
    booleanAdapter.write(jsonWriter, object.bypassValidation());

    jsonWriter.endObject();
  }

  /**
   * Example: {"meterType":"H","meterValue":1250,"note":"x"} gives meterType "H", meterValue 1250
   * and bypassValidation false. The other three strings are null, and note is skipped.
   */
  @Override public ApiE360MeterAdjustment read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }

    jsonReader.beginObject();
    String enteredBy = null;
    String equipmentCode = null;
    String readingDate = null;
    String meterType = null;
    // These defaults apply when a member is absent or null: 0 for meterValue and false for
    // bypassValidation. A missing value therefore cannot be told apart from a sent 0 or false.
    int meterValue = 0;
    boolean bypassValidation = false;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A JSON null is consumed and skipped. This keeps the primitive locals from being unboxed
      // from a null Integer or Boolean.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "enteredBy": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          enteredBy = stringAdapter.read(jsonReader);
          break;
        }
        case "equipmentCode": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          equipmentCode = stringAdapter.read(jsonReader);
          break;
        }
        case "readingDate": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          readingDate = stringAdapter.read(jsonReader);
          break;
        }
        case "meterType": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          meterType = stringAdapter.read(jsonReader);
          break;
        }
        case "meterValue": {
          TypeAdapter<Integer> intAdapter = this.intAdapter;
          if (intAdapter == null) {
            this.intAdapter = intAdapter = this.gson.getAdapter(Integer.class);
          }
          // Unboxes the Integer read by Gson's adapter. A number with a fractional part, such as
          // 1.5, makes that adapter throw.
          meterValue = intAdapter.read(jsonReader);
          break;
        }
        case "bypassValidation": {
          TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
          if (booleanAdapter == null) {
            this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
          }
          bypassValidation = booleanAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // readingDate is passed through as the raw string received, with no parsing back into a
    // DateTime.
    return new AutoValue_ApiE360MeterAdjustment(enteredBy, equipmentCode, readingDate, meterType, meterValue, bypassValidation);
  }

  @Override
  public String toString() {
    // Fixed label naming the handled type, for debugging output.
    return "TypeAdapter(" + "ApiE360MeterAdjustment" + ")";
  }

  /**
   * Cached String adapter for the four string members.
   */
  private volatile TypeAdapter<String> stringAdapter;

  /**
   * Cached Integer adapter for meterValue, used with boxing on write and unboxing on read.
   */
  private volatile TypeAdapter<Integer> intAdapter;

  /**
   * Cached Boolean adapter for bypassValidation.
   */
  private volatile TypeAdapter<Boolean> booleanAdapter;
}
