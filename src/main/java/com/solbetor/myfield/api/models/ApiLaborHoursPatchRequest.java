/*
 * Patch request carrying three independent, optional lists: hour entries under "add", hour entries
 * under "update", and strings under "delete".
 */
package com.solbetor.myfield.api.models;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;
import com.ryanharter.auto.value.gson.GenerateTypeAdapter;

import java.util.List;

@AutoValue
@GenerateTypeAdapter
public abstract class ApiLaborHoursPatchRequest {

  /**
   * Any of the three lists may be null; for example create(entries, null, null) describes
   * additions only.
   */
  public static ApiLaborHoursPatchRequest create(@Nullable List<ApiHourEntry> addEntries,
                                                 @Nullable List<ApiHourEntry> updateEntries,
                                                 @Nullable List<String> deleteEntries) {
    return new AutoValue_ApiLaborHoursPatchRequest(addEntries, updateEntries, deleteEntries);
  }

  @Nullable
  @SerializedName("add")
  public abstract List<ApiHourEntry> addEntries();

  @Nullable
  @SerializedName("update")
  public abstract List<ApiHourEntry> updateEntries();

  @Nullable
  @SerializedName("delete")
  public abstract List<String> deleteEntries();
}
