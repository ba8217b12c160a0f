/*
 * Converts ApiTimeCard values to and from JSON objects for Gson. It maps the accessors guid,
 * foremanGuid, jobGuid and businessUnitGuid to the keys id, foremanId, jobId and businessUnitId,
 * and date, revision, isApproved, costCodes, employees and equipment to keys of the same name.
 * write emits all ten keys in one fixed order. read accepts them in any order and builds the
 * result through the AutoValue_ApiTimeCard constructor once the object closes. Both directions
 * share six adapter fields that are each fetched from the Gson instance on first use and reused
 * afterwards, so neither method has to be called first.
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
 * Extending TypeAdapter lets write and read handle every key by hand, so the key names here, not
 * ApiTimeCard's field names, define the JSON.
 */
final class ApiTimeCard_GsonTypeAdapter extends TypeAdapter<ApiTimeCard> {

  /**
   * Every delegate adapter below is fetched from this Gson instance, so whatever adapters were
   * registered on it decide how strings, numbers, booleans and list elements are encoded.
   */
  private final Gson gson;
  /**
   * These cached delegates stay null until first needed. They are volatile so a thread that sees a
   * non-null reference sees the adapter it points to. If two threads race on first use, both call
   * getAdapter and the later store overwrites the earlier one.
   */
  private volatile TypeAdapter<String> stringAdapter;
  private volatile TypeAdapter<Integer> intAdapter;
  private volatile TypeAdapter<Boolean> booleanAdapter;
  private volatile TypeAdapter<List<ApiTimeCard.ApiTimeCardCostCode>> costCodeListAdapter;
  private volatile TypeAdapter<List<ApiTimeCard.ApiTimeCardEmployee>> employeeListAdapter;
  private volatile TypeAdapter<List<ApiTimeCard.ApiTimeCardEquipment>> equipmentListAdapter;

