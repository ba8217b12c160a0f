/*
 * Maps one equipment row for Room and turns it into text for resource lists. The companion
 * constants supply every column name used by the annotations, the unique and plain indexes and the
 * business-unit foreign key, so renaming a constant renames the column. Deleting a business unit,
 * or changing its master GUID, cascades to its equipment rows. Both display methods share one
 * rule: a null or blank description gives the code alone, CODE_FIRST puts the code first,
 * DESCRIPTION_FIRST puts the description first, and any other setting gives the code alone.
 */
package com.solbetor.myfield.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.solbetor.myfield.prefs.ResourceListDisplaySetting
import com.solbetor.myfield.utility.DisplayInfo

/**
 * Rows are unique by master GUID plus business unit GUID, so one piece of equipment can have a row
 * per business unit. The id column is the generated primary key. The literal table name must stay
 * equal to TABLE.
 */
@Entity(tableName = "equipment"
        , foreignKeys = [ForeignKey(entity = BusinessUnit::class, parentColumns = [BusinessUnit.MASTER_GUID],
                childColumns = [Equipment.BUSINESS_UNIT_GUID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)]
        , indices = [Index(Equipment.MASTER_GUID, Equipment.BUSINESS_UNIT_GUID, unique = true), Index(Equipment.BUSINESS_UNIT_GUID)]
)
/**
 * The id defaults to 0 so that Room treats it as unset on insert and generates the key; the
 * nullable properties map to nullable columns.
 */
data class Equipment (
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = ID) val id: Long = 0L,
        @ColumnInfo(name = MASTER_GUID) val masterGuid: String,
        @ColumnInfo(name = BUSINESS_UNIT_GUID) val businessUnitGuid: String,
        @ColumnInfo(name = CODE) val code: String,
        @ColumnInfo(name = DESCRIPTION) val description: String?,
        @ColumnInfo(name = IS_ACTIVE) val isActive: Boolean,
        @ColumnInfo(name = IS_LIBRARY) val isLibrary: Boolean,
        @ColumnInfo(name = CURRENT_ODOMETER) val currentOdometer: Double?,
        @ColumnInfo(name = CURRENT_HOUR_METER) val currentHourMeter: Double?,
        @ColumnInfo(name = RECENTLY_SELECTED) val recentlySelected: Long?,
        @ColumnInfo(name = TELEMATICS_ID) val telematicsId: String?,
        @ColumnInfo(name = IS_E360) val isE360: Boolean?) {


    companion object {
        const val TABLE = "equipment"

        const val ID ="id"
        const val MASTER_GUID ="master_guid"
        const val BUSINESS_UNIT_GUID ="business_unit_guid"
        const val CODE ="code"
        const val DESCRIPTION ="description"
        const val IS_ACTIVE ="is_active"
        const val IS_LIBRARY ="is_library"
        const val CURRENT_ODOMETER ="current_odometer"
        const val CURRENT_HOUR_METER ="current_hour_meter"

        const val RECENTLY_SELECTED ="recently_selected"
        const val TELEMATICS_ID ="telematics_id"
        const val IS_E360 ="is_e360"


    }

    /**
     * Joins the parts with ": ", so code "EX1" with description "Loader" gives "EX1: Loader" under
     * CODE_FIRST and "Loader: EX1" under DESCRIPTION_FIRST.
     */
    fun displayFormat( displaySetting: ResourceListDisplaySetting): String {

        // This check runs before the setting is read, so a description of only spaces yields just
        // the code under every setting.
        if(description.isNullOrBlank()) {
            return code
        }
        return if (displaySetting == ResourceListDisplaySetting.CODE_FIRST) {
                "$code: $description"
        } else if (displaySetting == ResourceListDisplaySetting.DESCRIPTION_FIRST) {
            "$description: $code"
        } else{
            // Any setting other than the two named ones falls back to the code alone, as the
            // blank-description case does.
            code
        }

    }

    /**
     * Applies the same branching as displayFormat but returns the two parts separately, with the
     * second left null whenever only the code is shown.
     */
    fun getDisplayInfo( displaySetting: ResourceListDisplaySetting): DisplayInfo {
        if(description.isNullOrBlank()) {
            return DisplayInfo(code, null)
        }
        return if (displaySetting == ResourceListDisplaySetting.CODE_FIRST) {
            DisplayInfo(code, description)
        }  else if (displaySetting == ResourceListDisplaySetting.DESCRIPTION_FIRST) {
            // The description is known to be non-null and non-blank here because of the early
            // return above.
            DisplayInfo(description, code)
        } else {
            DisplayInfo(code, null)
        }
    }
}
