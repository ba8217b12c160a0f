/*
 * Converts an equipment hours patch request to and from a JSON object keyed add, update and
 * delete, always written in that order. Two nested adapters do the element work: one for lists of
 * ApiEquipmentHourEntry, used by both add and update, and one for the list of strings. Each is
 * fetched from the Gson instance the first time it is needed and cached in a volatile field for
 * later calls in either direction. read accepts the keys in any order and ignores null values and
 * unknown keys.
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
 * Serializes the equipment hours patch. Each of the three lists may be null and is then written as an
 * explicit null.
 */
final class ApiEquipmentHoursPatchRequest_GsonTypeAdapter extends TypeAdapter<ApiEquipmentHoursPatchRequest> {

  /**
   * Source of both nested adapters.
   */
  private final Gson gson;
  /**
   * One cached adapter serves both the add and update lists because they share the element type.
   */
  private volatile TypeAdapter<List<ApiEquipmentHourEntry>> list__apiequipmenthourentry_adapter;
  private volatile TypeAdapter<List<String>> list__string_adapter;

  ApiEquipmentHoursPatchRequest_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, ApiEquipmentHoursPatchRequest value) throws IOException {
    // A null request is written as JSON null.
    if (value == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("add");
    if (value.addEntries() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<List<ApiEquipmentHourEntry>> list__apiequipmenthourentry_adapter = this.list__apiequipmenthourentry_adapter;
      if (list__apiequipmenthourentry_adapter == null) {
        // The cast is unchecked because getAdapter with a parameterized token returns a
        // wildcard-typed adapter.
        this.list__apiequipmenthourentry_adapter = list__apiequipmenthourentry_adapter = (TypeAdapter<List<ApiEquipmentHourEntry>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiEquipmentHourEntry.class));
      }
      list__apiequipmenthourentry_adapter.write(jsonWriter, value.addEntries());
    }
    jsonWriter.name("update");
    if (value.updateEntries() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<List<ApiEquipmentHourEntry>> list__apiequipmenthourentry_adapter = this.list__apiequipmenthourentry_adapter;
      if (list__apiequipmenthourentry_adapter == null) {
        this.list__apiequipmenthourentry_adapter = list__apiequipmenthourentry_adapter = (TypeAdapter<List<ApiEquipmentHourEntry>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiEquipmentHourEntry.class));
      }
      list__apiequipmenthourentry_adapter.write(jsonWriter, value.updateEntries());
    }
    jsonWriter.name("delete");
    // The delete list goes through the String list adapter, so each element is written as a JSON
    // string.
    if (value.deleteEntries() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
      if (list__string_adapter == null) {
        this.list__string_adapter = list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      }
      list__string_adapter.write(jsonWriter, value.deleteEntries());
    }
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public ApiEquipmentHoursPatchRequest read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Each list stays null unless a non-null value arrives for its key; when a key repeats, the
    // later value is kept.
    List<ApiEquipmentHourEntry> addEntries = null;
    List<ApiEquipmentHourEntry> updateEntries = null;
    List<String> deleteEntries = null;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // An explicit null is consumed without being assigned, so writing a request with a null list
      // and reading it back yields null again, the same as a missing key.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      // Keys must match exactly; "Add" or "ADD" would fall to the default branch.
      switch (_name) {
        case "add": {
          TypeAdapter<List<ApiEquipmentHourEntry>> list__apiequipmenthourentry_adapter = this.list__apiequipmenthourentry_adapter;
          if (list__apiequipmenthourentry_adapter == null) {
            this.list__apiequipmenthourentry_adapter = list__apiequipmenthourentry_adapter = (TypeAdapter<List<ApiEquipmentHourEntry>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiEquipmentHourEntry.class));
          }
          addEntries = list__apiequipmenthourentry_adapter.read(jsonReader);
          break;
        }
        case "update": {
          TypeAdapter<List<ApiEquipmentHourEntry>> list__apiequipmenthourentry_adapter = this.list__apiequipmenthourentry_adapter;
          if (list__apiequipmenthourentry_adapter == null) {
            this.list__apiequipmenthourentry_adapter = list__apiequipmenthourentry_adapter = (TypeAdapter<List<ApiEquipmentHourEntry>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiEquipmentHourEntry.class));
          }
          updateEntries = list__apiequipmenthourentry_adapter.read(jsonReader);
          break;
        }
        case "delete": {
          TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
          if (list__string_adapter == null) {
            this.list__string_adapter = list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
          }
          deleteEntries = list__string_adapter.read(jsonReader);
          break;
        }
        // Unknown keys are consumed whole with skipValue, so the reader stays positioned on the
        // next key.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // The argument order add, update, delete matches create. add and update have the same type, so
    // swapping them would compile but exchange the two lists.
    return new AutoValue_ApiEquipmentHoursPatchRequest(
        addEntries,
        updateEntries,
        deleteEntries);
  }

  /**
   * Names the adapted type in debugging output.
   */
  @Override
  public String toString() {
    return "TypeAdapter(" + "ApiEquipmentHoursPatchRequest" + ")";
  }
}
