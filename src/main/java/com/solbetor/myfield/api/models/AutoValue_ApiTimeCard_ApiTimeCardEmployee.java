/*
 * Immutable value for one employee's entry on a time card. It holds three required identifiers and
 * three optional lists of hour entries: regular, overtime and double overtime. The constructor
 * rejects null identifiers, so toString, equals and hashCode can use those fields directly and
 * only guard the lists against null. Each accessor carries a SerializedName key; the identifier
 * keys differ from the accessor names, so timeCardEmployeeGuid, employeeGuid and payClassGuid map
 * to "timeCardEmployeeId", "employeeId" and "payClassId". Equality and hashing cover all six
 * fields, so instances built from equal values behave as the same key in hash-based collections.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;
import com.solbetor.myfield.api.models.ApiTimeCard.ApiTimeCardEmployee;
import com.solbetor.myfield.api.models.ApiTimeCard.ApiTimeCardHours;

import java.util.List;

final class AutoValue_ApiTimeCard_ApiTimeCardEmployee extends ApiTimeCardEmployee {

  private final String timeCardEmployeeGuid;
  private final String employeeGuid;
  private final String payClassGuid;
  private final List<ApiTimeCardHours> regularHours;
  private final List<ApiTimeCardHours> overtimeHours;
  private final List<ApiTimeCardHours> doubleOvertimeHours;

  /**
   * The null checks run in parameter order, so when several identifiers are null the exception
   * names the first one. The three lists are stored as the same references that were passed in and
   * may be null.
   */
  AutoValue_ApiTimeCard_ApiTimeCardEmployee(
      String timeCardEmployeeGuid,
      String employeeGuid,
      String payClassGuid,
      List<ApiTimeCardHours> regularHours,
      List<ApiTimeCardHours> overtimeHours,
      List<ApiTimeCardHours> doubleOvertimeHours) {
    if (timeCardEmployeeGuid == null) {
      throw new NullPointerException("Null timeCardEmployeeGuid");
    }
    this.timeCardEmployeeGuid = timeCardEmployeeGuid;
    if (employeeGuid == null) {
      throw new NullPointerException("Null employeeGuid");
    }
    this.employeeGuid = employeeGuid;
    if (payClassGuid == null) {
      throw new NullPointerException("Null payClassGuid");
    }
    this.payClassGuid = payClassGuid;
    this.regularHours = regularHours;
    this.overtimeHours = overtimeHours;
    this.doubleOvertimeHours = doubleOvertimeHours;
  }

  @SerializedName("timeCardEmployeeId")
  @Override
  public String timeCardEmployeeGuid() {
    return timeCardEmployeeGuid;
  }

  @SerializedName("employeeId")
  @Override
  public String employeeGuid() {
    return employeeGuid;
  }

  @SerializedName("payClassId")
  @Override
  public String payClassGuid() {
    return payClassGuid;
  }

  @SerializedName("regularHours")
  @Override
  public List<ApiTimeCardHours> regularHours() {
    return regularHours;
  }

  @SerializedName("overtimeHours")
  @Override
  public List<ApiTimeCardHours> overtimeHours() {
    return overtimeHours;
  }

  @SerializedName("doubleOvertimeHours")
  @Override
  public List<ApiTimeCardHours> doubleOvertimeHours() {
    return doubleOvertimeHours;
  }

  @Override
  public String toString() {
    return "ApiTimeCardEmployee{"
        + "timeCardEmployeeGuid=" + timeCardEmployeeGuid + ", "
        + "employeeGuid=" + employeeGuid + ", "
        + "payClassGuid=" + payClassGuid + ", "
        + "regularHours=" + regularHours + ", "
        + "overtimeHours=" + overtimeHours + ", "
        + "doubleOvertimeHours=" + doubleOvertimeHours
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ApiTimeCardEmployee, not only this class, and reads the other object through its
    // accessors. Lists are compared with List.equals, element by element, and a null list matches
    // only a null list.
    if (o instanceof ApiTimeCardEmployee) {
      ApiTimeCardEmployee that = (ApiTimeCardEmployee) o;
      return (this.timeCardEmployeeGuid.equals(that.timeCardEmployeeGuid()))
           && (this.employeeGuid.equals(that.employeeGuid()))
           && (this.payClassGuid.equals(that.payClassGuid()))
           && ((this.regularHours == null) ? (that.regularHours() == null) : this.regularHours.equals(that.regularHours()))
           && ((this.overtimeHours == null) ? (that.overtimeHours() == null) : this.overtimeHours.equals(that.overtimeHours()))
           && ((this.doubleOvertimeHours == null) ? (that.doubleOvertimeHours() == null) : this.doubleOvertimeHours.equals(that.doubleOvertimeHours()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as h = (h * 1000003) ^ fieldHash, and int overflow wraps silently. A
    // null list contributes 0 in its slot, which matches the null handling in equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= timeCardEmployeeGuid.hashCode();
    h$ *= 1000003;
    h$ ^= employeeGuid.hashCode();
    h$ *= 1000003;
    h$ ^= payClassGuid.hashCode();
    h$ *= 1000003;
    h$ ^= (regularHours == null) ? 0 : regularHours.hashCode();
    h$ *= 1000003;
    h$ ^= (overtimeHours == null) ? 0 : overtimeHours.hashCode();
    h$ *= 1000003;
    h$ ^= (doubleOvertimeHours == null) ? 0 : doubleOvertimeHours.hashCode();
    return h$;
  }

}
