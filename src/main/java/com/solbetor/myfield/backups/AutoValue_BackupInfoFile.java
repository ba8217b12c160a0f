/*
 * Concrete backup metadata class plus a Gson adapter that converts it to and from a JSON object.
 * The adapter writes the five fields under fixed names and in a fixed order, and writes an
 * explicit JSON null for any null field. When reading, it collects values by name in any order,
 * skips unknown names and null values, and then builds a new instance. It asks the Gson instance
 * for a String adapter the first time one is needed and reuses it for every later field.
 */
package com.solbetor.myfield.backups;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BackupInfoFile extends $AutoValue_BackupInfoFile {

  /**
   * Passes all five values to the parent, which stores them as given.
   */
  AutoValue_BackupInfoFile(
      String userName,
      String company,
      String app,
      String osVersion,
      String appVersion) {
    super(userName, company, app, osVersion, appVersion);
  }

  /**
   * One adapter is bound to the Gson instance given in its constructor. The String adapter it uses
   * comes from that same Gson, so any custom String handling registered there also applies to
   * these fields.
   */
  static final class GsonTypeAdapter extends TypeAdapter<BackupInfoFile> {
    private final Gson gson;
    /**
     * Filled lazily and marked volatile. Each use reads it into a local variable first, so a
     * thread sees either null or a complete adapter. If two threads race, the worst case is two
     * lookups.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, BackupInfoFile object) throws IOException {
      // A null object is written as a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // A null field is written as "name": null rather than left out, so the output always holds
      // all five keys, for example {"userName":null,"company":"X",...}.
      jsonWriter.beginObject();
      jsonWriter.name("userName");
      if (object.userName() == null) {
        jsonWriter.nullValue();
      } else {
        // Reading into a local variable and assigning back means one volatile read on the common
        // path and one lookup on the first use.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.userName());
      }
      jsonWriter.name("company");
      if (object.company() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.company());
      }
      jsonWriter.name("app");
      if (object.app() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.app());
      }
      jsonWriter.name("osVersion");
      if (object.osVersion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.osVersion());
      }
      jsonWriter.name("appVersion");
      if (object.appVersion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.appVersion());
      }
      jsonWriter.endObject();
    }

    @Override
    public BackupInfoFile read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object reads back as a Java null, which mirrors what write
      // does.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String userName = null;
      String company = null;
      String app = null;
      String osVersion = null;
      String appVersion = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null value is consumed and then ignored, leaving the variable null. That gives
        // the same result as the key being absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Names are matched exactly and case-sensitively. If a name appears twice, the later value
        // overwrites the earlier one.
        switch (_name) {
          case "userName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            userName = stringAdapter.read(jsonReader);
            break;
          }
          case "company": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            company = stringAdapter.read(jsonReader);
            break;
          }
          case "app": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            app = stringAdapter.read(jsonReader);
            break;
          }
          case "osVersion": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            osVersion = stringAdapter.read(jsonReader);
            break;
          }
          case "appVersion": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            appVersion = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys, including nested objects and arrays, are skipped entirely, so extra
            // fields in the input do not cause a failure.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Any missing field stays null. For example, {"app":"a","extra":1} yields app "a" and the
      // other four fields null.
      return new AutoValue_BackupInfoFile(userName, company, app, osVersion, appVersion);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "BackupInfoFile" + ")";
    }
  }

}
