/*
 * Value type built by create and sent as the body of OperatorApi.patchEquipmentHours; Gson reads
 * and writes it through ApiEquipmentHoursPatchRequest_GsonTypeAdapter.
 */
package com.solbetor.myfield.api.models;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;
import com.ryanharter.auto.value.gson.GenerateTypeAdapter;

import java.util.List;

/**
 * Patch body sent as {"add": [...], "update": [...], "delete": [...]}. Added and updated entries
 * are ApiEquipmentHourEntry objects, and deleted ones are given as strings.
 */
@AutoValue
@GenerateTypeAdapter
public abstract class ApiEquipmentHoursPatchRequest {

  /**
   * Any list may be null, and null is kept distinct from an empty list, which is sent as [].
   */
  public static ApiEquipmentHoursPatchRequest create(@Nullable List<ApiEquipmentHourEntry> addEntries,
                                                     @Nullable List<ApiEquipmentHourEntry> updateEntries,
                                                     @Nullable List<String> deleteEntries) {
    return new AutoValue_ApiEquipmentHoursPatchRequest(addEntries, updateEntries, deleteEntries);
  }

  /**
   * The accessor names differ from the wire keys, and SerializedName supplies the short key.
   */
  @SerializedName("add")
  @Nullable
  public abstract List<ApiEquipmentHourEntry> addEntries();

  @SerializedName("update")
  @Nullable
  public abstract List<ApiEquipmentHourEntry> updateEntries();

  @SerializedName("delete")
  @Nullable
  public abstract List<String> deleteEntries();
}
