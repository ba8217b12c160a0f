/*
 * Converts ApiTimeCard.ApiTimeCardEmployee to and from a JSON object holding three id strings and
 * three lists of ApiTimeCard.ApiTimeCardHours. write emits all six keys in a fixed order with
 * explicit nulls. read accepts the keys in any order, skips unknown ones, and leaves missing or
 * null ones as null. One list adapter, which Gson builds for List<ApiTimeCardHours>, handles all
 * three lists, and each hours entry goes through whatever adapter Gson resolves for that element
 * type. Both adapter fields are shared by read and write and are filled on first use.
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

final class ApiTimeCard_ApiTimeCardEmployee_GsonTypeAdapter extends TypeAdapter<ApiTimeCard.ApiTimeCardEmployee> {
  private final Gson gson;
  /**
   * One adapter serves regularHours, overtimeHours and doubleOvertimeHours, because all three
   * lists have the same element type.
   */
  private volatile TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>> apiTimeCardHoursListAdapter;
  /**
   * Shared by the three id keys, timeCardEmployeeId, employeeId and payClassId.
   */
  private volatile TypeAdapter<String> stringAdapter;

  ApiTimeCard_ApiTimeCardEmployee_GsonTypeAdapter(Gson gson) {
    // Only gson is stored; no adapter is requested until a value of its type is first written or
    // read.
    this.gson = gson;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, ApiTimeCard.ApiTimeCardEmployee object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("timeCardEmployeeId");
    if (object.timeCardEmployeeGuid() == null) {
      jsonWriter.nullValue();
    } else {
      @SuppressWarnings("unchecked")
      TypeAdapter<String> stringAdapter = (TypeAdapter<String>) this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
      }
      stringAdapter.write(jsonWriter, object.timeCardEmployeeGuid());
    }
    jsonWriter.name("employeeId");
    if (object.employeeGuid() == null) {
      jsonWriter.nullValue();
    } else {
      @SuppressWarnings("unchecked")
      TypeAdapter<String> stringAdapter = (TypeAdapter<String>) this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
      }
      stringAdapter.write(jsonWriter, object.employeeGuid());
    }
    jsonWriter.name("payClassId");
    if (object.payClassGuid() == null) {
      jsonWriter.nullValue();
    } else {
      @SuppressWarnings("unchecked")
      TypeAdapter<String> stringAdapter = (TypeAdapter<String>) this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
      }
      stringAdapter.write(jsonWriter, object.payClassGuid());
    }
    jsonWriter.name("regularHours");
    // A null list is written as "regularHours":null rather than an empty array, so read gives it
    // back as null, not as an empty list.
    if (object.regularHours() == null) {
      jsonWriter.nullValue();
    } else {
      @SuppressWarnings("unchecked")
      TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>> apiTimeCardHoursListAdapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>>) this.apiTimeCardHoursListAdapter;
      if (apiTimeCardHoursListAdapter == null) {
        // TypeToken.getParameterized keeps the ApiTimeCardHours element type, which plain
        // List.class would lose. The cast is unchecked because getAdapter on this token is typed
        // only as a wildcard adapter.
        this.apiTimeCardHoursListAdapter = apiTimeCardHoursListAdapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiTimeCard.ApiTimeCardHours.class));
      }
      apiTimeCardHoursListAdapter.write(jsonWriter, object.regularHours());
    }
    jsonWriter.name("overtimeHours");
    if (object.overtimeHours() == null) {
      jsonWriter.nullValue();
    } else {
      @SuppressWarnings("unchecked")
      TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>> apiTimeCardHoursListAdapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>>) this.apiTimeCardHoursListAdapter;
      if (apiTimeCardHoursListAdapter == null) {
        // Whichever list is written first fills the shared field, and the lists after it reuse
        // that adapter.
        this.apiTimeCardHoursListAdapter = apiTimeCardHoursListAdapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiTimeCard.ApiTimeCardHours.class));
      }
      apiTimeCardHoursListAdapter.write(jsonWriter, object.overtimeHours());
    }
    jsonWriter.name("doubleOvertimeHours");
    if (object.doubleOvertimeHours() == null) {
      jsonWriter.nullValue();
    } else {
      @SuppressWarnings("unchecked")
      TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>> apiTimeCardHoursListAdapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>>) this.apiTimeCardHoursListAdapter;
      if (apiTimeCardHoursListAdapter == null) {
        this.apiTimeCardHoursListAdapter = apiTimeCardHoursListAdapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiTimeCard.ApiTimeCardHours.class));
      }
      apiTimeCardHoursListAdapter.write(jsonWriter, object.doubleOvertimeHours());
    }
    // Closes the object opened by beginObject; each name written in between was followed by
    // exactly one value or null.
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public ApiTimeCard.ApiTimeCardEmployee read(JsonReader jsonReader) throws IOException {
    // The null token is consumed before returning null, so the reader is left past the value.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String timeCardEmployeeGuid = null;
    String employeeGuid = null;
    String payClassGuid = null;
    // Locals start as null, so a key absent from the input reaches the constructor as null.
    List<ApiTimeCard.ApiTimeCardHours> regularHours = null;
    List<ApiTimeCard.ApiTimeCardHours> overtimeHours = null;
    List<ApiTimeCard.ApiTimeCardHours> doubleOvertimeHours = null;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Example: {"employeeId":"e1","overtimeHours":null} yields employeeGuid "e1" and null for
      // the other five values, overtimeHours included.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      // Names must match exactly the keys that write emits; any other spelling goes to default and
      // its value is lost.
      switch (_name) {
        case "timeCardEmployeeId": {
          @SuppressWarnings("unchecked")
          TypeAdapter<String> stringAdapter = (TypeAdapter<String>) this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
          }
          timeCardEmployeeGuid = stringAdapter.read(jsonReader);
          break;
        }
        case "employeeId": {
          @SuppressWarnings("unchecked")
          TypeAdapter<String> stringAdapter = (TypeAdapter<String>) this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
          }
          employeeGuid = stringAdapter.read(jsonReader);
          break;
        }
        case "payClassId": {
          @SuppressWarnings("unchecked")
          TypeAdapter<String> stringAdapter = (TypeAdapter<String>) this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
          }
          payClassGuid = stringAdapter.read(jsonReader);
          break;
        }
        case "regularHours": {
          @SuppressWarnings("unchecked")
          TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>> apiTimeCardHoursListAdapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>>) this.apiTimeCardHoursListAdapter;
          if (apiTimeCardHoursListAdapter == null) {
            this.apiTimeCardHoursListAdapter = apiTimeCardHoursListAdapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiTimeCard.ApiTimeCardHours.class));
          }
          // The list adapter consumes the whole array, including each nested hours object, and
          // leaves the reader at the next key.
          regularHours = apiTimeCardHoursListAdapter.read(jsonReader);
          break;
        }
        case "overtimeHours": {
          @SuppressWarnings("unchecked")
          TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>> apiTimeCardHoursListAdapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>>) this.apiTimeCardHoursListAdapter;
          if (apiTimeCardHoursListAdapter == null) {
            this.apiTimeCardHoursListAdapter = apiTimeCardHoursListAdapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiTimeCard.ApiTimeCardHours.class));
          }
          overtimeHours = apiTimeCardHoursListAdapter.read(jsonReader);
          break;
        }
        case "doubleOvertimeHours": {
          @SuppressWarnings("unchecked")
          TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>> apiTimeCardHoursListAdapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>>) this.apiTimeCardHoursListAdapter;
          if (apiTimeCardHoursListAdapter == null) {
            this.apiTimeCardHoursListAdapter = apiTimeCardHoursListAdapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardHours>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiTimeCard.ApiTimeCardHours.class));
          }
          doubleOvertimeHours = apiTimeCardHoursListAdapter.read(jsonReader);
          break;
        }
        default: {
          // A single call skips an unknown key's value, however deeply nested it is.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // Values are passed by position in the same order they are written. The three ids share a
    // type, as do the three lists, so a misordering still compiles but swaps data.
    return new AutoValue_ApiTimeCard_ApiTimeCardEmployee(timeCardEmployeeGuid, employeeGuid, payClassGuid, regularHours, overtimeHours, doubleOvertimeHours);
  }

  @Override
  public String toString() {
    // Returns a fixed label that names the handled type, here
    // TypeAdapter(ApiTimeCard.ApiTimeCardEmployee).
    return "TypeAdapter(" + "ApiTimeCard.ApiTimeCardEmployee" + ")";
  }
}
