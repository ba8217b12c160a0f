/*
 * Converts ApiLaborHoursPatchResponse to and from a JSON object whose one recognised member,
 * "added", holds a list of ApiHourEntry. write and read share a single list adapter, fetched
 * lazily from the supplied Gson and cached in a volatile field. read skips unknown members and
 * explicit nulls, so input without a usable "added" reaches the constructor with a null list.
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

final class ApiLaborHoursPatchResponse_GsonTypeAdapter extends TypeAdapter<ApiLaborHoursPatchResponse> {

  private final Gson gson;
  /**
   * Left null until first use. A race on first use may fetch it twice, and volatile makes the
   * stored adapter visible to other threads.
   */
  private volatile TypeAdapter<List<ApiHourEntry>> hourEntryListAdapter;

  ApiLaborHoursPatchResponse_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override
  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  public void write(JsonWriter jsonWriter, ApiLaborHoursPatchResponse object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("added");
    if (object.addedEntries() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<List<ApiHourEntry>> tempAdapter = this.hourEntryListAdapter;
      if (tempAdapter == null) {
        this.hourEntryListAdapter = tempAdapter = (TypeAdapter<List<ApiHourEntry>>) gson
                .getAdapter(TypeToken.getParameterized(List.class, ApiHourEntry.class));
      }
      tempAdapter.write(jsonWriter, object.addedEntries());
    }
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  public ApiLaborHoursPatchResponse read(JsonReader jsonReader) throws IOException {
    // A bare JSON null produces a null response rather than an object, and write does the same in
    // reverse for a null argument.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    List<ApiHourEntry> addedEntries = null;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "added": {
          TypeAdapter<List<ApiHourEntry>> tempAdapter = this.hourEntryListAdapter;
          if (tempAdapter == null) {
            this.hourEntryListAdapter = tempAdapter = (TypeAdapter<List<ApiHourEntry>>) gson
                    .getAdapter(TypeToken.getParameterized(List.class, ApiHourEntry.class));
          }
          addedEntries = tempAdapter.read(jsonReader);
          break;
        }
        // Unknown names are skipped whole, so extra members in the payload do not break parsing.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_ApiLaborHoursPatchResponse(addedEntries);
  }

  @Override
  public String toString() {
    return "TypeAdapter(" + "ApiLaborHoursPatchResponse" + ")";
  }
}