  /**
   * Only the Gson instance is stored here; no adapter is looked up until write or read first needs
   * it.
   */
  ApiTimeCard_GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, ApiTimeCard object) throws IOException {
    // A null time card becomes a JSON null rather than an empty object, which mirrors read
    // returning null for a JSON null.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("id");
    // A null reference field goes through nullValue instead of the delegate, and JsonWriter's
    // serializeNulls setting then decides whether the key appears in the output at all.
    if (object.guid() == null) {
      jsonWriter.nullValue();
    } else {
      // The volatile field is read once into a local so that the null check and the write use the
      // same reference; every field below repeats this pattern.
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.guid());
    }
    jsonWriter.name("foremanId");
    if (object.foremanGuid() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.foremanGuid());
    }
    jsonWriter.name("jobId");
    if (object.jobGuid() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.jobGuid());
    }
    jsonWriter.name("businessUnitId");
    if (object.businessUnitGuid() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.businessUnitGuid());
    }
    jsonWriter.name("date");
    if (object.date() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.date());
    }
    jsonWriter.name("revision");
    // Unlike the string and list fields, revision and isApproved have no null check, so their
    // values always go straight to the delegate adapters.
    TypeAdapter<Integer> intAdapter = this.intAdapter;
    if (intAdapter == null) {
      intAdapter = gson.getAdapter(Integer.class);
      this.intAdapter = intAdapter;
    }
    intAdapter.write(jsonWriter, object.revision());
    jsonWriter.name("isApproved");
    TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
    if (booleanAdapter == null) {
      booleanAdapter = gson.getAdapter(Boolean.class);
      this.booleanAdapter = booleanAdapter;
    }
    booleanAdapter.write(jsonWriter, object.isApproved());
    jsonWriter.name("costCodes");
    if (object.costCodes() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<List<ApiTimeCard.ApiTimeCardCostCode>> costCodeListAdapter = this.costCodeListAdapter;
      if (costCodeListAdapter == null) {
        // TypeToken.getParameterized builds the List of ApiTimeCardCostCode type at runtime, and
        // because getAdapter returns an adapter of unknown element type, the cast is unchecked;
        // that is why the method suppresses the warning.
        costCodeListAdapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardCostCode>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiTimeCard.ApiTimeCardCostCode.class));
        this.costCodeListAdapter = costCodeListAdapter;
      }
      costCodeListAdapter.write(jsonWriter, object.costCodes());
    }
    jsonWriter.name("employees");
    if (object.employees() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<List<ApiTimeCard.ApiTimeCardEmployee>> employeeListAdapter = this.employeeListAdapter;
      if (employeeListAdapter == null) {
        employeeListAdapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardEmployee>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiTimeCard.ApiTimeCardEmployee.class));
        this.employeeListAdapter = employeeListAdapter;
      }
      employeeListAdapter.write(jsonWriter, object.employees());
    }
    jsonWriter.name("equipment");
    if (object.equipment() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<List<ApiTimeCard.ApiTimeCardEquipment>> equipmentListAdapter = this.equipmentListAdapter;
      if (equipmentListAdapter == null) {
        equipmentListAdapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardEquipment>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiTimeCard.ApiTimeCardEquipment.class));
        this.equipmentListAdapter = equipmentListAdapter;
      }
      equipmentListAdapter.write(jsonWriter, object.equipment());
    }
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public ApiTimeCard read(JsonReader jsonReader) throws IOException {
    // A top-level JSON null is consumed rather than only peeked, so the reader moves past it
    // before null is returned.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // These defaults survive when a key is absent or null: revision stays 0, isApproved stays
    // false, and every string and list stays null.
    int revision = 0;
    boolean isApproved = false;
    String id = null;
    String foremanId = null;
    String jobId = null;
    String businessUnitId = null;
    String date = null;
    List<ApiTimeCard.ApiTimeCardCostCode> costCodes = null;
    List<ApiTimeCard.ApiTimeCardEmployee> employees = null;
    List<ApiTimeCard.ApiTimeCardEquipment> equipment = null;
    // Keys may arrive in any order, and a repeated key overwrites the earlier value, so the last
    // occurrence wins.
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A null value is consumed and skipped, which leaves the default in place. It also means the
      // delegates below are only ever called on non-null tokens.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "id": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            stringAdapter = gson.getAdapter(String.class);
            this.stringAdapter = stringAdapter;
          }
          id = stringAdapter.read(jsonReader);
          continue;
        }
        case "foremanId": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            stringAdapter = gson.getAdapter(String.class);
            this.stringAdapter = stringAdapter;
          }
          foremanId = stringAdapter.read(jsonReader);
          continue;
        }
        case "jobId": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            stringAdapter = gson.getAdapter(String.class);
            this.stringAdapter = stringAdapter;
          }
          jobId = stringAdapter.read(jsonReader);
          continue;
        }
        case "businessUnitId": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            stringAdapter = gson.getAdapter(String.class);
            this.stringAdapter = stringAdapter;
          }
          businessUnitId = stringAdapter.read(jsonReader);
          continue;
        }
        case "date": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            stringAdapter = gson.getAdapter(String.class);
            this.stringAdapter = stringAdapter;
          }
          date = stringAdapter.read(jsonReader);
          continue;
        }
        case "revision": {
          TypeAdapter<Integer> intAdapter = this.intAdapter;
          if (intAdapter == null) {
            intAdapter = gson.getAdapter(Integer.class);
            this.intAdapter = intAdapter;
          }
          // The Integer returned by the delegate is unboxed into the int local.
          revision = intAdapter.read(jsonReader);
          continue;
        }
        case "isApproved": {
          TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
          if (booleanAdapter == null) {
            booleanAdapter = gson.getAdapter(Boolean.class);
            this.booleanAdapter = booleanAdapter;
          }
          isApproved = booleanAdapter.read(jsonReader);
          continue;
        }
        case "costCodes": {
          TypeAdapter<List<ApiTimeCard.ApiTimeCardCostCode>> costCodeListAdapter = this.costCodeListAdapter;
          if (costCodeListAdapter == null) {
            costCodeListAdapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardCostCode>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiTimeCard.ApiTimeCardCostCode.class));
            this.costCodeListAdapter = costCodeListAdapter;
          }
          costCodes = costCodeListAdapter.read(jsonReader);
          continue;
        }
        case "employees": {
          TypeAdapter<List<ApiTimeCard.ApiTimeCardEmployee>> employeeListAdapter = this.employeeListAdapter;
          if (employeeListAdapter == null) {
            employeeListAdapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardEmployee>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiTimeCard.ApiTimeCardEmployee.class));
            this.employeeListAdapter = employeeListAdapter;
          }
          employees = employeeListAdapter.read(jsonReader);
          continue;
        }
        case "equipment": {
          TypeAdapter<List<ApiTimeCard.ApiTimeCardEquipment>> equipmentListAdapter = this.equipmentListAdapter;
          if (equipmentListAdapter == null) {
            equipmentListAdapter = (TypeAdapter<List<ApiTimeCard.ApiTimeCardEquipment>>) gson.getAdapter(TypeToken.getParameterized(List.class, ApiTimeCard.ApiTimeCardEquipment.class));
            this.equipmentListAdapter = equipmentListAdapter;
          }
          equipment = equipmentListAdapter.read(jsonReader);
          continue;
        }
        // An unknown key has its whole value skipped, nested objects and arrays included, and the
        // loop moves on to the next key. For example,
        // {"id":"a","revision":3,"extra":{"x":1},"date":null} yields id "a", revision 3, date
        // null, isApproved false and three null lists.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    // endObject consumes the closing brace before the result is built. The constructor takes the
    // values in this exact order, so any change to its parameters must be matched here.
    jsonReader.endObject();
    return new AutoValue_ApiTimeCard(id, foremanId, jobId, businessUnitId, date, revision, isApproved, costCodes, employees, equipment);
  }

  @Override
  public String toString() {
    // The text names only the handled type, for example TypeAdapter(ApiTimeCard), and shows none
    // of the cached state.
    return "TypeAdapter(" + "ApiTimeCard" + ")";
  }
}
