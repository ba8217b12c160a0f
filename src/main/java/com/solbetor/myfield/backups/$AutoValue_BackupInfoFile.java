/*
 * Immutable value holder for five backup metadata strings, each of which may be null. The
 * constructor stores the values. The accessors return them with Gson field names attached. equals,
 * hashCode and toString are all defined over the same five fields, so two instances with equal
 * strings count as the same value in sets and maps.
 */
package com.solbetor.myfield.backups;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_BackupInfoFile extends BackupInfoFile {

  private final String userName;

  private final String company;

  private final String app;

  private final String osVersion;

  private final String appVersion;

  /**
   * No validation is done here; every argument, including null, is stored exactly as given.
   */
  $AutoValue_BackupInfoFile(
      String userName,
      String company,
      String app,
      String osVersion,
      String appVersion) {
    this.userName = userName;
    this.company = company;
    this.app = app;
    this.osVersion = osVersion;
    this.appVersion = appVersion;
  }

  @SerializedName("userName")
  @Override
  public String userName() {
    return userName;
  }

  @SerializedName("company")
  @Override
  public String company() {
    return company;
  }

  @SerializedName("app")
  @Override
  public String app() {
    return app;
  }

  @SerializedName("osVersion")
  @Override
  public String osVersion() {
    return osVersion;
  }

  @SerializedName("appVersion")
  @Override
  public String appVersion() {
    return appVersion;
  }

  @Override
  public String toString() {
    // A null field is printed as the word null, for example BackupInfoFile{userName=null,
    // company=...}.
    return "BackupInfoFile{"
        + "userName=" + userName + ", "
        + "company=" + company + ", "
        + "app=" + app + ", "
        + "osVersion=" + osVersion + ", "
        + "appVersion=" + appVersion
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BackupInfoFile) {
      BackupInfoFile that = (BackupInfoFile) o;
      // Works with any BackupInfoFile, not only this class, and reads the other object through its
      // accessors. Two nulls count as equal; a null against a non-null does not.
      return (this.userName == null ? that.userName() == null : this.userName.equals(that.userName()))
           && (this.company == null ? that.company() == null : this.company.equals(that.company()))
           && (this.app == null ? that.app() == null : this.app.equals(that.app()))
           && (this.osVersion == null ? that.osVersion() == null : this.osVersion.equals(that.osVersion()))
           && (this.appVersion == null ? that.appVersion() == null : this.appVersion.equals(that.appVersion()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with
    // null adding 0. Int overflow wraps silently. The same field order as equals keeps equal
    // objects giving equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (userName == null) ? 0 : this.userName.hashCode();
    h$ *= 1000003;
    h$ ^= (company == null) ? 0 : this.company.hashCode();
    h$ *= 1000003;
    h$ ^= (app == null) ? 0 : this.app.hashCode();
    h$ *= 1000003;
    h$ ^= (osVersion == null) ? 0 : this.osVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (appVersion == null) ? 0 : this.appVersion.hashCode();
    return h$;
  }

}
