/*
 * Abstract value type for backup metadata holding five strings. create builds the concrete
 * subclass, and typeAdapter supplies the matching Gson converter.
 */
package com.solbetor.myfield.backups;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Backup metadata as read from and written to JSON.
 */
public abstract class BackupInfoFile {

    /**
     * No argument is checked, so any of the five values may be null. Equality and hashing use all
     * five.
     */
    public static BackupInfoFile create(String userName, String company, String app, String osVersion, String appVersion) {
        return new AutoValue_BackupInfoFile(userName, company, app, osVersion, appVersion);
    }

    @SerializedName("userName")
    public abstract String userName();

    @SerializedName("company")
    public abstract String company();

    @SerializedName("app")
    public abstract String app();

    @SerializedName("osVersion")
    public abstract String osVersion();

    @SerializedName("appVersion")
    public abstract String appVersion();

    /**
     * Returns a new adapter on each call. It has to be registered with, or obtained from, the Gson
     * instance in use so that this abstract type can be serialized.
     */
    public static TypeAdapter<BackupInfoFile> typeAdapter(Gson gson) {
        return new AutoValue_BackupInfoFile.GsonTypeAdapter(gson);
    }
}
