/*
 * Wraps the hour entries that a labor hours patch reports as added, read from the JSON key added.
 * The list may be null and is kept exactly as given.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

final class AutoValue_ApiLaborHoursPatchResponse extends ApiLaborHoursPatchResponse {

  private final List<com.solbetor.myfield.api.models.ApiHourEntry> addedEntries;

  AutoValue_ApiLaborHoursPatchResponse(
      List<com.solbetor.myfield.api.models.ApiHourEntry> addedEntries) {
    this.addedEntries = addedEntries;
  }

  @SerializedName("added")
  @Override
  public List<com.solbetor.myfield.api.models.ApiHourEntry> addedEntries() {
    return addedEntries;
  }

  @Override
  public String toString() {
    return "ApiLaborHoursPatchResponse{"
         + "addedEntries=" + addedEntries
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ApiLaborHoursPatchResponse) {
      ApiLaborHoursPatchResponse that = (ApiLaborHoursPatchResponse) o;
      return ((this.addedEntries == null) ? (that.addedEntries() == null) : this.addedEntries.equals(that.addedEntries()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the hash is 1000003 XOR the list's hash. A null list gives exactly 1000003,
    // and an empty list, whose hash is 1, gives 1000003 ^ 1 = 1000002.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (addedEntries == null) ? 0 : addedEntries.hashCode();
    return h$;
  }

}
