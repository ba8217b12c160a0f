/*
 * Abstract pay class received from the API, with a conversion into the PayClass database entity.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;
import com.solbetor.myfield.database.entities.PayClass;
import com.ryanharter.auto.value.gson.GenerateTypeAdapter;

@GenerateTypeAdapter
public abstract class HeavyJobPayClass {
  @SerializedName("id")
  public abstract String guid();
  @SerializedName("code")
  public abstract String code();
  @SerializedName("description")
  public abstract String description();
  @SerializedName("isDeleted")
  public abstract Boolean isDeleted();

  public PayClass toRoomEntity(String businessUnitGuid, Boolean isActive) {
    PayClass payClass;
    // The last argument is true only when isActive is true and isDeleted() is false. For example,
    // isActive true and isDeleted true give false. A null isActive throws when it is unboxed.
    payClass = new PayClass(guid(), businessUnitGuid, code(), description(), isActive && !isDeleted());
    return payClass;
  }
}
