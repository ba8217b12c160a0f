/*
 * Carries one change set for equipment hour entries: entries to add, entries to update, and string
 * identifiers of entries to delete. The three lists are fixed in the constructor and read through
 * accessors whose JSON keys are the short names "add", "update" and "delete". equals, hashCode and
 * toString all use the three lists in that order.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

 final class AutoValue_ApiEquipmentHoursPatchRequest extends ApiEquipmentHoursPatchRequest {

  private final List<ApiEquipmentHourEntry> addEntries;
  private final List<ApiEquipmentHourEntry> updateEntries;
  /**
   * Holds strings rather than entry objects, so deletions are identified only by their string
   * values.
   */
  private final List<String> deleteEntries;

  /**
   * Keeps all three list references as given, with no copy or null check. A null list and an empty
   * list stay distinct, and equals and hashCode treat them differently.
   */
  AutoValue_ApiEquipmentHoursPatchRequest(
        final List<ApiEquipmentHourEntry> addEntries,
        final List<ApiEquipmentHourEntry> updateEntries,
        final List<String> deleteEntries) {
    this.addEntries = addEntries;
    this.updateEntries = updateEntries;
    this.deleteEntries = deleteEntries;
  }

  /**
   * The JSON key "add" differs from the accessor name, so renaming the method does not change the
   * serialized name.
   */
  @SerializedName("add")
  @Override
  public List<ApiEquipmentHourEntry> addEntries() {
    return addEntries;
  }

  @SerializedName("update")
  @Override
  public List<ApiEquipmentHourEntry> updateEntries() {
    return updateEntries;
  }

  @SerializedName("delete")
  @Override
  public List<String> deleteEntries() {
    return deleteEntries;
  }

  @Override
  public String toString() {
    return "ApiEquipmentHoursPatchRequest{"
         + "addEntries=" + addEntries + ", "
         + "updateEntries=" + updateEntries + ", "
         + "deleteEntries=" + deleteEntries
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ApiEquipmentHoursPatchRequest) {
      ApiEquipmentHoursPatchRequest that = (ApiEquipmentHoursPatchRequest) o;
      return (this.addEntries == null ? that.addEntries() == null : this.addEntries.equals(that.addEntries()))
           && (this.updateEntries == null ? that.updateEntries() == null : this.updateEntries.equals(that.updateEntries()))
           && (this.deleteEntries == null ? that.deleteEntries() == null : this.deleteEntries.equals(that.deleteEntries()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For example, with all three lists null, 1 × 1000003 × 1000003 is 1000006000009, which
    // exceeds the int range and wraps to -721379959 before the third round.
    int h = 1;
    h *= 1000003;
    h ^= (addEntries == null) ? 0 : this.addEntries.hashCode();
    h *= 1000003;
    h ^= (updateEntries == null) ? 0 : this.updateEntries.hashCode();
    h *= 1000003;
    h ^= (deleteEntries == null) ? 0 : this.deleteEntries.hashCode();
    return h;
  }

}
