/*
 * Holds one employee's code, name, profile picture URL and list of skill records, each in a final
 * field set once by the constructor and read back through an accessor tagged with its JSON key.
 * The constructor, accessors, toString, equals and hashCode all cover the same four fields in the
 * same order. A field added to one of them must be added to all five, or equal objects may hash
 * differently.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

 final class AutoValue_ApiEmployeeSkills extends ApiEmployeeSkills {

  private final String EmployeeCode;
  private final String EmployeeName;
  private final String EmployeeProfilePicUrl;
  private final List<ApiEmployeeSkills.ApiSkill> EmployeeSkillDTOs;

  /**
   * Assigns the arguments as given, with no null checks. Any of the four values may be null, and
   * equals and hashCode handle that case. The skill list reference is stored without a copy here,
   * so later changes to the caller's list show through this object.
   */
  AutoValue_ApiEmployeeSkills(
        final String EmployeeCode,
        final String EmployeeName,
        final String EmployeeProfilePicUrl,
        final List<ApiEmployeeSkills.ApiSkill> EmployeeSkillDTOs) {
    this.EmployeeCode = EmployeeCode;
    this.EmployeeName = EmployeeName;
    this.EmployeeProfilePicUrl = EmployeeProfilePicUrl;
    this.EmployeeSkillDTOs = EmployeeSkillDTOs;
  }

  @SerializedName("EmployeeCode")
  @Override
  public String EmployeeCode() {
    return EmployeeCode;
  }

  @SerializedName("EmployeeName")
  @Override
  public String EmployeeName() {
    return EmployeeName;
  }

  /**
   * The JSON key is spelled "EmployeeprofilePicURL" with a lowercase p, unlike the accessor name.
   * Gson matches keys case-sensitively, so a rename must keep this exact key text.
   */
  @SerializedName("EmployeeprofilePicURL")
  @Override
  public String EmployeeProfilePicUrl() {
    return EmployeeProfilePicUrl;
  }

  @SerializedName("EmployeeSkillDTOs")
  @Override
  public List<ApiEmployeeSkills.ApiSkill> EmployeeSkillDTOs() {
    return EmployeeSkillDTOs;
  }

  @Override
  public String toString() {
    return "ApiEmployeeSkills{"
         + "EmployeeCode=" + EmployeeCode + ", "
         + "EmployeeName=" + EmployeeName + ", "
         + "EmployeeProfilePicUrl=" + EmployeeProfilePicUrl + ", "
         + "EmployeeSkillDTOs=" + EmployeeSkillDTOs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any instance of the parent type, not only this class, and reads the other side
    // through its accessors. A null field is equal only to a null field.
    if (o instanceof ApiEmployeeSkills) {
      ApiEmployeeSkills that = (ApiEmployeeSkills) o;
      return (this.EmployeeCode == null ? that.EmployeeCode() == null : this.EmployeeCode.equals(that.EmployeeCode()))
           && (this.EmployeeName == null ? that.EmployeeName() == null : this.EmployeeName.equals(that.EmployeeName()))
           && (this.EmployeeProfilePicUrl == null ? that.EmployeeProfilePicUrl() == null : this.EmployeeProfilePicUrl.equals(that.EmployeeProfilePicUrl()))
           && (this.EmployeeSkillDTOs == null ? that.EmployeeSkillDTOs() == null : this.EmployeeSkillDTOs.equals(that.EmployeeSkillDTOs()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then multiplies by 1000003 and XORs in each field's hash, with null counting as
    // 0. Field order changes the result, so it must match the order in equals.
    int h = 1;
    h *= 1000003;
    h ^= (EmployeeCode == null) ? 0 : this.EmployeeCode.hashCode();
    h *= 1000003;
    h ^= (EmployeeName == null) ? 0 : this.EmployeeName.hashCode();
    h *= 1000003;
    h ^= (EmployeeProfilePicUrl == null) ? 0 : this.EmployeeProfilePicUrl.hashCode();
    h *= 1000003;
    h ^= (EmployeeSkillDTOs == null) ? 0 : this.EmployeeSkillDTOs.hashCode();
    return h;
  }

}
