/*
 * Gson TypeAdapter that converts HeavyJobEmployee to and from a JSON object with the keys "id" and
 * "isActive". write emits both keys in a fixed order. read accepts keys in any order, skips nulls
 * and unknown keys, and then builds AutoValue_HeavyJobEmployee. The String and Boolean delegate
 * adapters are looked up from the Gson instance on first use and cached in fields shared by both
 * directions.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class HeavyJobEmployee_GsonTypeAdapter extends TypeAdapter<HeavyJobEmployee> {

  private final Gson gson;
  /**
   * These are filled lazily on first use. They are volatile so another thread sees either null,
   * which causes a fresh lookup, or a fully usable adapter.
   */
  private volatile TypeAdapter<Boolean> boolean__adapter;
  private volatile TypeAdapter<String> string_adapter;

  HeavyJobEmployee_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, HeavyJobEmployee value) throws IOException {
    // A null employee becomes a JSON null instead of an empty object, mirroring the null check at
    // the start of read.
    if (value == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("id");
    if (value.id() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
      }
      string_adapter.write(jsonWriter, value.id());
    }
    jsonWriter.name("isActive");
    if (value.isActive() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
      if (boolean__adapter == null) {
        this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
      }
      boolean__adapter.write(jsonWriter, value.isActive());
    }
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public HeavyJobEmployee read(JsonReader jsonReader) throws IOException {
    // A JSON null in place of the object returns null. nextNull consumes the token so the reader
    // stays positioned correctly for the caller.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String id = null;
    Boolean isActive = null;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A key whose value is JSON null is consumed and ignored, so the local variable stays null,
      // just as if the key were absent.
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
          id = string_adapter.read(jsonReader);
          break;
        }
        case "isActive": {
          TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
          if (boolean__adapter == null) {
            this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
          }
          isActive = boolean__adapter.read(jsonReader);
          break;
        }
        // Unknown keys have their whole value skipped, including nested objects or arrays, so
        // extra fields from the server do not break parsing.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // If "id" or "isActive" was missing or null, the constructor throws NullPointerException. An
    // incomplete object is therefore never returned.
    return new AutoValue_HeavyJobEmployee(
        id,
        isActive);
  }

  @Override
  public String toString() {
    return "TypeAdapter(" + "HeavyJobEmployee" + ")";
  }
}
