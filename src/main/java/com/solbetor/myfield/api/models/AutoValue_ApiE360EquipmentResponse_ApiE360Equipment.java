/*
 * Value holder for one E360 equipment code, with equals and hashCode based only on that code.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * One E360 equipment entry; code may be null when the JSON leaves it out.
 */
final class AutoValue_ApiE360EquipmentResponse_ApiE360Equipment extends ApiE360EquipmentResponse.ApiE360Equipment {

  private final String code;

  AutoValue_ApiE360EquipmentResponse_ApiE360Equipment(String code) {
    this.code = code;
  }

  @SerializedName("code")
  @Override
  public String code() {
    return code;
  }

  @Override
  public String toString() {
    return "ApiE360Equipment{"
        + "code=" + code
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ApiE360Equipment, not just this class, and compares through code(); two null
    // codes count as equal.
    if (o instanceof ApiE360EquipmentResponse.ApiE360Equipment) {
      ApiE360EquipmentResponse.ApiE360Equipment that = (ApiE360EquipmentResponse.ApiE360Equipment) o;
      return (this.code == null ? that.code() == null : this.code.equals(that.code()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, multiplies by 1000003 and then XORs the code's hash, so a null code gives
    // 1000003 and equal codes give equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (code == null) ? 0 : code.hashCode();
    return h$;
  }

}
