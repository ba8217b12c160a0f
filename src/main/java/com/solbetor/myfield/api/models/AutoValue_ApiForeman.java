/*
 * Holds one foreman record as an immutable value. The constructor rejects null for each of the
 * four String fields, and the accessors expose every field under its JSON key. equals and hashCode
 * cover all six fields, so two records with the same data act as the same key in sets and maps.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;

final class AutoValue_ApiForeman extends ApiForeman {

  /**
   * Travels under the JSON key employeeId; guid is only the name used inside the code.
   */
  private final String guid;
  private final String code;
  private final String firstName;
  private final String lastName;
  private final boolean isActive;
  private final boolean isDeleted;

  AutoValue_ApiForeman(
      String guid,
      String code,
      String firstName,
      String lastName,
      boolean isActive,
      boolean isDeleted) {
    // The checks run in argument order, so when several Strings are null the message names the
    // first one; the two booleans are primitives and need no check.
    if (guid == null) {
      throw new NullPointerException("Null guid");
    }
    this.guid = guid;
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    if (firstName == null) {
      throw new NullPointerException("Null firstName");
    }
    this.firstName = firstName;
    if (lastName == null) {
      throw new NullPointerException("Null lastName");
    }
    this.lastName = lastName;
    this.isActive = isActive;
    this.isDeleted = isDeleted;
  }

  @SerializedName("employeeId")
  @Override
  public String guid() {
    return guid;
  }

  @SerializedName("employeeCode")
  @Override
  public String code() {
    return code;
  }

  @SerializedName("firstName")
  @Override
  public String firstName() {
    return firstName;
  }

  @SerializedName("lastName")
  @Override
  public String lastName() {
    return lastName;
  }

  @SerializedName("isActive")
  @Override
  public boolean isActive() {
    return isActive;
  }

  @SerializedName("isDeleted")
  @Override
  public boolean isDeleted() {
    return isDeleted;
  }

  @Override
  public String toString() {
    return "ApiForeman{"
         + "guid=" + guid + ", "
         + "code=" + code + ", "
         + "firstName=" + firstName + ", "
         + "lastName=" + lastName + ", "
         + "isActive=" + isActive + ", "
         + "isDeleted=" + isDeleted
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reads the other side through its accessors, so any ApiForeman with equal values matches, not
    // only instances of this class.
    if (o instanceof ApiForeman) {
      ApiForeman that = (ApiForeman) o;
      return ((this.guid.equals(that.guid()))
           && (this.code.equals(that.code()))
           && (this.firstName.equals(that.firstName()))
           && (this.lastName.equals(that.lastName()))
           && (this.isActive == that.isActive())
           && (this.isDeleted == that.isDeleted()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, so the field order
    // changes the result. Booleans add 1231 for true and 1237 for false, the same values
    // Boolean.hashCode uses.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= guid.hashCode();
    h$ *= 1000003;
    h$ ^= code.hashCode();
    h$ *= 1000003;
    h$ ^= firstName.hashCode();
    h$ *= 1000003;
    h$ ^= lastName.hashCode();
    h$ *= 1000003;
    h$ ^= isActive ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isDeleted ? 1231 : 1237;
    return h$;
  }

}
