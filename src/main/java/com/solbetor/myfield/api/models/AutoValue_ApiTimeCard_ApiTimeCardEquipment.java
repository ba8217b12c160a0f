/*
 * Immutable value for one piece of equipment on a time card. Only the entry id and the equipment
 * id are required. The pay class, the linked time card employee and the total, ownership and
 * operating hour lists may all be null. Every SerializedName key equals its accessor name, so JSON
 * keys and Java names line up one to one. equals, hashCode and toString cover all seven fields and
 * treat the five optional ones as possibly null. This keeps the three methods consistent with each
 * other.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;
import com.solbetor.myfield.api.models.ApiTimeCard.ApiTimeCardEquipment;
import com.solbetor.myfield.api.models.ApiTimeCard.ApiTimeCardHours;

import java.util.List;

final class AutoValue_ApiTimeCard_ApiTimeCardEquipment extends ApiTimeCardEquipment {

  private final String timeCardEquipmentId;
  private final String equipmentId;
  private final String payClassId;
  private final String linkedTimeCardEmployeeId;
  private final List<ApiTimeCardHours> totalHours;
  private final List<ApiTimeCardHours> ownershipHours;
  private final List<ApiTimeCardHours> operatingHours;

  /**
   * Only timeCardEquipmentId and equipmentId are checked, in that order, so a null in either
   * throws NullPointerException naming it. The other five arguments are stored unchanged,
   * including null. Unlike the employee entry, a missing pay class is accepted here.
   */
  AutoValue_ApiTimeCard_ApiTimeCardEquipment(
      String timeCardEquipmentId,
      String equipmentId,
      String payClassId,
      String linkedTimeCardEmployeeId,
      List<ApiTimeCardHours> totalHours,
      List<ApiTimeCardHours> ownershipHours,
      List<ApiTimeCardHours> operatingHours) {
    if (timeCardEquipmentId == null) {
      throw new NullPointerException("Null timeCardEquipmentId");
    }
    this.timeCardEquipmentId = timeCardEquipmentId;
    if (equipmentId == null) {
      throw new NullPointerException("Null equipmentId");
    }
    this.equipmentId = equipmentId;
    this.payClassId = payClassId;
    this.linkedTimeCardEmployeeId = linkedTimeCardEmployeeId;
    this.totalHours = totalHours;
    this.ownershipHours = ownershipHours;
    this.operatingHours = operatingHours;
  }

  @SerializedName("timeCardEquipmentId")
  @Override
  public String timeCardEquipmentId() {
    return timeCardEquipmentId;
  }

  @SerializedName("equipmentId")
  @Override
  public String equipmentId() {
    return equipmentId;
  }

  @SerializedName("payClassId")
  @Override
  public String payClassId() {
    return payClassId;
  }

  @SerializedName("linkedTimeCardEmployeeId")
  @Override
  public String linkedTimeCardEmployeeId() {
    return linkedTimeCardEmployeeId;
  }

  @SerializedName("totalHours")
  @Override
  public List<ApiTimeCardHours> totalHours() {
    return totalHours;
  }

  @SerializedName("ownershipHours")
  @Override
  public List<ApiTimeCardHours> ownershipHours() {
    return ownershipHours;
  }

  @SerializedName("operatingHours")
  @Override
  public List<ApiTimeCardHours> operatingHours() {
    return operatingHours;
  }

  @Override
  public String toString() {
    // Null optional fields print as the text "null" through string concatenation, so the output
    // never throws for a partly filled instance.
    return "ApiTimeCardEquipment{"
        + "timeCardEquipmentId=" + timeCardEquipmentId + ", "
        + "equipmentId=" + equipmentId + ", "
        + "payClassId=" + payClassId + ", "
        + "linkedTimeCardEmployeeId=" + linkedTimeCardEmployeeId + ", "
        + "totalHours=" + totalHours + ", "
        + "ownershipHours=" + ownershipHours + ", "
        + "operatingHours=" + operatingHours
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ApiTimeCardEquipment is accepted and compared through its accessors. The two required
    // ids use plain equals, and each optional field counts as equal when both sides are null or
    // when equals holds.
    if (o instanceof ApiTimeCardEquipment) {
      ApiTimeCardEquipment that = (ApiTimeCardEquipment) o;
      return (this.timeCardEquipmentId.equals(that.timeCardEquipmentId()))
           && (this.equipmentId.equals(that.equipmentId()))
           && ((this.payClassId == null) ? (that.payClassId() == null) : this.payClassId.equals(that.payClassId()))
           && ((this.linkedTimeCardEmployeeId == null) ? (that.linkedTimeCardEmployeeId() == null) : this.linkedTimeCardEmployeeId.equals(that.linkedTimeCardEmployeeId()))
           && ((this.totalHours == null) ? (that.totalHours() == null) : this.totalHours.equals(that.totalHours()))
           && ((this.ownershipHours == null) ? (that.ownershipHours() == null) : this.ownershipHours.equals(that.ownershipHours()))
           && ((this.operatingHours == null) ? (that.operatingHours() == null) : this.operatingHours.equals(that.operatingHours()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in declaration order as h = (h * 1000003) ^ fieldHash, with null counting
    // as 0. Reordering these steps would change the hash values but keep them consistent with
    // equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= timeCardEquipmentId.hashCode();
    h$ *= 1000003;
    h$ ^= equipmentId.hashCode();
    h$ *= 1000003;
    h$ ^= (payClassId == null) ? 0 : payClassId.hashCode();
    h$ *= 1000003;
    h$ ^= (linkedTimeCardEmployeeId == null) ? 0 : linkedTimeCardEmployeeId.hashCode();
    h$ *= 1000003;
    h$ ^= (totalHours == null) ? 0 : totalHours.hashCode();
    h$ *= 1000003;
    h$ ^= (ownershipHours == null) ? 0 : ownershipHours.hashCode();
    h$ *= 1000003;
    h$ ^= (operatingHours == null) ? 0 : operatingHours.hashCode();
    return h$;
  }

}
