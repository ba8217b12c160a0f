/*
 * Value type holding five string settings taken from one JSON object, each accessor mapped to the
 * JSON member of the same name. APIHeavyJobPreferences_GsonTypeAdapter builds instances on read
 * and calls these accessors on write.
 */
package com.solbetor.myfield.api.models;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;
import com.ryanharter.auto.value.gson.GenerateTypeAdapter;

@AutoValue
@GenerateTypeAdapter
public abstract class APIHeavyJobPreferences {

  @SerializedName("defaultLaborRateSetId")
  public abstract String defaultLaborRateSetId();

  @SerializedName("defaultPayClassId")
  public abstract String defaultPayClassId();

  @SerializedName("defaultEquipmentRateSetId")
  public abstract String defaultEquipmentRateSetId();

  @SerializedName("startOfPayWeek")
  public abstract String startOfPayWeek();

  @SerializedName("truckingCostTypeId")
  public abstract String truckingCostTypeId();
}
