/*
 * Converts ApiEmployeeSkills to and from a JSON object with four keys: the skill array, the
 * employee code, the name and the picture URL. write always emits all four keys, nulls included,
 * while read takes the keys in any order and skips nulls and unknown keys. The skill array is
 * handled by a list adapter whose elements use the adapter Gson resolves for ApiSkill. That list
 * adapter and the String adapter are each fetched once and cached in volatile fields.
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
 * Gson adapter for ApiEmployeeSkills. Every field may be missing and stays null.
 */
final class ApiEmployeeSkills_GsonTypeAdapter extends TypeAdapter<ApiEmployeeSkills> {

  /**
   * Supplies both nested adapters on first use.
   */
  private final Gson gson;
  /**
   * Resolved lazily, so the first skill list met in either direction pays for the lookup.
   */
  private volatile TypeAdapter<List<ApiEmployeeSkills.ApiSkill>> list__apiskill_adapter;
  /**
   * Shared by the three String fields.
   */
  private volatile TypeAdapter<String> string_adapter;

  ApiEmployeeSkills_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, ApiEmployeeSkills value) throws IOException {
    // A null object is written as JSON null.
    if (value == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("EmployeeSkillDTOs");
    if (value.EmployeeSkillDTOs() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<List<ApiEmployeeSkills.ApiSkill>> list__apiskill_adapter = this.list__apiskill_adapter;
      if (list__apiskill_adapter == null) {
        // The cast is unchecked because getAdapter on a parameterized token returns a
        // wildcard-typed adapter.
        this.list__apiskill_adapter = list__apiskill_adapter = (TypeAdapter<List<ApiEmployeeSkills.ApiSkill>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiEmployeeSkills.ApiSkill.class));
      }
      list__apiskill_adapter.write(jsonWriter, value.EmployeeSkillDTOs());
    }
    jsonWriter.name("EmployeeCode");
    if (value.EmployeeCode() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
      }
      string_adapter.write(jsonWriter, value.EmployeeCode());
    }
    jsonWriter.name("EmployeeName");
    if (value.EmployeeName() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
      }
      string_adapter.write(jsonWriter, value.EmployeeName());
    }
    // The JSON key is spelled "EmployeeprofilePicURL" while the accessor is EmployeeProfilePicUrl.
    // Both write and read use the key exactly as spelled, so a key written "EmployeeProfilePicUrl"
    // in a payload would be skipped.
    jsonWriter.name("EmployeeprofilePicURL");
    if (value.EmployeeProfilePicUrl() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
      }
      string_adapter.write(jsonWriter, value.EmployeeProfilePicUrl());
    }
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public ApiEmployeeSkills read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    List<ApiEmployeeSkills.ApiSkill> EmployeeSkillDTOs = null;
    String EmployeeCode = null;
    String EmployeeName = null;
    String EmployeeProfilePicUrl = null;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A null value for any key is consumed without being assigned, so "EmployeeSkillDTOs":null
      // and a missing key both leave the list null rather than empty.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "EmployeeSkillDTOs": {
          TypeAdapter<List<ApiEmployeeSkills.ApiSkill>> list__apiskill_adapter = this.list__apiskill_adapter;
          if (list__apiskill_adapter == null) {
            this.list__apiskill_adapter = list__apiskill_adapter = (TypeAdapter<List<ApiEmployeeSkills.ApiSkill>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiEmployeeSkills.ApiSkill.class));
          }
          EmployeeSkillDTOs = list__apiskill_adapter.read(jsonReader);
          break;
        }
        case "EmployeeCode": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          EmployeeCode = string_adapter.read(jsonReader);
          break;
        }
        case "EmployeeName": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          EmployeeName = string_adapter.read(jsonReader);
          break;
        }
        case "EmployeeprofilePicURL": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          EmployeeProfilePicUrl = string_adapter.read(jsonReader);
          break;
        }
        // Unknown keys are skipped whole, so extra fields from the server do not break parsing.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // The constructor takes code, name, picture and skills in that order, not the JSON order. The
    // three Strings sit side by side, so reordering them would compile and mix the fields up.
    return new AutoValue_ApiEmployeeSkills(
        EmployeeCode,
        EmployeeName,
        EmployeeProfilePicUrl,
        EmployeeSkillDTOs);
  }

  /**
   * Labels the adapter in debugging output.
   */
  @Override
  public String toString() {
    return "TypeAdapter(" + "ApiEmployeeSkills" + ")";
  }
}
