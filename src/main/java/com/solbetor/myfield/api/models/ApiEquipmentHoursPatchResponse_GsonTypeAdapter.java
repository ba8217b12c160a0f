/*
 * Converts ApiEquipmentHoursPatchResponse to and from a JSON object whose only recognised member
 * is "added", a list of ApiEquipmentHourEntry. write and read share one list adapter that is
 * fetched lazily from the supplied Gson, so each element is converted by whatever adapter that
 * Gson has for ApiEquipmentHourEntry. read accepts members in any order, ignores unknown ones and
 * treats an explicit null the same as an absent member.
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

final class ApiEquipmentHoursPatchResponse_GsonTypeAdapter extends TypeAdapter<ApiEquipmentHoursPatchResponse> {

  private final Gson gson;
  /**
   * Cached list adapter, filled on first use rather than in the constructor. It is volatile so a
   * value set by one thread is seen by others; two threads racing on first use both fetch it, and
   * the later store wins.
   */
  private volatile TypeAdapter<List<ApiEquipmentHourEntry>> equipmentHourEntryListAdapter;

  ApiEquipmentHoursPatchResponse_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override
  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  public void write(JsonWriter jsonWriter, ApiEquipmentHoursPatchResponse object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("added");
    if (object.addedEntries() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<List<ApiEquipmentHourEntry>> tempAdapter = this.equipmentHourEntryListAdapter;
      if (tempAdapter == null) {
        this.equipmentHourEntryListAdapter = tempAdapter = (TypeAdapter<List<ApiEquipmentHourEntry>>) gson
                .getAdapter(TypeToken.getParameterized(List.class, ApiEquipmentHourEntry.class));
      }
      tempAdapter.write(jsonWriter, object.addedEntries());
    }
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  public ApiEquipmentHoursPatchResponse read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    List<ApiEquipmentHourEntry> addedEntries = null;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A null member is consumed and skipped, which leaves addedEntries at null; for example
      // {"added":null} and {} both pass null to the constructor.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "added": {
          TypeAdapter<List<ApiEquipmentHourEntry>> tempAdapter = this.equipmentHourEntryListAdapter;
          if (tempAdapter == null) {
            this.equipmentHourEntryListAdapter = tempAdapter = (TypeAdapter<List<ApiEquipmentHourEntry>>) gson
                    .getAdapter(TypeToken.getParameterized(List.class, ApiEquipmentHourEntry.class));
          }
          addedEntries = tempAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_ApiEquipmentHoursPatchResponse(addedEntries);
  }

  @Override
  public String toString() {
    return "TypeAdapter(" + "ApiEquipmentHoursPatchResponse" + ")";
  }
}
