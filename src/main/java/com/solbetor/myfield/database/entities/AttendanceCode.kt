/*
 * Room entity for the attendance codes defined under a business unit.
 */
package com.solbetor.myfield.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Cascades on both actions: deleting a business unit deletes its codes, and changing its
 * master_guid rewrites theirs. The index lets SQLite find the child rows without scanning the
 * table.
 */
@Entity(
  tableName = AttendanceCode.TABLE,
  foreignKeys = [ForeignKey(entity = BusinessUnit::class, parentColumns = [BusinessUnit.MASTER_GUID],
    childColumns = [AttendanceCode.BUSINESS_UNIT_GUID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)],
  indices = [Index(AttendanceCode.BUSINESS_UNIT_GUID)]
)
data class AttendanceCode(
  @PrimaryKey
  @ColumnInfo(name = GUID) val guid: String,
  @ColumnInfo(name = BUSINESS_UNIT_GUID) val businessUnitGuid: String,
  @ColumnInfo(name = CODE) val code: String,
  @ColumnInfo(name = DESCRIPTION) val description: String,
  @ColumnInfo(name = APPLY_COST, defaultValue = "UNDEFINED") val applyCost: ApplyCost,
  @ColumnInfo(name = IS_EMPLOYEE) val isEmployee: Boolean
) {

  companion object {
    const val TABLE = "attendance_code"
    const val GUID = "guid"
    const val BUSINESS_UNIT_GUID  = "business_unit_guid"
    const val CODE = "code"
    const val DESCRIPTION = "description"
    /**
     * Its schema default UNDEFINED matches the enum constant's name, which is the form in which
     * Room stores enums by default.
     */
    const val APPLY_COST = "apply_cost"
    /**
     * The is_employee column has no schema default, so every insert must supply it.
     */
    const val IS_EMPLOYEE = "is_employee"
  }
}
