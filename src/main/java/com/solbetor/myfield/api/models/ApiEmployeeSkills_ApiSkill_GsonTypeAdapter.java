/*
 * Converts ApiEmployeeSkills.ApiSkill values to and from JSON objects. write emits all ten keys in
 * a fixed order, with explicit nulls, while read accepts the keys in any order, ignores nulls and
 * unknown keys, and builds the value from whatever it found. Both directions share four nested
 * adapters; each is looked up from the Gson instance the first time it is needed and kept in a
 * volatile field, so later calls skip the lookup. The deleted flag is stored under the lowercase
 * key "isDeleted", unlike the capitalized keys around it.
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
 * Gson adapter for ApiSkill. The constructor takes IsDeleted last, after the attachments.
 */
final class ApiEmployeeSkills_ApiSkill_GsonTypeAdapter extends TypeAdapter<ApiEmployeeSkills.ApiSkill> {

  /**
   * Source of every nested adapter; holding it lets each lookup wait until a field of that type is
   * first met.
   */
  private final Gson gson;
  /**
   * Shared by the six String fields in both write and read. It is volatile so that a store made on
   * one thread is seen by the others, and a race between threads only repeats the lookup.
   */
  private volatile TypeAdapter<String> string_adapter;
  private volatile TypeAdapter<Boolean> boolean__adapter;
  /**
   * Fetched only when an ExpirationAlertThreshold is non-null in write or present in read.
   */
  private volatile TypeAdapter<Integer> integer_adapter;
  /**
   * Adapter for the whole attachment array; Gson resolves the element adapter for
   * ApiSkillAttachment when this is first fetched.
   */
  private volatile TypeAdapter<List<ApiEmployeeSkills.ApiSkill.ApiSkillAttachment>> list__apiskillattachment_adapter;

