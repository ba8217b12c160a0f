/*
 * JSON response shape with a nullable Integer next and a list of ApiE360Equipment entries, each
 * carrying only a code string.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;
import com.ryanharter.auto.value.gson.GenerateTypeAdapter;

import java.util.List;

@GenerateTypeAdapter
public abstract class ApiE360EquipmentResponse {

  @SerializedName("next")
  public abstract Integer next();

  @SerializedName("data")
  public abstract List<ApiE360Equipment> data();

  @GenerateTypeAdapter
  public static abstract class ApiE360Equipment {
    @SerializedName("code")
    public abstract String code();
  }
}
