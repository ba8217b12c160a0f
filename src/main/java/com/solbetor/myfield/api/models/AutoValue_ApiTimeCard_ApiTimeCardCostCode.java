/*
 * Links a time card to one cost code. guid identifies the link itself under the JSON key
 * timeCardCostCodeId, and costCodeGuid names the cost code under costCodeId. Both are required, so
 * the constructor rejects null for either, and equals and hashCode use both.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;

final class AutoValue_ApiTimeCard_ApiTimeCardCostCode extends ApiTimeCard.ApiTimeCardCostCode {

  private final String guid;
  private final String costCodeGuid;

  AutoValue_ApiTimeCard_ApiTimeCardCostCode(
      String guid,
      String costCodeGuid) {
    if (guid == null) {
      throw new NullPointerException("Null guid");
    }
    this.guid = guid;
    if (costCodeGuid == null) {
      throw new NullPointerException("Null costCodeGuid");
    }
    this.costCodeGuid = costCodeGuid;
  }

  @SerializedName("timeCardCostCodeId")
  @Override
  public String guid() {
    return guid;
  }

  @SerializedName("costCodeId")
  @Override
  public String costCodeGuid() {
    return costCodeGuid;
  }

  @Override
  public String toString() {
    return "ApiTimeCardCostCode{"
         + "guid=" + guid + ", "
         + "costCodeGuid=" + costCodeGuid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ApiTimeCard.ApiTimeCardCostCode with equal values, so two links to the same cost
    // code with different guids are unequal.
    if (o instanceof ApiTimeCard.ApiTimeCardCostCode) {
      ApiTimeCard.ApiTimeCardCostCode that = (ApiTimeCard.ApiTimeCardCostCode) o;
      return (this.guid.equals(that.guid()))
           && (this.costCodeGuid.equals(that.costCodeGuid()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For two fields the result is ((1000003 ^ guid hash) * 1000003) ^ costCodeGuid hash in
    // wrapping int arithmetic, so swapping the two strings changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= guid.hashCode();
    h$ *= 1000003;
    h$ ^= costCodeGuid.hashCode();
    return h$;
  }

}
