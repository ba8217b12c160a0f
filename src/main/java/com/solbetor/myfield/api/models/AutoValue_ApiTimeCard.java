/*
 * Holds one time card as an immutable value: its own identifier, the foreman, job and business
 * unit it belongs to, a date string, a revision number, an approval flag, and lists of cost codes,
 * employees and equipment. The five String fields are required and checked in the constructor,
 * while the three lists may be null. Accessors map guid, foremanGuid, jobGuid and businessUnitGuid
 * to the JSON keys id, foremanId, jobId and businessUnitId. equals and hashCode cover all ten
 * fields, so two copies of a card that differ only in revision or approval are unequal.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

final class AutoValue_ApiTimeCard extends ApiTimeCard {

  private final String guid;
  private final String foremanGuid;
  private final String jobGuid;
  private final String businessUnitGuid;
  private final String date;
  /**
   * Compared with == in equals and XORed into the hash as its raw int value.
   */
  private final int revision;
  private final boolean isApproved;
  private final List<ApiTimeCardCostCode> costCodes;
  private final List<ApiTimeCardEmployee> employees;
  private final List<ApiTimeCardEquipment> equipment;

  AutoValue_ApiTimeCard(
      String guid,
      String foremanGuid,
      String jobGuid,
      String businessUnitGuid,
      String date,
      int revision,
      boolean isApproved,
      List<ApiTimeCardCostCode> costCodes,
      List<ApiTimeCardEmployee> employees,
      List<ApiTimeCardEquipment> equipment) {
    // The Strings are checked in argument order, so with several nulls the message names the first
    // one. The lists and the primitives are stored without any check.
    if (guid == null) {
      throw new NullPointerException("Null guid");
    }
    this.guid = guid;
    if (foremanGuid == null) {
      throw new NullPointerException("Null foremanGuid");
    }
    this.foremanGuid = foremanGuid;
    if (jobGuid == null) {
      throw new NullPointerException("Null jobGuid");
    }
    this.jobGuid = jobGuid;
    if (businessUnitGuid == null) {
      throw new NullPointerException("Null businessUnitGuid");
    }
    this.businessUnitGuid = businessUnitGuid;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    this.revision = revision;
    this.isApproved = isApproved;
    // The lists are assigned as passed, not copied, so the card shares them with whoever built it.
    this.costCodes = costCodes;
    this.employees = employees;
    this.equipment = equipment;
  }

  @SerializedName("id")
  @Override
  public String guid() {
    return guid;
  }

  @SerializedName("foremanId")
  @Override
  public String foremanGuid() {
    return foremanGuid;
  }

  @SerializedName("jobId")
  @Override
  public String jobGuid() {
    return jobGuid;
  }

  @SerializedName("businessUnitId")
  @Override
  public String businessUnitGuid() {
    return businessUnitGuid;
  }

  @SerializedName("date")
  @Override
  public String date() {
    return date;
  }

  @SerializedName("revision")
  @Override
  public int revision() {
    return revision;
  }

  @SerializedName("isApproved")
  @Override
  public boolean isApproved() {
    return isApproved;
  }

  @SerializedName("costCodes")
  @Override
  public List<ApiTimeCardCostCode> costCodes() {
    return costCodes;
  }

  @SerializedName("employees")
  @Override
  public List<ApiTimeCardEmployee> employees() {
    return employees;
  }

  @SerializedName("equipment")
  @Override
  public List<ApiTimeCardEquipment> equipment() {
    return equipment;
  }

  @Override
  public String toString() {
    return "ApiTimeCard{"
         + "guid=" + guid + ", "
         + "foremanGuid=" + foremanGuid + ", "
         + "jobGuid=" + jobGuid + ", "
         + "businessUnitGuid=" + businessUnitGuid + ", "
         + "date=" + date + ", "
         + "revision=" + revision + ", "
         + "isApproved=" + isApproved + ", "
         + "costCodes=" + costCodes + ", "
         + "employees=" + employees + ", "
         + "equipment=" + equipment
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ApiTimeCard) {
      ApiTimeCard that = (ApiTimeCard) o;
      // List.equals compares element by element in order, so two cards holding the same employees
      // in a different order are unequal.
      return (this.guid.equals(that.guid()))
           && (this.foremanGuid.equals(that.foremanGuid()))
           && (this.jobGuid.equals(that.jobGuid()))
           && (this.businessUnitGuid.equals(that.businessUnitGuid()))
           && (this.date.equals(that.date()))
           && (this.revision == that.revision())
           && (this.isApproved == that.isApproved())
           && ((this.costCodes == null) ? (that.costCodes() == null) : this.costCodes.equals(that.costCodes()))
           && ((this.employees == null) ? (that.employees() == null) : this.employees.equals(that.employees()))
           && ((this.equipment == null) ? (that.equipment() == null) : this.equipment.equals(that.equipment()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= guid.hashCode();
    h$ *= 1000003;
    h$ ^= foremanGuid.hashCode();
    h$ *= 1000003;
    h$ ^= jobGuid.hashCode();
    h$ *= 1000003;
    h$ ^= businessUnitGuid.hashCode();
    h$ *= 1000003;
    h$ ^= date.hashCode();
    h$ *= 1000003;
    // XOR with the raw revision means revision 0 leaves h$ as the multiply left it, while any
    // other revision flips the bits that are set in it.
    h$ ^= revision;
    h$ *= 1000003;
    h$ ^= isApproved ? 1231 : 1237;
    h$ *= 1000003;
    // A null list adds 0 at its step, while an empty list adds 1, so null and empty lists give
    // different hashes, in line with equals.
    h$ ^= (costCodes == null) ? 0 : costCodes.hashCode();
    h$ *= 1000003;
    h$ ^= (employees == null) ? 0 : employees.hashCode();
    h$ *= 1000003;
    h$ ^= (equipment == null) ? 0 : equipment.hashCode();
    return h$;
  }

}
