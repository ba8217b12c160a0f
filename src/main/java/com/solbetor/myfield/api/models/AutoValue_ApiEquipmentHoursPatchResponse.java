/*
 * Carries a single list of equipment hour entries under the JSON key "added". The constructor sets
 * it, and equals, hashCode and toString are all based on that one list.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

 final class AutoValue_ApiEquipmentHoursPatchResponse extends ApiEquipmentHoursPatchResponse {

  private final List<ApiEquipmentHourEntry> addedEntries;

  AutoValue_ApiEquipmentHoursPatchResponse(
        final List<ApiEquipmentHourEntry> addedEntries) {
    this.addedEntries = addedEntries;
  }

  @SerializedName("added")
  @Override
  public List<ApiEquipmentHourEntry> addedEntries() {
    return addedEntries;
  }

  @Override
  public String toString() {
    return "ApiEquipmentHoursPatchResponse{"
         + "addedEntries=" + addedEntries
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ApiEquipmentHoursPatchResponse) {
      ApiEquipmentHoursPatchResponse that = (ApiEquipmentHoursPatchResponse) o;
      return (this.addedEntries == null ? that.addedEntries() == null : this.addedEntries.equals(that.addedEntries()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null list adds 0, giving 1000003. An empty list has hash 1 under the List contract, giving
    // 1000003 ^ 1 = 1000002, so null and empty never compare equal.
    h ^= (addedEntries == null) ? 0 : this.addedEntries.hashCode();
    return h;
  }

}
