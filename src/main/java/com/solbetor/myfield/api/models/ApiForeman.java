/*
 * Immutable foreman record read from JSON, with guid() stored under "employeeId" and code() under
 * "employeeCode". The four strings may be null, while the two flags are primitives and so always
 * hold a value.
 */
package com.solbetor.myfield.api.models;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;
import com.ryanharter.auto.value.gson.GenerateTypeAdapter;

@AutoValue
@GenerateTypeAdapter
public abstract class ApiForeman {

  @Nullable
  @SerializedName("employeeId") public abstract String guid();

  @Nullable
  @SerializedName("employeeCode") public abstract String code();

  @Nullable
  @SerializedName("firstName") public abstract String firstName();

  @Nullable
  @SerializedName("lastName") public abstract String lastName();

  @SerializedName("isActive") public abstract boolean isActive();

  @SerializedName("isDeleted") public abstract boolean isDeleted();
}
