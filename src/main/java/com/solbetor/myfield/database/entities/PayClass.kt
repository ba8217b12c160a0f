/*
 * Maps a pay class, keyed by guid, that belongs to a business unit, and is deleted or re-keyed
 * with it through the cascading foreign key. The class also maps itself to display text for
 * resource lists.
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
    tableName = PayClass.TABLE,
    foreignKeys = [ForeignKey(entity = BusinessUnit::class, parentColumns = [BusinessUnit.MASTER_GUID],
        childColumns = [PayClass.BUSINESS_UNIT_GUID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)],
    indices = [Index(PayClass.BUSINESS_UNIT_GUID)]
)
data class PayClass(
    @PrimaryKey @ColumnInfo(name = GUID) val guid: String,
    @ColumnInfo(name = BUSINESS_UNIT_GUID) val businessUnitGuid: String,
    @ColumnInfo(name = CODE) val code: String,
    @ColumnInfo(name = DESCRIPTION) val description: String,
    @ColumnInfo(name = IS_ACTIVE) val isActive: Boolean
) {
    /**
     * The description is non-null, so only blank text falls back to (code, null). CODE_FIRST
     * yields (code, description), DESCRIPTION_FIRST swaps the pair, and any other setting gives
     * the code alone.
     */
    fun getDisplayInfo(displaySetting: ResourceListDisplaySetting): DisplayInfo {
        return if(description.isBlank()) {
            DisplayInfo(code, null)
        } else if(displaySetting == ResourceListDisplaySetting.CODE_FIRST) {
            DisplayInfo(code, description)
        } else if(displaySetting == ResourceListDisplaySetting.DESCRIPTION_FIRST) {
            DisplayInfo(description, code)
        } else {
            DisplayInfo(code, null)
        }
    }

    companion object {
        const val TABLE = "pay_class"
        const val GUID = "guid"
        const val BUSINESS_UNIT_GUID = "business_unit_guid"
        const val CODE = "code"
        const val DESCRIPTION = "description"
        const val IS_ACTIVE = "is_active"
    }
}
