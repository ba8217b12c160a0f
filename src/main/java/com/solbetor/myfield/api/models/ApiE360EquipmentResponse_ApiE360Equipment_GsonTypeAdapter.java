/*
 * Reads and writes ApiE360EquipmentResponse.ApiE360Equipment as a JSON object with a single code
 * member. It uses a String adapter that is fetched from the stored Gson instance on first use and
 * cached in a volatile field.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ApiE360EquipmentResponse_ApiE360Equipment_GsonTypeAdapter extends TypeAdapter<ApiE360EquipmentResponse.ApiE360Equipment> {
  private final Gson gson;

  ApiE360EquipmentResponse_ApiE360Equipment_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  /**
   * Writes {"code":...}, sending a null code as JSON null and a null object as a bare JSON null.
   */
  @Override public void write(JsonWriter jsonWriter, ApiE360EquipmentResponse.ApiE360Equipment object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }

    jsonWriter.beginObject();
    jsonWriter.name("code");
    if (object.code() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
      }
      stringAdapter.write(jsonWriter, object.code());
    }

    jsonWriter.endObject();
  }

  /**
   * Example: {"code":"EX-1","status":"x"} gives code "EX-1" and skips status. Both {} and
   * {"code":null} give a value whose code is null.
   */
  @Override public ApiE360EquipmentResponse.ApiE360Equipment read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }

    jsonReader.beginObject();
    String code = null;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A JSON null is consumed and ignored, so code keeps its null default.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "code": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          code = stringAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_ApiE360EquipmentResponse_ApiE360Equipment(code);
  }

  @Override
  public String toString() {
    return "TypeAdapter(" + "ApiE360EquipmentResponse.ApiE360Equipment" + ")";
  }

  /**
   * Cached String adapter shared by write and read. It is fetched on first use.
   */
  private volatile TypeAdapter<String> stringAdapter;
}
