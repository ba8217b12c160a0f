package com.solbetor.myfield.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table of attendance codes keyed by guid. Each code belongs to one business unit.
 */
@Entity(tableName = AttendanceCode.TABLE)
data class AttendanceCode(
  @PrimaryKey
  @ColumnInfo(name = GUID) val guid: String,
  @ColumnInfo(name = BUSINESS_UNIT_GUID) val businessUnitGuid: String,
  @ColumnInfo(name = CODE) val code: String,
  @ColumnInfo(name = DESCRIPTION) val description: String,
  @ColumnInfo(name = APPLY_COST) val applyCost: ApplyCost,
  @ColumnInfo(name = IS_EMPLOYEE, defaultValue = "0") val isEmployee: Boolean
) {

  /**
   * Column names used by the entity and by query strings.
   */
  companion object {
    const val TABLE = "attendance_code"
    const val GUID = "guid"
    const val BUSINESS_UNIT_GUID  = "business_unit_guid"
    const val CODE = "code"
    const val DESCRIPTION = "description"
    const val APPLY_COST = "apply_cost"
    /**
     * The is_employee column has schema default 0, so rows written without it read as false.
     */
    const val IS_EMPLOYEE = "is_employee"
  }
}
