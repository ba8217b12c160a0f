/*
 * Converts ApiEmployeeSkills.ApiSkill.ApiSkillAttachment to and from a flat JSON object of
 * thirteen keys, using Gson's streaming API. write emits every key in a fixed order, writing null
 * for absent values and routing the others through String, Integer or Boolean adapters fetched
 * from the Gson instance. read takes the keys in any order, ignores unknown ones and builds the
 * attachment from whatever it found. The three adapter fields serve both directions and are filled
 * lazily the first time a value of that type is met. Dates and the sync timestamp travel as raw
 * strings here; ApiSkillAttachment.toRoomEntity converts them later.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ApiEmployeeSkills_ApiSkill_ApiSkillAttachment_GsonTypeAdapter extends TypeAdapter<ApiEmployeeSkills.ApiSkill.ApiSkillAttachment> {

  /**
   * Every nested adapter comes from this instance, so adapters registered on it for String,
   * Integer or Boolean apply here too.
   */
  private final Gson gson;
  /**
   * Starts null and is set on first use; volatile makes the stored adapter visible to other
   * threads, and two threads racing only repeat the lookup.
   */
  private volatile TypeAdapter<String> string_adapter;
  private volatile TypeAdapter<Integer> integer_adapter;
  /**
   * Shared by IsDeleted and AllowSync, the only Boolean keys.
   */
  private volatile TypeAdapter<Boolean> boolean__adapter;

  ApiEmployeeSkills_ApiSkill_ApiSkillAttachment_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override
  @SuppressWarnings("rawtypes")
  public void write(JsonWriter jsonWriter, ApiEmployeeSkills.ApiSkill.ApiSkillAttachment object) throws IOException {
    // A null attachment becomes a bare JSON null rather than an empty object, which read turns
    // back into null.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
      // Keys are written in the same order in which read passes the values to the constructor at
      // the end, not alphabetically.
      jsonWriter.name("AttachmentLocation");
      if (object.AttachmentLocation() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.AttachmentLocation());
      }
      jsonWriter.name("CreatedByApplication");
      // CreatedByApplication is the only Integer key, so integer_adapter is touched only here and
      // in its read case.
      if (object.CreatedByApplication() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter integer_adapter = this.integer_adapter;
        if (integer_adapter == null) {
          this.integer_adapter = integer_adapter = gson.getAdapter(Integer.class);
        }
        integer_adapter.write(jsonWriter, object.CreatedByApplication());
      }
      jsonWriter.name("EmployeeSkillID");
      if (object.EmployeeSkillID() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.EmployeeSkillID());
      }
      jsonWriter.name("Name");
      if (object.Name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.Name());
      }
      jsonWriter.name("ID");
      // ID is the one value toRoomEntity requires; writing null here still yields valid JSON, but
      // the attachment read back from it maps to a null entity.
      if (object.ID() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.ID());
      }
      jsonWriter.name("IsDeleted");
      if (object.IsDeleted() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter boolean__adapter = this.boolean__adapter;
        if (boolean__adapter == null) {
          this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
        }
        boolean__adapter.write(jsonWriter, object.IsDeleted());
      }
      jsonWriter.name("DeletedBy");
      if (object.DeletedBy() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.DeletedBy());
      }
      jsonWriter.name("DeletedDate");
      // DeletedDate is copied as plain text; "/Date(...)/" parsing happens only in toRoomEntity.
      if (object.DeletedDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.DeletedDate());
      }
      jsonWriter.name("CreatedByID");
      if (object.CreatedByID() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.CreatedByID());
      }
      jsonWriter.name("CreatedDate");
      if (object.CreatedDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.CreatedDate());
      }
      jsonWriter.name("ModifiedByID");
      if (object.ModifiedByID() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.ModifiedByID());
      }
      jsonWriter.name("AllowSync");
      if (object.AllowSync() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter boolean__adapter = this.boolean__adapter;
        if (boolean__adapter == null) {
          this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
        }
        boolean__adapter.write(jsonWriter, object.AllowSync());
      }
      jsonWriter.name("SyncTimestamp");
      // Last key written; a raw "/Date(...)/" timestamp is written unchanged.
      if (object.SyncTimestamp() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.SyncTimestamp());
      }
    jsonWriter.endObject();
  }

  @SuppressWarnings("rawtypes")
  @Override
  public ApiEmployeeSkills.ApiSkill.ApiSkillAttachment read(JsonReader jsonReader) throws IOException {
    // A JSON null in place of the object yields a null attachment, matching write's null case, so
    // a null survives a round trip.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    // Every local starts null, so a key missing from the JSON leaves that property null in the
    // result.
    jsonReader.beginObject();
    String AttachmentLocation = null;
    Integer CreatedByApplication = null;
    String EmployeeSkillID = null;
    String Name = null;
    String ID = null;
    Boolean IsDeleted = null;
    String DeletedBy = null;
    String DeletedDate = null;
    String CreatedByID = null;
    String CreatedDate = null;
    String ModifiedByID = null;
    Boolean AllowSync = null;
    String SyncTimestamp = null;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Consuming nulls before the switch means no value adapter ever sees a null token; {"ID":
      // null} and an absent ID both give a null ID.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      // Names match case-sensitively: "isDeleted", the spelling ApiSkill uses, would not reach the
      // IsDeleted case and would be skipped by default.
      switch (_name) {
        case "AttachmentLocation": {
          // Copying the volatile field into a local reads it once, and the raw TypeAdapter type is
          // why the result needs the (String) cast.
          TypeAdapter string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          AttachmentLocation = (String) string_adapter.read(jsonReader);
          break;
        }
        case "CreatedByApplication": {
          TypeAdapter integer_adapter = this.integer_adapter;
          if (integer_adapter == null) {
            this.integer_adapter = integer_adapter = gson.getAdapter(Integer.class);
          }
          // An Integer adapter from Gson is used, so the JSON number must fit in an int.
          CreatedByApplication = (Integer) integer_adapter.read(jsonReader);
          break;
        }
        case "EmployeeSkillID": {
          TypeAdapter string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          EmployeeSkillID = (String) string_adapter.read(jsonReader);
          break;
        }
        case "Name": {
          TypeAdapter string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          Name = (String) string_adapter.read(jsonReader);
          break;
        }
        case "ID": {
          TypeAdapter string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          ID = (String) string_adapter.read(jsonReader);
          break;
        }
        case "IsDeleted": {
          TypeAdapter boolean__adapter = this.boolean__adapter;
          if (boolean__adapter == null) {
            this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
          }
          // Same adapter instance as AllowSync below; whichever Boolean key comes first does the
          // lookup.
          IsDeleted = (Boolean) boolean__adapter.read(jsonReader);
          break;
        }
        case "DeletedBy": {
          TypeAdapter string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          DeletedBy = (String) string_adapter.read(jsonReader);
          break;
        }
        case "DeletedDate": {
          TypeAdapter string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          DeletedDate = (String) string_adapter.read(jsonReader);
          break;
        }
        case "CreatedByID": {
          TypeAdapter string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          CreatedByID = (String) string_adapter.read(jsonReader);
          break;
        }
        case "CreatedDate": {
          TypeAdapter string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          CreatedDate = (String) string_adapter.read(jsonReader);
          break;
        }
        case "ModifiedByID": {
          TypeAdapter string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          ModifiedByID = (String) string_adapter.read(jsonReader);
          break;
        }
        case "AllowSync": {
          TypeAdapter boolean__adapter = this.boolean__adapter;
          if (boolean__adapter == null) {
            this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
          }
          AllowSync = (Boolean) boolean__adapter.read(jsonReader);
          break;
        }
        case "SyncTimestamp": {
          TypeAdapter string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          SyncTimestamp = (String) string_adapter.read(jsonReader);
          break;
        }
        // An unknown key has its whole value skipped, nested objects and arrays included, so the
        // loop lands on the next name.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    // hasNext returned false, so the reader is at the closing brace that endObject expects.
    jsonReader.endObject();
    // A key repeated in the JSON keeps its last value, because each case overwrites its local. The
    // arguments follow the same order as ApiSkillAttachment.create.
    return new AutoValue_ApiEmployeeSkills_ApiSkill_ApiSkillAttachment(AttachmentLocation, CreatedByApplication, EmployeeSkillID, Name, ID, IsDeleted, DeletedBy, DeletedDate, CreatedByID, CreatedDate, ModifiedByID, AllowSync, SyncTimestamp);
  }

  @Override
  public String toString() {
    // Fixed label, the same for every instance.
    return "TypeAdapter(ApiEmployeeSkills.ApiSkill.ApiSkillAttachment)";
  }

}
