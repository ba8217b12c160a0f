/*
 * Converts ApiLaborHoursPatchRequest to and from a JSON object with the members "add", "update"
 * and "delete". The add and update lists share one lazily fetched adapter for a List of
 * ApiHourEntry, while delete uses a separate adapter for a List of String; both come from the
 * supplied Gson. write emits the three names in that order and writes null for a missing list.
 * read takes them in any order, skips unknown members and leaves any absent or null list as null.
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

final class ApiLaborHoursPatchRequest_GsonTypeAdapter extends TypeAdapter<ApiLaborHoursPatchRequest> {

  private final Gson gson;
  /**
   * Serves both "add" and "update", since both hold ApiHourEntry lists; whichever of those members
   * is handled first fetches it.
   */
  private volatile TypeAdapter<List<ApiHourEntry>> hourEntryListAdapter;
  /**
   * Volatile like its sibling, so a lazily set adapter becomes visible across threads; concurrent
   * first use may fetch it twice, and the last store wins.
   */
  private volatile TypeAdapter<List<String>> stringListAdapter;

  ApiLaborHoursPatchRequest_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override
  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  public void write(JsonWriter jsonWriter, ApiLaborHoursPatchRequest object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("add");
    // A null list writes "add":null rather than an empty array, unless the writer drops null
    // members; an empty list writes [].
    if (object.addEntries() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<List<ApiHourEntry>> tempAdapter = this.hourEntryListAdapter;
      if (tempAdapter == null) {
        this.hourEntryListAdapter = tempAdapter = (TypeAdapter<List<ApiHourEntry>>) gson
                .getAdapter(TypeToken.getParameterized(List.class, ApiHourEntry.class));
      }
      tempAdapter.write(jsonWriter, object.addEntries());
    }
    jsonWriter.name("update");
    if (object.updateEntries() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<List<ApiHourEntry>> tempAdapter1 = this.hourEntryListAdapter;
      if (tempAdapter1 == null) {
        this.hourEntryListAdapter = tempAdapter1 = (TypeAdapter<List<ApiHourEntry>>) gson
                .getAdapter(TypeToken.getParameterized(List.class, ApiHourEntry.class));
      }
      tempAdapter1.write(jsonWriter, object.updateEntries());
    }
    jsonWriter.name("delete");
    if (object.deleteEntries() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<List<String>> tempAdapter2 = this.stringListAdapter;
      if (tempAdapter2 == null) {
        this.stringListAdapter = tempAdapter2 = (TypeAdapter<List<String>>) gson
                .getAdapter(TypeToken.getParameterized(List.class, String.class));
      }
      tempAdapter2.write(jsonWriter, object.deleteEntries());
    }
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  public ApiLaborHoursPatchRequest read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    List<ApiHourEntry> addEntries = null;
    List<ApiHourEntry> updateEntries = null;
    List<String> deleteEntries = null;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Explicit null members are consumed and skipped, so {"delete":null} reads the same as a
      // request with no delete member.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "add": {
          TypeAdapter<List<ApiHourEntry>> tempAdapter = this.hourEntryListAdapter;
          if (tempAdapter == null) {
            this.hourEntryListAdapter = tempAdapter = (TypeAdapter<List<ApiHourEntry>>) gson
                    .getAdapter(TypeToken.getParameterized(List.class, ApiHourEntry.class));
          }
          addEntries = tempAdapter.read(jsonReader);
          break;
        }
        case "update": {
          TypeAdapter<List<ApiHourEntry>> tempAdapter1 = this.hourEntryListAdapter;
          if (tempAdapter1 == null) {
            this.hourEntryListAdapter = tempAdapter1 = (TypeAdapter<List<ApiHourEntry>>) gson
                    .getAdapter(TypeToken.getParameterized(List.class, ApiHourEntry.class));
          }
          updateEntries = tempAdapter1.read(jsonReader);
          break;
        }
        case "delete": {
          TypeAdapter<List<String>> tempAdapter2 = this.stringListAdapter;
          if (tempAdapter2 == null) {
            this.stringListAdapter = tempAdapter2 = (TypeAdapter<List<String>>) gson
                    .getAdapter(TypeToken.getParameterized(List.class, String.class));
          }
          deleteEntries = tempAdapter2.read(jsonReader);
          break;
        }
        default: {
          // skipValue consumes a whole nested value, so an unknown member holding an object or
          // array does not disturb the loop.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // Repeated names overwrite earlier ones; for example {"add":[a],"add":[b]} yields addEntries
    // of [b].
    return new AutoValue_ApiLaborHoursPatchRequest(addEntries, updateEntries, deleteEntries);
  }

  @Override
  public String toString() {
    return "TypeAdapter(" + "ApiLaborHoursPatchRequest" + ")";
  }
}
