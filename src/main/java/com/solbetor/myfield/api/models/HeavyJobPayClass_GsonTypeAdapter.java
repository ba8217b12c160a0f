/*
 * Turns a HeavyJobPayClass into a JSON object with the keys id, code, description and isDeleted,
 * and reads such an object back into an AutoValue_HeavyJobPayClass. The write and read paths share
 * two lazily filled delegate adapters that come from the Gson instance passed in, so each one is
 * looked up at most once per thread race, not once per field. Reading accepts keys in any order,
 * skips keys it does not know, and treats an explicit JSON null the same as an absent key.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for HeavyJobPayClass. A missing field fails in AutoValue_HeavyJobPayClass's null checks.
 */
final class HeavyJobPayClass_GsonTypeAdapter extends TypeAdapter<HeavyJobPayClass> {

  /**
   * Source of the delegate adapters; nothing here is looked up until the first write or read needs
   * it.
   */
  private final Gson gson;
  /**
   * Shared by the three string fields in both directions. Volatile, so a thread sees an adapter
   * another thread stored; if two threads race, both call getAdapter and the later store wins,
   * with no other effect.
   */
  private volatile TypeAdapter<String> string_adapter;
  private volatile TypeAdapter<Boolean> boolean__adapter;

  HeavyJobPayClass_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, HeavyJobPayClass value) throws IOException {
    // A null object becomes JSON null rather than an empty object, and read turns that null back
    // into null.
    if (value == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    // The JSON key is "id" although the accessor is guid(); read maps it back the same way.
    jsonWriter.name("id");
    if (value.guid() == null) {
      jsonWriter.nullValue();
    } else {
      // Copies the field to a local so that the null check and the write use the same reference
      // even if another thread stores the field meanwhile.
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
      }
      string_adapter.write(jsonWriter, value.guid());
    }
    jsonWriter.name("code");
    if (value.code() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
      }
      string_adapter.write(jsonWriter, value.code());
    }
    jsonWriter.name("description");
    if (value.description() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
      }
      string_adapter.write(jsonWriter, value.description());
    }
    jsonWriter.name("isDeleted");
    // isDeleted is a Boolean object, so null is kept apart from false and written as JSON null.
    if (value.isDeleted() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
      if (boolean__adapter == null) {
        this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
      }
      boolean__adapter.write(jsonWriter, value.isDeleted());
    }
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public HeavyJobPayClass read(JsonReader jsonReader) throws IOException {
    // nextNull consumes the token, so a caller reading an array moves on to the next element.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String guid = null;
    String code = null;
    String description = null;
    Boolean isDeleted = null;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // An explicit null is consumed and skipped, leaving the local at its starting null, exactly
      // as if the key were absent.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "id": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          guid = string_adapter.read(jsonReader);
          break;
        }
        case "code": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          code = string_adapter.read(jsonReader);
          break;
        }
        case "description": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          description = string_adapter.read(jsonReader);
          break;
        }
        case "isDeleted": {
          TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
          if (boolean__adapter == null) {
            this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
          }
          isDeleted = boolean__adapter.read(jsonReader);
          break;
        }
        // skipValue consumes a whole nested object or array, so the keys after an unknown one
        // still line up.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // Arguments must follow the constructor's order. With a duplicate key the last value wins,
    // since each case overwrites: {"code":"A","code":"B"} builds code "B".
    return new AutoValue_HeavyJobPayClass(
        guid,
        code,
        description,
        isDeleted);
  }

  @Override
  public String toString() {
    return "TypeAdapter(" + "HeavyJobPayClass" + ")";
  }
}
