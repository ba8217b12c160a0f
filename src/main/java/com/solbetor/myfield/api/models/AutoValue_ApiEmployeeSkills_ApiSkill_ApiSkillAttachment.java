/*
 * Holds one attachment on a skill record: where it is stored, which application created it, the
 * owning skill identifier, a name, its own ID, deletion details, creator and modifier IDs,
 * creation date, a sync flag and a sync timestamp. All thirteen values are final fields set by the
 * constructor and read through accessors tagged with their JSON keys. toString, equals and
 * hashCode each cover all thirteen fields in the same order, so a new field has to be added to
 * every one of them.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;

 final class AutoValue_ApiEmployeeSkills_ApiSkill_ApiSkillAttachment
  extends ApiEmployeeSkills.ApiSkill.ApiSkillAttachment {

  private final String AttachmentLocation;
  /**
   * Boxed Integer that may be null. Nothing here limits or interprets its value.
   */
  private final Integer CreatedByApplication;
  /**
   * Uses the same JSON key name as the skill record's identifier field. Nothing in this class
   * checks that the two values agree.
   */
  private final String EmployeeSkillID;
  private final String Name;
  private final String ID;
  /**
   * Boxed flag with true, false or null. Unboxing a null value throws a NullPointerException in
   * the caller.
   */
  private final Boolean IsDeleted;
  private final String DeletedBy;
  /**
   * Deletion, creation and sync times are stored as unparsed text, so equals compares them
   * character by character.
   */
  private final String DeletedDate;
  private final String CreatedByID;
  private final String CreatedDate;
  private final String ModifiedByID;
  /**
   * Another three-state Boolean. Code that tests it with a plain if must handle null first.
   */
  private final Boolean AllowSync;
  private final String SyncTimestamp;

  /**
   * Takes thirteen positional arguments, most of them Strings. Swapping two String arguments
   * compiles without warning and silently puts values in the wrong fields. No argument is checked
   * for null.
   */
  AutoValue_ApiEmployeeSkills_ApiSkill_ApiSkillAttachment(
        final String AttachmentLocation,
        final Integer CreatedByApplication,
        final String EmployeeSkillID,
        final String Name,
        final String ID,
        final Boolean IsDeleted,
        final String DeletedBy,
        final String DeletedDate,
        final String CreatedByID,
        final String CreatedDate,
        final String ModifiedByID,
        final Boolean AllowSync,
        final String SyncTimestamp) {
    this.AttachmentLocation = AttachmentLocation;
    this.CreatedByApplication = CreatedByApplication;
    this.EmployeeSkillID = EmployeeSkillID;
    this.Name = Name;
    this.ID = ID;
    this.IsDeleted = IsDeleted;
    this.DeletedBy = DeletedBy;
    this.DeletedDate = DeletedDate;
    this.CreatedByID = CreatedByID;
    this.CreatedDate = CreatedDate;
    this.ModifiedByID = ModifiedByID;
    this.AllowSync = AllowSync;
    this.SyncTimestamp = SyncTimestamp;
  }

  @SerializedName("AttachmentLocation")
  @Override
  public String AttachmentLocation() {
    return AttachmentLocation;
  }

  @SerializedName("CreatedByApplication")
  @Override
  public Integer CreatedByApplication() {
    return CreatedByApplication;
  }

  @SerializedName("EmployeeSkillID")
  @Override
  public String EmployeeSkillID() {
    return EmployeeSkillID;
  }

  @SerializedName("Name")
  @Override
  public String Name() {
    return Name;
  }

  @SerializedName("ID")
  @Override
  public String ID() {
    return ID;
  }

  /**
   * The key here is "IsDeleted" with a capital I, while the skill type tags its own deleted flag
   * "isDeleted". The two keys are not interchangeable.
   */
  @SerializedName("IsDeleted")
  @Override
  public Boolean IsDeleted() {
    return IsDeleted;
  }

  @SerializedName("DeletedBy")
  @Override
  public String DeletedBy() {
    return DeletedBy;
  }

  @SerializedName("DeletedDate")
  @Override
  public String DeletedDate() {
    return DeletedDate;
  }

  @SerializedName("CreatedByID")
  @Override
  public String CreatedByID() {
    return CreatedByID;
  }

  @SerializedName("CreatedDate")
  @Override
  public String CreatedDate() {
    return CreatedDate;
  }

  @SerializedName("ModifiedByID")
  @Override
  public String ModifiedByID() {
    return ModifiedByID;
  }

  @SerializedName("AllowSync")
  @Override
  public Boolean AllowSync() {
    return AllowSync;
  }

  @SerializedName("SyncTimestamp")
  @Override
  public String SyncTimestamp() {
    return SyncTimestamp;
  }

  @Override
  public String toString() {
    // Lists all thirteen fields in declaration order, printing null fields as "null".
    return "ApiSkillAttachment{"
         + "AttachmentLocation=" + AttachmentLocation + ", "
         + "CreatedByApplication=" + CreatedByApplication + ", "
         + "EmployeeSkillID=" + EmployeeSkillID + ", "
         + "Name=" + Name + ", "
         + "ID=" + ID + ", "
         + "IsDeleted=" + IsDeleted + ", "
         + "DeletedBy=" + DeletedBy + ", "
         + "DeletedDate=" + DeletedDate + ", "
         + "CreatedByID=" + CreatedByID + ", "
         + "CreatedDate=" + CreatedDate + ", "
         + "ModifiedByID=" + ModifiedByID + ", "
         + "AllowSync=" + AllowSync + ", "
         + "SyncTimestamp=" + SyncTimestamp
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any implementation of the attachment type can be equal to this one, since the other side is
    // read only through accessors. The && chain stops at the first field that differs.
    if (o instanceof ApiEmployeeSkills.ApiSkill.ApiSkillAttachment) {
      ApiEmployeeSkills.ApiSkill.ApiSkillAttachment that = (ApiEmployeeSkills.ApiSkill.ApiSkillAttachment) o;
      return (this.AttachmentLocation == null ? that.AttachmentLocation() == null : this.AttachmentLocation.equals(that.AttachmentLocation()))
           && (this.CreatedByApplication == null ? that.CreatedByApplication() == null : this.CreatedByApplication.equals(that.CreatedByApplication()))
           && (this.EmployeeSkillID == null ? that.EmployeeSkillID() == null : this.EmployeeSkillID.equals(that.EmployeeSkillID()))
           && (this.Name == null ? that.Name() == null : this.Name.equals(that.Name()))
           && (this.ID == null ? that.ID() == null : this.ID.equals(that.ID()))
           && (this.IsDeleted == null ? that.IsDeleted() == null : this.IsDeleted.equals(that.IsDeleted()))
           && (this.DeletedBy == null ? that.DeletedBy() == null : this.DeletedBy.equals(that.DeletedBy()))
           && (this.DeletedDate == null ? that.DeletedDate() == null : this.DeletedDate.equals(that.DeletedDate()))
           && (this.CreatedByID == null ? that.CreatedByID() == null : this.CreatedByID.equals(that.CreatedByID()))
           && (this.CreatedDate == null ? that.CreatedDate() == null : this.CreatedDate.equals(that.CreatedDate()))
           && (this.ModifiedByID == null ? that.ModifiedByID() == null : this.ModifiedByID.equals(that.ModifiedByID()))
           && (this.AllowSync == null ? that.AllowSync() == null : this.AllowSync.equals(that.AllowSync()))
           && (this.SyncTimestamp == null ? that.SyncTimestamp() == null : this.SyncTimestamp.equals(that.SyncTimestamp()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds all thirteen fields with multiply-by-1000003-then-XOR, counting null as 0. After a few
    // rounds the int has wrapped, so the result can be any int. Only its agreement with equals
    // matters.
    int h = 1;
    h *= 1000003;
    h ^= (AttachmentLocation == null) ? 0 : this.AttachmentLocation.hashCode();
    h *= 1000003;
    h ^= (CreatedByApplication == null) ? 0 : this.CreatedByApplication.hashCode();
    h *= 1000003;
    h ^= (EmployeeSkillID == null) ? 0 : this.EmployeeSkillID.hashCode();
    h *= 1000003;
    h ^= (Name == null) ? 0 : this.Name.hashCode();
    h *= 1000003;
    h ^= (ID == null) ? 0 : this.ID.hashCode();
    h *= 1000003;
    h ^= (IsDeleted == null) ? 0 : this.IsDeleted.hashCode();
    h *= 1000003;
    h ^= (DeletedBy == null) ? 0 : this.DeletedBy.hashCode();
    h *= 1000003;
    h ^= (DeletedDate == null) ? 0 : this.DeletedDate.hashCode();
    h *= 1000003;
    h ^= (CreatedByID == null) ? 0 : this.CreatedByID.hashCode();
    h *= 1000003;
    h ^= (CreatedDate == null) ? 0 : this.CreatedDate.hashCode();
    h *= 1000003;
    h ^= (ModifiedByID == null) ? 0 : this.ModifiedByID.hashCode();
    h *= 1000003;
    h ^= (AllowSync == null) ? 0 : this.AllowSync.hashCode();
    h *= 1000003;
    h ^= (SyncTimestamp == null) ? 0 : this.SyncTimestamp.hashCode();
    return h;
  }

}
