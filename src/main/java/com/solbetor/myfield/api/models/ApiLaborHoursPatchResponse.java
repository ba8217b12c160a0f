/*
 * Patch response holding the list of hour entries found under "added". Unlike the request's lists,
 * this property is not marked @Nullable, which AutoValue treats as required.
 */
package com.solbetor.myfield.api.models;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;
import com.ryanharter.auto.value.gson.GenerateTypeAdapter;

import java.util.List;

@AutoValue
@GenerateTypeAdapter
public abstract class ApiLaborHoursPatchResponse {

  public static ApiLaborHoursPatchResponse create(List<ApiHourEntry> addedEntries) {
    return new AutoValue_ApiLaborHoursPatchResponse(addedEntries);
  }

  @SerializedName("added")
  public abstract List<ApiHourEntry> addedEntries();
}
