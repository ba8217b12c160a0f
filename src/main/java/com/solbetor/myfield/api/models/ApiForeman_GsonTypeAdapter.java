/*
 * Serializes ApiForeman to a flat JSON object with four string members and two boolean members,
 * and builds one back from such an object. Both directions share two lazily cached adapters
 * fetched from the supplied Gson on first need: a String adapter used by the four text fields and
 * a Boolean adapter used by the flags. write always emits all six names in a fixed order. read
 * accepts them in any order, skips unknown names, and falls back to null or false for anything
 * absent or null.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ApiForeman_GsonTypeAdapter extends TypeAdapter<ApiForeman> {

  private final Gson gson;
  /**
   * Shared by employeeId, employeeCode, firstName and lastName. It is volatile so an adapter
   * cached by one thread is visible to others; a race on first use at worst fetches it twice.
   */
  private volatile TypeAdapter<String> stringAdapter;
  private volatile TypeAdapter<Boolean> booleanAdapter;

  ApiForeman_GsonTypeAdapter(final Gson gson) {
    this.gson = gson;
  }

  @Override
  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  public void write(final JsonWriter jsonWriter, final ApiForeman object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("employeeId");
    // A null string still has its name written. JsonWriter then either emits null or, when the
    // writer does not serialize nulls, drops the name and the value together.
    if (object.guid() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> tempAdapter = this.stringAdapter;
      if (tempAdapter == null) {
        this.stringAdapter = tempAdapter = (TypeAdapter<String>) this.gson.getAdapter(String.class);
      }
      tempAdapter.write(jsonWriter, object.guid());
    }
    jsonWriter.name("employeeCode");
    if (object.code() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> tempAdapter1 = this.stringAdapter;
      if (tempAdapter1 == null) {
        this.stringAdapter = tempAdapter1 = (TypeAdapter<String>) this.gson.getAdapter(String.class);
      }
      tempAdapter1.write(jsonWriter, object.code());
    }
    jsonWriter.name("firstName");
    if (object.firstName() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> tempAdapter2 = this.stringAdapter;
      if (tempAdapter2 == null) {
        this.stringAdapter = tempAdapter2 = (TypeAdapter<String>) this.gson.getAdapter(String.class);
      }
      tempAdapter2.write(jsonWriter, object.firstName());
    }
    jsonWriter.name("lastName");
    if (object.lastName() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> tempAdapter3 = this.stringAdapter;
      if (tempAdapter3 == null) {
        this.stringAdapter = tempAdapter3 = (TypeAdapter<String>) this.gson.getAdapter(String.class);
      }
      tempAdapter3.write(jsonWriter, object.lastName());
    }
    jsonWriter.name("isActive");

    // The primitive isActive is boxed to Boolean for the adapter, so unlike the string fields no
    // null check is needed here.
    TypeAdapter<Boolean> tempAdapter4 = this.booleanAdapter;
    if (tempAdapter4 == null) {
      this.booleanAdapter = tempAdapter4 = (TypeAdapter<Boolean>) this.gson.getAdapter(Boolean.class);
    }
    tempAdapter4.write(jsonWriter, object.isActive());

    jsonWriter.name("isDeleted");

    TypeAdapter<Boolean> tempAdapter5 = this.booleanAdapter;
    if (tempAdapter5 == null) {
      this.booleanAdapter = tempAdapter5 = (TypeAdapter<Boolean>) this.gson.getAdapter(Boolean.class);
    }
    tempAdapter5.write(jsonWriter, object.isDeleted());

    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  public ApiForeman read(final JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String guid = null;
    String code = null;
    String firstName = null;
    String lastName = null;
    // These defaults apply when a flag is missing or null; {"isActive":null} leaves isActive
    // false, the same as leaving it out.
    boolean isActive = false;
    boolean isDeleted = false;
    while (jsonReader.hasNext()) {
      String name = jsonReader.nextName();
      // Explicit nulls are consumed here so the switch below never hands a NULL token to an
      // adapter, and the matching local keeps its initial value.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (name) {
        case "employeeId":
          TypeAdapter<String> tempAdapter = this.stringAdapter;
          if (tempAdapter == null) {
            this.stringAdapter = tempAdapter = (TypeAdapter<String>) this.gson.getAdapter(String.class);
          }
          guid = tempAdapter.read(jsonReader);
          break;

        case "employeeCode":
          TypeAdapter<String> tempAdapter1 = this.stringAdapter;
          if (tempAdapter1 == null) {
            this.stringAdapter = tempAdapter1 = (TypeAdapter<String>) this.gson.getAdapter(String.class);
          }
          code = tempAdapter1.read(jsonReader);
          break;

        case "firstName":
          TypeAdapter<String> tempAdapter2 = this.stringAdapter;
          if (tempAdapter2 == null) {
            this.stringAdapter = tempAdapter2 = (TypeAdapter<String>) this.gson.getAdapter(String.class);
          }
          firstName = tempAdapter2.read(jsonReader);
          break;

        case "lastName":
          TypeAdapter<String> tempAdapter3 = this.stringAdapter;
          if (tempAdapter3 == null) {
            this.stringAdapter = tempAdapter3 = (TypeAdapter<String>) this.gson.getAdapter(String.class);
          }
          lastName = tempAdapter3.read(jsonReader);
          break;

        case "isActive":
          TypeAdapter<Boolean> tempAdapter4 = this.booleanAdapter;
          if (tempAdapter4 == null) {
            this.booleanAdapter = tempAdapter4 = (TypeAdapter<Boolean>) this.gson.getAdapter(Boolean.class);
          }
          // The Boolean returned by the adapter is unboxed into the primitive local; the null
          // check above ensures the adapter is reading a non-NULL token.
          isActive = tempAdapter4.read(jsonReader);
          break;

        case "isDeleted":
          TypeAdapter<Boolean> tempAdapter5 = this.booleanAdapter;
          if (tempAdapter5 == null) {
            this.booleanAdapter = tempAdapter5 = (TypeAdapter<Boolean>) this.gson.getAdapter(Boolean.class);
          }
          isDeleted = tempAdapter5.read(jsonReader);
          break;

        default:
          // Unknown members are skipped whole, including any nested object or array, so the
          // following names are still read at the right depth.
          jsonReader.skipValue();
      }
    }
    jsonReader.endObject();
    // If a name appears twice, the last value read wins, because each case simply reassigns its
    // local.
    return new AutoValue_ApiForeman(guid, code, firstName, lastName, isActive, isDeleted);
  }

  @Override
  public String toString() {
    return "TypeAdapter(" + "ApiForeman" + ")";
  }
}