  ApiEmployeeSkills_ApiSkill_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, ApiEmployeeSkills.ApiSkill value) throws IOException {
    // A null skill becomes JSON null rather than an empty object, which read turns back into null.
    if (value == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("EmployeeSkillID");
    // A null field is still named and written as null, so every written object carries all ten
    // keys; for example, a skill without a description gives "SkillDescription":null.
    if (value.EmployeeSkillID() == null) {
      jsonWriter.nullValue();
    } else {
      // The volatile field is copied into a local once; if it is empty, the adapter is fetched and
      // stored, and the local is then used for the write.
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
      }
      string_adapter.write(jsonWriter, value.EmployeeSkillID());
    }
    jsonWriter.name("CertificationDate");
    if (value.CertificationDate() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
      }
      string_adapter.write(jsonWriter, value.CertificationDate());
    }
    jsonWriter.name("ExpirationDate");
    if (value.ExpirationDate() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
      }
      string_adapter.write(jsonWriter, value.ExpirationDate());
    }
    jsonWriter.name("HasExpiration");
    if (value.HasExpiration() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
      if (boolean__adapter == null) {
        this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
      }
      boolean__adapter.write(jsonWriter, value.HasExpiration());
    }
    jsonWriter.name("SkillName");
    if (value.SkillName() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
      }
      string_adapter.write(jsonWriter, value.SkillName());
    }
    // Written and read as "isDeleted" with a lowercase i, so a payload that uses "IsDeleted" falls
    // to the default branch on read and the flag stays null.
    jsonWriter.name("isDeleted");
    if (value.IsDeleted() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
      if (boolean__adapter == null) {
        this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
      }
      boolean__adapter.write(jsonWriter, value.IsDeleted());
    }
    jsonWriter.name("SkillImageURL");
    if (value.SkillImageURL() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
      }
      string_adapter.write(jsonWriter, value.SkillImageURL());
    }
    jsonWriter.name("SkillDescription");
    if (value.SkillDescription() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
      }
      string_adapter.write(jsonWriter, value.SkillDescription());
    }
    jsonWriter.name("ExpirationAlertThreshold");
    if (value.ExpirationAlertThreshold() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<Integer> integer_adapter = this.integer_adapter;
      if (integer_adapter == null) {
        this.integer_adapter = integer_adapter = gson.getAdapter(Integer.class);
      }
      integer_adapter.write(jsonWriter, value.ExpirationAlertThreshold());
    }
    jsonWriter.name("EmployeeSkillAttachments");
    if (value.EmployeeSkillAttachments() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<List<ApiEmployeeSkills.ApiSkill.ApiSkillAttachment>> list__apiskillattachment_adapter = this.list__apiskillattachment_adapter;
      if (list__apiskillattachment_adapter == null) {
        // getAdapter returns a wildcard-typed adapter for a parameterized token, which is why the
        // result is cast unchecked to the list type.
        this.list__apiskillattachment_adapter = list__apiskillattachment_adapter = (TypeAdapter<List<ApiEmployeeSkills.ApiSkill.ApiSkillAttachment>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiEmployeeSkills.ApiSkill.ApiSkillAttachment.class));
      }
      list__apiskillattachment_adapter.write(jsonWriter, value.EmployeeSkillAttachments());
    }
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public ApiEmployeeSkills.ApiSkill read(JsonReader jsonReader) throws IOException {
    // A JSON null in place of the object is consumed and yields a null skill.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String EmployeeSkillID = null;
    String CertificationDate = null;
    String ExpirationDate = null;
    Boolean HasExpiration = null;
    String SkillName = null;
    Boolean IsDeleted = null;
    String SkillImageURL = null;
    String SkillDescription = null;
    Integer ExpirationAlertThreshold = null;
    List<ApiEmployeeSkills.ApiSkill.ApiSkillAttachment> EmployeeSkillAttachments = null;
    // Loops until the object's closing brace. Keys may come in any order and may repeat, and a
    // later non-null value overwrites an earlier one.
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // An explicit null is consumed and its key skipped, so it neither sets a field nor clears an
      // earlier value: {"SkillName":"A","SkillName":null} keeps "A".
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      // Keys are matched exactly and case-sensitively against the same names that write emits.
      switch (_name) {
        case "EmployeeSkillID": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          EmployeeSkillID = string_adapter.read(jsonReader);
          break;
        }
        case "CertificationDate": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          CertificationDate = string_adapter.read(jsonReader);
          break;
        }
        case "ExpirationDate": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          ExpirationDate = string_adapter.read(jsonReader);
          break;
        }
        case "HasExpiration": {
          TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
          if (boolean__adapter == null) {
            this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
          }
          HasExpiration = boolean__adapter.read(jsonReader);
          break;
        }
        case "SkillName": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          SkillName = string_adapter.read(jsonReader);
          break;
        }
        case "isDeleted": {
          TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
          if (boolean__adapter == null) {
            this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
          }
          IsDeleted = boolean__adapter.read(jsonReader);
          break;
        }
        case "SkillImageURL": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          SkillImageURL = string_adapter.read(jsonReader);
          break;
        }
        case "SkillDescription": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          SkillDescription = string_adapter.read(jsonReader);
          break;
        }
        case "ExpirationAlertThreshold": {
          TypeAdapter<Integer> integer_adapter = this.integer_adapter;
          if (integer_adapter == null) {
            this.integer_adapter = integer_adapter = gson.getAdapter(Integer.class);
          }
          ExpirationAlertThreshold = integer_adapter.read(jsonReader);
          break;
        }
        case "EmployeeSkillAttachments": {
          TypeAdapter<List<ApiEmployeeSkills.ApiSkill.ApiSkillAttachment>> list__apiskillattachment_adapter = this.list__apiskillattachment_adapter;
          if (list__apiskillattachment_adapter == null) {
            this.list__apiskillattachment_adapter = list__apiskillattachment_adapter = (TypeAdapter<List<ApiEmployeeSkills.ApiSkill.ApiSkillAttachment>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiEmployeeSkills.ApiSkill.ApiSkillAttachment.class));
          }
          EmployeeSkillAttachments = list__apiskillattachment_adapter.read(jsonReader);
          break;
        }
        // skipValue consumes the whole value, nested objects and arrays included, which leaves the
        // reader positioned on the next key.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    // Consumes the closing brace; reaching this point means every key was either assigned or
    // skipped.
    jsonReader.endObject();
    // Arguments are matched by position, and six of them are Strings and two are Booleans, so
    // swapping two of the same type would still compile but fill the wrong fields.
    return new AutoValue_ApiEmployeeSkills_ApiSkill(
        EmployeeSkillID,
        CertificationDate,
        ExpirationDate,
        HasExpiration,
        SkillName,
        SkillImageURL,
        SkillDescription,
        ExpirationAlertThreshold,
        EmployeeSkillAttachments,
        IsDeleted);
  }

  /**
   * Names the adapted type in logs and debugger output.
   */
  @Override
  public String toString() {
    return "TypeAdapter(" + "ApiEmployeeSkills.ApiSkill" + ")";
  }
}
