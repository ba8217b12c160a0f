package com.solbetor.myfield.api.models;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;
import com.ryanharter.auto.value.gson.GenerateTypeAdapter;

import java.util.List;

/**
 * Response to an equipment hours patch. The "added" key holds the added equipment hour entries.
 */
@AutoValue
@GenerateTypeAdapter
public abstract class ApiEquipmentHoursPatchResponse {

  public static ApiEquipmentHoursPatchResponse create(List<ApiEquipmentHourEntry> addedEntries) {
    return new AutoValue_ApiEquipmentHoursPatchResponse(addedEntries);
  }

  @SerializedName("added")
  public abstract List<ApiEquipmentHourEntry> addedEntries();
}
