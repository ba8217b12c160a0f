/*
 * Holds one skill record of an employee: identifier, certification and expiration date text, an
 * expiry flag, name, image URL, description, an alert threshold, a list of attachments and a
 * deleted flag. The constructor sets ten final fields, and each is read through an accessor tagged
 * with its JSON key. toString, equals and hashCode all walk the same ten fields in declaration
 * order, so any added field belongs in all of them.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

 final class AutoValue_ApiEmployeeSkills_ApiSkill extends ApiEmployeeSkills.ApiSkill {

  private final String EmployeeSkillID;
  /**
   * Dates are kept as raw text and nothing here parses them. Two strings for the same instant in
   * different formats therefore make two records unequal.
   */
  private final String CertificationDate;
  private final String ExpirationDate;
  /**
   * Boxed, so there are three states: true, false and null. A caller that unboxes it to boolean
   * gets a NullPointerException when it is null.
   */
  private final Boolean HasExpiration;
  private final String SkillName;
  private final String SkillImageURL;
  private final String SkillDescription;
  /**
   * Nullable Integer. No range is checked here, so zero, negative or null values pass through
   * unchanged.
   */
  private final Integer ExpirationAlertThreshold;
  private final List<ApiEmployeeSkills.ApiSkill.ApiSkillAttachment> EmployeeSkillAttachments;
  private final Boolean IsDeleted;

  /**
   * Stores all ten arguments positionally, with no validation. Several neighbouring parameters are
   * Strings, so swapping two of them at a call site still compiles. The attachment list reference
   * is kept as passed, without a copy.
   */
  AutoValue_ApiEmployeeSkills_ApiSkill(
        final String EmployeeSkillID,
        final String CertificationDate,
        final String ExpirationDate,
        final Boolean HasExpiration,
        final String SkillName,
        final String SkillImageURL,
        final String SkillDescription,
        final Integer ExpirationAlertThreshold,
        final List<ApiEmployeeSkills.ApiSkill.ApiSkillAttachment> EmployeeSkillAttachments,
        final Boolean IsDeleted) {
    this.EmployeeSkillID = EmployeeSkillID;
    this.CertificationDate = CertificationDate;
    this.ExpirationDate = ExpirationDate;
    this.HasExpiration = HasExpiration;
    this.SkillName = SkillName;
    this.SkillImageURL = SkillImageURL;
    this.SkillDescription = SkillDescription;
    this.ExpirationAlertThreshold = ExpirationAlertThreshold;
    this.EmployeeSkillAttachments = EmployeeSkillAttachments;
    this.IsDeleted = IsDeleted;
  }

  @SerializedName("EmployeeSkillID")
  @Override
  public String EmployeeSkillID() {
    return EmployeeSkillID;
  }

  @SerializedName("CertificationDate")
  @Override
  public String CertificationDate() {
    return CertificationDate;
  }

  @SerializedName("ExpirationDate")
  @Override
  public String ExpirationDate() {
    return ExpirationDate;
  }

  @SerializedName("HasExpiration")
  @Override
  public Boolean HasExpiration() {
    return HasExpiration;
  }

  @SerializedName("SkillName")
  @Override
  public String SkillName() {
    return SkillName;
  }

  @SerializedName("SkillImageURL")
  @Override
  public String SkillImageURL() {
    return SkillImageURL;
  }

  @SerializedName("SkillDescription")
  @Override
  public String SkillDescription() {
    return SkillDescription;
  }

  @SerializedName("ExpirationAlertThreshold")
  @Override
  public Integer ExpirationAlertThreshold() {
    return ExpirationAlertThreshold;
  }

  @SerializedName("EmployeeSkillAttachments")
  @Override
  public List<ApiEmployeeSkills.ApiSkill.ApiSkillAttachment> EmployeeSkillAttachments() {
    return EmployeeSkillAttachments;
  }

  /**
   * The key here is "isDeleted" with a lowercase i, while the attachment type uses "IsDeleted".
   * Each key must keep its own exact spelling to match JSON case-sensitively.
   */
  @SerializedName("isDeleted")
  @Override
  public Boolean IsDeleted() {
    return IsDeleted;
  }

  @Override
  public String toString() {
    // Prints every field, including the whole attachment list through its own toString. A skill
    // with many attachments therefore gives a long string, and null fields print as "null".
    return "ApiSkill{"
         + "EmployeeSkillID=" + EmployeeSkillID + ", "
         + "CertificationDate=" + CertificationDate + ", "
         + "ExpirationDate=" + ExpirationDate + ", "
         + "HasExpiration=" + HasExpiration + ", "
         + "SkillName=" + SkillName + ", "
         + "SkillImageURL=" + SkillImageURL + ", "
         + "SkillDescription=" + SkillDescription + ", "
         + "ExpirationAlertThreshold=" + ExpirationAlertThreshold + ", "
         + "EmployeeSkillAttachments=" + EmployeeSkillAttachments + ", "
         + "IsDeleted=" + IsDeleted
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any implementation of the skill type through its accessors. The && chain
    // stops at the first field that differs. Null fields are equal only to null.
    if (o instanceof ApiEmployeeSkills.ApiSkill) {
      ApiEmployeeSkills.ApiSkill that = (ApiEmployeeSkills.ApiSkill) o;
      return (this.EmployeeSkillID == null ? that.EmployeeSkillID() == null : this.EmployeeSkillID.equals(that.EmployeeSkillID()))
           && (this.CertificationDate == null ? that.CertificationDate() == null : this.CertificationDate.equals(that.CertificationDate()))
           && (this.ExpirationDate == null ? that.ExpirationDate() == null : this.ExpirationDate.equals(that.ExpirationDate()))
           && (this.HasExpiration == null ? that.HasExpiration() == null : this.HasExpiration.equals(that.HasExpiration()))
           && (this.SkillName == null ? that.SkillName() == null : this.SkillName.equals(that.SkillName()))
           && (this.SkillImageURL == null ? that.SkillImageURL() == null : this.SkillImageURL.equals(that.SkillImageURL()))
           && (this.SkillDescription == null ? that.SkillDescription() == null : this.SkillDescription.equals(that.SkillDescription()))
           && (this.ExpirationAlertThreshold == null ? that.ExpirationAlertThreshold() == null : this.ExpirationAlertThreshold.equals(that.ExpirationAlertThreshold()))
           && (this.EmployeeSkillAttachments == null ? that.EmployeeSkillAttachments() == null : this.EmployeeSkillAttachments.equals(that.EmployeeSkillAttachments()))
           && (this.IsDeleted == null ? that.IsDeleted() == null : this.IsDeleted.equals(that.IsDeleted()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR step for each of the ten fields, with null adding
    // 0. Int multiplication wraps silently, so negative hashes are normal. The fields must be
    // hashed in the order equals compares them.
    int h = 1;
    h *= 1000003;
    h ^= (EmployeeSkillID == null) ? 0 : this.EmployeeSkillID.hashCode();
    h *= 1000003;
    h ^= (CertificationDate == null) ? 0 : this.CertificationDate.hashCode();
    h *= 1000003;
    h ^= (ExpirationDate == null) ? 0 : this.ExpirationDate.hashCode();
    h *= 1000003;
    h ^= (HasExpiration == null) ? 0 : this.HasExpiration.hashCode();
    h *= 1000003;
    h ^= (SkillName == null) ? 0 : this.SkillName.hashCode();
    h *= 1000003;
    h ^= (SkillImageURL == null) ? 0 : this.SkillImageURL.hashCode();
    h *= 1000003;
    h ^= (SkillDescription == null) ? 0 : this.SkillDescription.hashCode();
    h *= 1000003;
    h ^= (ExpirationAlertThreshold == null) ? 0 : this.ExpirationAlertThreshold.hashCode();
    h *= 1000003;
    h ^= (EmployeeSkillAttachments == null) ? 0 : this.EmployeeSkillAttachments.hashCode();
    h *= 1000003;
    h ^= (IsDeleted == null) ? 0 : this.IsDeleted.hashCode();
    return h;
  }

}
