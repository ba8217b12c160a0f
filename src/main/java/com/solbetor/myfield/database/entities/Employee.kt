/*
 * Defines the Room table of employees per business unit, and picks which of an employee's code and
 * description to show, and in what order, for a list display setting. Rows cascade with their
 * BusinessUnit's master GUID on update and delete. The unique index lets a master GUID repeat
 * across units but only once within a unit, so inserting a duplicate pair violates that
 * constraint.
 */
package com.solbetor.myfield.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.solbetor.myfield.prefs.ResourceListDisplaySetting
import com.solbetor.myfield.utility.DisplayInfo

@Entity(
        tableName = Employee.TABLE,
        foreignKeys = [ForeignKey(entity = BusinessUnit::class, parentColumns = [BusinessUnit.MASTER_GUID],
                childColumns = [Employee.BUSINESS_UNIT_GUID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)],
        indices = [Index(Employee.BUSINESS_UNIT_GUID), Index(Employee.MASTER_GUID, Employee.BUSINESS_UNIT_GUID, unique = true)]
)
data class Employee(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = ID)
        val id: Long = 0L,

        @ColumnInfo(name = MASTER_GUID)
        val masterGuid: String,

        @ColumnInfo(name = JM_GUID)
        val jmGuid: String?,

        @ColumnInfo(name = BUSINESS_UNIT_GUID)
        val businessUnitGuid: String,

        @ColumnInfo(name = CODE)
        val code: String,

        @ColumnInfo(name = DESCRIPTION)
        val description: String,

        @ColumnInfo(name = FIRST_NAME)
        val firstName: String?,

        @ColumnInfo(name = LAST_NAME)
        val lastName: String?,

        @ColumnInfo(name = MIDDLE_INITIAL)
        val middleInitial: String?,

        @ColumnInfo(name = EMAIL)
        val email: String?,

        @ColumnInfo(name = IS_FOREMAN)
        val isForeman: Boolean,

        @ColumnInfo(name = IS_ACTIVE)
        val isActive: Boolean,

        @ColumnInfo(name = RECENTLY_SELECTED)
        val recentlySelected: Long?
) {
    companion object {
        const val TABLE = "employee"
        const val ID = "id"
        const val MASTER_GUID = "master_guid"
        const val JM_GUID = "jm_guid"
        const val BUSINESS_UNIT_GUID = "business_unit_guid"
        const val CODE = "code"
        const val DESCRIPTION = "description"
        const val FIRST_NAME = "first_name"
        const val LAST_NAME = "last_name"
        const val MIDDLE_INITIAL = "middle_initial"
        const val EMAIL = "email"
        const val IS_FOREMAN = "is_foreman"
        const val IS_ACTIVE = "is_active"
        const val RECENTLY_SELECTED = "recently_selected"
    }

    /**
     * The text form is the description alone, so a blank description yields blank text rather than
     * falling back to the code.
     */
    override fun toString(): String {
        return description
    }

    // A blank description always falls back to showing the code alone
    fun getDisplayInfo(displaySetting: ResourceListDisplaySetting): DisplayInfo =
        when {
            description.isBlank() -> DisplayInfo(code, null)
            // For code "E12" and description "Smith", CODE_FIRST gives DisplayInfo("E12",
            // "Smith"), DESCRIPTION_FIRST swaps them to ("Smith", "E12"), and any other setting
            // gives ("E12", null).
            displaySetting == ResourceListDisplaySetting.CODE_FIRST -> DisplayInfo(code, description)
            displaySetting == ResourceListDisplaySetting.DESCRIPTION_FIRST -> DisplayInfo(description, code)
            else -> DisplayInfo(code, null)
        }
}
