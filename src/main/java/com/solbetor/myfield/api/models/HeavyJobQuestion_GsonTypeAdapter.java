/*
 * Turns a HeavyJobQuestion into a JSON object with the keys id, businessUnitId, question, type and
 * sequence, and reads such an object back into an AutoValue_HeavyJobQuestion. Three delegate
 * adapters are fetched from the given Gson on first need and cached in volatile fields that write
 * and read share. Reading accepts keys in any order, skips unknown keys, and leaves any field that
 * is absent or explicitly null at its default, which is null for the objects and 0 for sequence.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import com.solbetor.myfield.database.entities.QuestionType;

/**
 * Gson adapter for HeavyJobQuestion. The type is read by the QuestionType enum's SerializedName values.
 */
final class HeavyJobQuestion_GsonTypeAdapter extends TypeAdapter<HeavyJobQuestion> {

  /**
   * Used only to look up delegate adapters, each on the first write or read that needs it.
   */
  private final Gson gson;
  private volatile TypeAdapter<String> string_adapter;
  /**
   * Whatever adapter this Gson gives for QuestionType, by default Gson's enum handling; for an
   * unknown string that returns null, the same as an absent key.
   */
  private volatile TypeAdapter<QuestionType> questiontype_adapter;
  /**
   * Used for sequence, which is a primitive int, so values are boxed on write and unboxed on read.
   */
  private volatile TypeAdapter<Integer> integer_adapter;

  HeavyJobQuestion_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, HeavyJobQuestion value) throws IOException {
    if (value == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    // The accessor guid() goes out under the key "id", and businessUnitGuid() under
    // "businessUnitId"; read maps both back.
    jsonWriter.name("id");
    if (value.guid() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
      }
      string_adapter.write(jsonWriter, value.guid());
    }
    jsonWriter.name("businessUnitId");
    if (value.businessUnitGuid() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
      }
      string_adapter.write(jsonWriter, value.businessUnitGuid());
    }
    jsonWriter.name("question");
    if (value.body() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
      }
      string_adapter.write(jsonWriter, value.body());
    }
    jsonWriter.name("type");
    // The enum is written through its adapter, so the JSON holds the enum's serialized name rather
    // than its ordinal.
    if (value.type() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<QuestionType> questiontype_adapter = this.questiontype_adapter;
      if (questiontype_adapter == null) {
        this.questiontype_adapter = questiontype_adapter = gson.getAdapter(QuestionType.class);
      }
      questiontype_adapter.write(jsonWriter, value.type());
    }
    // Sequence has no null branch because an int cannot be null; it is always written, 0 included.
    jsonWriter.name("sequence");
    TypeAdapter<Integer> integer_adapter = this.integer_adapter;
    if (integer_adapter == null) {
      this.integer_adapter = integer_adapter = gson.getAdapter(Integer.class);
    }
    integer_adapter.write(jsonWriter, value.sequence());
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public HeavyJobQuestion read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String guid = null;
    String businessUnitGuid = null;
    String body = null;
    QuestionType type = null;
    // Starts at 0, so an object without "sequence", or with "sequence": null, builds a question
    // with sequence 0.
    int sequence = 0;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // An explicit null is consumed here, so none of the cases below ever reads a null token;
      // this also keeps the Integer read from unboxing null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "id": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          guid = string_adapter.read(jsonReader);
          break;
        }
        case "businessUnitId": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          businessUnitGuid = string_adapter.read(jsonReader);
          break;
        }
        case "question": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          body = string_adapter.read(jsonReader);
          break;
        }
        case "type": {
          TypeAdapter<QuestionType> questiontype_adapter = this.questiontype_adapter;
          if (questiontype_adapter == null) {
            this.questiontype_adapter = questiontype_adapter = gson.getAdapter(QuestionType.class);
          }
          type = questiontype_adapter.read(jsonReader);
          break;
        }
        case "sequence": {
          TypeAdapter<Integer> integer_adapter = this.integer_adapter;
          if (integer_adapter == null) {
            this.integer_adapter = integer_adapter = gson.getAdapter(Integer.class);
          }
          // The Integer adapter's result is unboxed into the int; a JSON value that adapter cannot
          // read as an int makes it throw, which aborts the whole read.
          sequence = integer_adapter.read(jsonReader);
          break;
        }
        default: {
          // skipValue consumes a whole nested object or array, so the keys after an unknown one
          // still line up.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // Arguments follow the constructor's order; with a duplicate key the last value read wins,
    // since each case overwrites its local.
    return new AutoValue_HeavyJobQuestion(
        guid,
        businessUnitGuid,
        body,
        type,
        sequence);
  }

  @Override
  public String toString() {
    return "TypeAdapter(" + "HeavyJobQuestion" + ")";
  }
}
