/*
 * Immutable value for a pay class as received from the API: an id, code, description and deleted
 * flag, all required. The guid accessor is keyed "id" in JSON, and the other accessors keep their
 * own names. equals and hashCode dereference every field without guards, which is safe only
 * because the constructor never lets a null through.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;

final class AutoValue_HeavyJobPayClass extends HeavyJobPayClass {

  private final String guid;
  private final String code;
  private final String description;
  private final Boolean isDeleted;

  /**
   * Checks run in the order guid, code, description, isDeleted, and the first null found is named
   * in the NullPointerException.
   */
  AutoValue_HeavyJobPayClass(
      String guid,
      String code,
      String description,
      Boolean isDeleted) {
    if (guid == null) {
      throw new NullPointerException("Null guid");
    }
    this.guid = guid;
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (isDeleted == null) {
      throw new NullPointerException("Null isDeleted");
    }
    this.isDeleted = isDeleted;
  }

  @SerializedName("id")
  @Override
  public String guid() {
    return guid;
  }

  @SerializedName("code")
  @Override
  public String code() {
    return code;
  }

  @SerializedName("description")
  @Override
  public String description() {
    return description;
  }

  @SerializedName("isDeleted")
  @Override
  public Boolean isDeleted() {
    return isDeleted;
  }

  @Override
  public String toString() {
    return "HeavyJobPayClass{"
        + "guid=" + guid + ", "
        + "code=" + code + ", "
        + "description=" + description + ", "
        + "isDeleted=" + isDeleted
        + "}";
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof HeavyJobPayClass) {
      HeavyJobPayClass that = (HeavyJobPayClass) obj;
      // Works against any HeavyJobPayClass through its accessors. The boxed isDeleted values are
      // compared with equals, so Boolean.TRUE from different sources still matches.
      return (this.guid.equals(that.guid()))
           && (this.code.equals(that.code()))
           && (this.description.equals(that.description()))
           && (this.isDeleted.equals(that.isDeleted()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= guid.hashCode();
    h$ *= 1000003;
    h$ ^= code.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    h$ *= 1000003;
    h$ ^= isDeleted.hashCode();
    return h$;
  }

}
