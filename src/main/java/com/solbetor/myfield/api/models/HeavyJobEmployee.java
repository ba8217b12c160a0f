/*
 * Abstract employee shape, an id and active flag, with JSON keys annotated and a type adapter
 * requested.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;
import com.ryanharter.auto.value.gson.GenerateTypeAdapter;

@GenerateTypeAdapter
public abstract class HeavyJobEmployee {
  @SerializedName("id")
  public abstract String id();
  @SerializedName("isActive")
  public abstract Boolean isActive();
}
