package com.solbetor.myfield.api.models;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;
import com.ryanharter.auto.value.gson.GenerateTypeAdapter;

import java.util.List;

/**
 * API type for Time Card.
 */
@SuppressWarnings("AutoValueSubclassSerialization")
@GenerateTypeAdapter @AutoValue
public abstract class ApiTimeCard {

  /**
   * Get a foreman ID
   * @return a foreman ID
   */
  @SerializedName("foremanId")
  public abstract String foremanGuid();

  /**
   * Get a business unit ID
   * @return a business unit ID
   */
  @SerializedName("businessUnitId")
  public abstract String businessUnitGuid();

  /**
   * Get a job id
   * @return a job id
   */
  @SerializedName("jobId")
  public abstract String jobGuid();

  /**
   * Get a guid associated with this time card
   * @return a guid
   */
  @SerializedName("id")
  public abstract String guid();

  /**
   * Get the date as a String
   * @return the date as a String
   */
  @SerializedName("date")
  public abstract String date();

  /**
   * Returns whether this time card is approved
   * @return whether this time card is approved
   */
  @SerializedName("isApproved")
  public abstract boolean isApproved();

  /**
   * Get a list of cost codes
   * @return a list of cost codes
   */
  @SerializedName("costCodes")
  public abstract List<ApiTimeCardCostCode> costCodes();

  /**
   * Get a list of time card equipments
   * @return a list of time card equipments
   */
  @SerializedName("equipment")
  public abstract List<ApiTimeCardEquipment> equipment();

  /**
   * Get a list of time card employees
   * @return a list of time card employees
   */
  @SerializedName("employees")
  public abstract List<ApiTimeCardEmployee> employees();

  /**
   * Version number of this time card
   * @return version number of this time card
   */
  @SerializedName("revision")
  public abstract int revision();

  // Finds the time card cost code using its time card cost code id
  public ApiTimeCardCostCode findTimeCardCostCode(String timeCardCostCodeGuid) {
    // A time card without a costCodes list has nothing to match, so the lookup reports not found.
    if (costCodes() == null) {
      return null;
    }

    // Linear scan in list order, so with duplicate ids the first entry wins. A null search id
    // never matches, since equals(null) is false.
    for (ApiTimeCardCostCode costCode : costCodes()) {
      if (costCode.guid().equals(timeCardCostCodeGuid)) {
        return costCode;
      }
    }

    // null means no cost code on this card has the given timeCardCostCodeId.
    return null;
  }

  /**
   * API type for Time Card Employee.
   */
  @GenerateTypeAdapter @AutoValue
  public abstract static class ApiTimeCardEmployee {
    @SerializedName("timeCardEmployeeId")
    public abstract String timeCardEmployeeGuid();

    @SerializedName("employeeId")
    public abstract String employeeGuid();

    @SerializedName("payClassId")
    public abstract String payClassGuid();

    /**
     * Each entry in the three hour lists links to a cost code through its timeCardCostCodeGuid.
     */
    @SerializedName("regularHours")
    public abstract List<ApiTimeCardHours> regularHours();

    @SerializedName("overtimeHours")
    public abstract List<ApiTimeCardHours> overtimeHours();

    @SerializedName("doubleOvertimeHours")
    public abstract List<ApiTimeCardHours> doubleOvertimeHours();
  }

  /**
   * API type for Time Card Equipment.
   */
  @GenerateTypeAdapter @AutoValue
  public abstract static class ApiTimeCardEquipment {
    @SerializedName("timeCardEquipmentId")
    public abstract String timeCardEquipmentId();

    @SerializedName("equipmentId")
    public abstract String equipmentId();

    @SerializedName("payClassId")
    public abstract String payClassId();

    @SerializedName("linkedTimeCardEmployeeId")
    public abstract String linkedTimeCardEmployeeId();

    @SerializedName("totalHours")
    public abstract List<ApiTimeCardHours> totalHours();

    @SerializedName("operatingHours")
    public abstract List<ApiTimeCardHours> operatingHours();

    @SerializedName("ownershipHours")
    public abstract List<ApiTimeCardHours> ownershipHours();
  }

  /**
   * API type for Time Card Hours.
   */
  @GenerateTypeAdapter @AutoValue
  public abstract static class ApiTimeCardHours {
    @SerializedName("tagId")
    public abstract String tagId();

    @SerializedName("tagCode")
    public abstract String tagCode();

    /**
     * Uses the same "timeCardCostCodeId" key as ApiTimeCardCostCode.guid(), and
     * findTimeCardCostCode resolves this value to that cost code on the same card.
     */
    @SerializedName("timeCardCostCodeId")
    public abstract String timeCardCostCodeGuid();

    /**
     * A primitive double, so every hours entry holds a number and never null.
     */
    @SerializedName("hours")
    public abstract double hours();
  }

  /**
   * API type for Time Card Cost Code.
   */
  @GenerateTypeAdapter @AutoValue
  public abstract static class ApiTimeCardCostCode {
    /**
     * findTimeCardCostCode matches against this id, not against costCodeGuid.
     */
    @SerializedName("timeCardCostCodeId")
    public abstract String guid();

    @SerializedName("costCodeId")
    public abstract String costCodeGuid();
  }
}
