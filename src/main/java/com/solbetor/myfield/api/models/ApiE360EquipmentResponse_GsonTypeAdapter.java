/*
 * Converts ApiE360EquipmentResponse to and from a JSON object with the members next and data. next
 * goes through Gson's Integer adapter. data goes through a List adapter that Gson assembles for
 * List<ApiE360Equipment>, and that adapter hands each element to whatever adapter Gson holds for
 * ApiE360Equipment. Both adapters are looked up on first need and cached in volatile fields. read
 * gathers values in locals and builds the response only after the whole object has been consumed.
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

final class ApiE360EquipmentResponse_GsonTypeAdapter extends TypeAdapter<ApiE360EquipmentResponse> {
  private final Gson gson;

  ApiE360EquipmentResponse_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  /**
   * A null response is written as a bare JSON null. A null next or a null data list is written as
   * JSON null under its name.
   */
  @Override public void write(JsonWriter jsonWriter, ApiE360EquipmentResponse object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }

    jsonWriter.beginObject();
    jsonWriter.name("next");
    if (object.next() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
      }
      integerAdapter.write(jsonWriter, object.next());
    }

    jsonWriter.name("data");
    if (object.data() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<List<ApiE360EquipmentResponse.ApiE360Equipment>> listApiE360EquipmentAdapter = this.listApiE360EquipmentAdapter;
      if (listApiE360EquipmentAdapter == null) {
        // TypeToken.getParameterized supplies the full generic type, because List.class alone
        // would lose the element type. getAdapter returns a wildcard-typed adapter, hence the
        // unchecked cast.
        this.listApiE360EquipmentAdapter = listApiE360EquipmentAdapter = (TypeAdapter<List<ApiE360EquipmentResponse.ApiE360Equipment>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, ApiE360EquipmentResponse.ApiE360Equipment.class));
      }
      listApiE360EquipmentAdapter.write(jsonWriter, object.data());
    }

    jsonWriter.endObject();
  }

  /**
   * Example: {"next":2,"data":[{"code":"A"}]} yields next 2 and a one-element list. A missing or
   * null member leaves next or data null rather than zero or empty.
   */
  @Override public ApiE360EquipmentResponse read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }

    jsonReader.beginObject();
    Integer next = null;
    List<ApiE360EquipmentResponse.ApiE360Equipment> data = null;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Nulls are consumed and skipped so each local keeps its null default.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "next": {
          TypeAdapter<Integer> integerAdapter = this.integerAdapter;
          if (integerAdapter == null) {
            this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
          }
          next = integerAdapter.read(jsonReader);
          break;
        }
        case "data": {
          TypeAdapter<List<ApiE360EquipmentResponse.ApiE360Equipment>> listApiE360EquipmentAdapter = this.listApiE360EquipmentAdapter;
          if (listApiE360EquipmentAdapter == null) {
            this.listApiE360EquipmentAdapter = listApiE360EquipmentAdapter = (TypeAdapter<List<ApiE360EquipmentResponse.ApiE360Equipment>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, ApiE360EquipmentResponse.ApiE360Equipment.class));
          }
          // The list adapter consumes the whole array, including every element object, before the
          // loop continues.
          data = listApiE360EquipmentAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_ApiE360EquipmentResponse(next, data);
  }

  @Override
  public String toString() {
    return "TypeAdapter(" + "ApiE360EquipmentResponse" + ")";
  }

  /**
   * Cached Integer adapter for next, fetched on first use.
   */
  private volatile TypeAdapter<Integer> integerAdapter;

  /**
   * Cached list adapter for data. It is built with the parameterized type, so each element is
   * converted as ApiE360Equipment.
   */
  private volatile TypeAdapter<List<ApiE360EquipmentResponse.ApiE360Equipment>> listApiE360EquipmentAdapter;
}
