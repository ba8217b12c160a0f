/*
 * Holds one batch of changes to labor hour entries: entries to add, entries to update, and String
 * identifiers of entries to delete. These travel under the JSON keys add, update and delete. Any
 * of the three lists may be null, and equals and hashCode treat null as a value of its own. The
 * lists are stored as passed, so later changes made through the caller's references show through
 * this object.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

final class AutoValue_ApiLaborHoursPatchRequest extends ApiLaborHoursPatchRequest {

  private final List<com.solbetor.myfield.api.models.ApiHourEntry> addEntries;
  private final List<com.solbetor.myfield.api.models.ApiHourEntry> updateEntries;
  /**
   * Delete carries only identifier strings, while add and update carry whole ApiHourEntry objects.
   */
  private final List<String> deleteEntries;

  AutoValue_ApiLaborHoursPatchRequest(
      List<com.solbetor.myfield.api.models.ApiHourEntry> addEntries,
      List<com.solbetor.myfield.api.models.ApiHourEntry> updateEntries,
      List<String> deleteEntries) {
    this.addEntries = addEntries;
    this.updateEntries = updateEntries;
    this.deleteEntries = deleteEntries;
  }

  @SerializedName("add")
  @Override
  public List<com.solbetor.myfield.api.models.ApiHourEntry> addEntries() {
    return addEntries;
  }

  @SerializedName("update")
  @Override
  public List<com.solbetor.myfield.api.models.ApiHourEntry> updateEntries() {
    return updateEntries;
  }

  @SerializedName("delete")
  @Override
  public List<String> deleteEntries() {
    return deleteEntries;
  }

  @Override
  public String toString() {
    return "ApiLaborHoursPatchRequest{"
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
    if (o instanceof ApiLaborHoursPatchRequest) {
      ApiLaborHoursPatchRequest that = (ApiLaborHoursPatchRequest) o;
      // A null list equals only another null list, so an empty list and a null list make two
      // requests unequal.
      return ((this.addEntries == null) ? (that.addEntries() == null) : this.addEntries.equals(that.addEntries()))
           && ((this.updateEntries == null) ? (that.updateEntries() == null) : this.updateEntries.equals(that.updateEntries()))
           && ((this.deleteEntries == null) ? (that.deleteEntries() == null) : this.deleteEntries.equals(that.deleteEntries()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null list adds 0 at its step, so it still shifts the hash through the multiply that comes
    // before the next field.
    h$ ^= (addEntries == null) ? 0 : addEntries.hashCode();
    h$ *= 1000003;
    h$ ^= (updateEntries == null) ? 0 : updateEntries.hashCode();
    h$ *= 1000003;
    h$ ^= (deleteEntries == null) ? 0 : deleteEntries.hashCode();
    return h$;
  }

}
