/*
 * Immutable value for an employee record: an id and a boxed active flag, both required. Equality,
 * hashing and toString use both fields.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;

final class AutoValue_HeavyJobEmployee extends HeavyJobEmployee {

  private final String id;
  private final Boolean isActive;

  /**
   * Both fields are rejected when null. The JSON adapter relies on this, so a payload missing
   * either key fails here rather than producing a half-filled object.
   */
  AutoValue_HeavyJobEmployee(
      String id,
      Boolean isActive) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (isActive == null) {
      throw new NullPointerException("Null isActive");
    }
    this.isActive = isActive;
  }

  @SerializedName("id")
  @Override
  public String id() {
    return id;
  }

  @SerializedName("isActive")
  @Override
  public Boolean isActive() {
    return isActive;
  }

  @Override
  public String toString() {
    return "HeavyJobEmployee{"
        + "id=" + id + ", "
        + "isActive=" + isActive
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HeavyJobEmployee) {
      HeavyJobEmployee that = (HeavyJobEmployee) o;
      // isActive is a Boolean and is compared with equals rather than ==, so two separately boxed
      // true values still match.
      return (this.id.equals(that.id()))
           && (this.isActive.equals(that.isActive()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= isActive.hashCode();
    return h$;
  }

}
