/*
 * Ways a cost can be applied, read and written by Gson under the camelCase names given in
 * @SerializedName.
 */
package com.solbetor.myfield.database.entities

import com.google.gson.annotations.SerializedName

enum class ApplyCost{
  @SerializedName("undefined")
  UNDEFINED,
  @SerializedName("noCost")
  NO_COST,
  @SerializedName("totalCost")
  TOTAL_COST,
  @SerializedName("ownershipCost")
  OWNERSHIP_COST,
  @SerializedName("operatingCost")
  OPERATING_COST,
}
