/*
 * Maps a job, keyed by masterGuid, that belongs to a business unit, and is removed or re-keyed
 * with it through the cascading foreign key. Besides storage, it turns a job into text in three
 * ways and gives it an ordering for sorted lists. The display methods differ in how they treat a
 * missing description.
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
    tableName = Job.TABLE,
    foreignKeys = [ForeignKey(entity = BusinessUnit::class, parentColumns = [BusinessUnit.MASTER_GUID],
        childColumns = [Job.BUSINESS_UNIT_GUID], onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)],
    indices = [Index(Job.BUSINESS_UNIT_GUID)]
)
data class Job(
    @PrimaryKey @ColumnInfo(name = MASTER_GUID) val masterGuid: String,
    @ColumnInfo(name = JM_GUID) val jmGuid: String?,
    @ColumnInfo(name = BUSINESS_UNIT_GUID) val businessUnitGuid: String,
    @ColumnInfo(name = CODE) val code: String,
    @ColumnInfo(name = DESCRIPTION) val description: String?,
    @ColumnInfo(name = IS_ACTIVE) val isActive: Boolean,
    @ColumnInfo(name = RECENTLY_SELECTED) val recentlySelected: Long?
) : Comparable<Job> {
    /**
     * With a description this yields "A1 - Paving". Without one it yields "A1". An empty
     * description still adds the separator, giving "A1 - ".
     */
    override fun toString(): String {
        return description?.let {
            String.format("%s - %s", code, it)
        } ?: run {
            code
        }
    }

    /**
     * Matching masterGuid means equal, whatever the other fields hold. Otherwise jobs order by
     * code, then by businessUnitGuid. Codes compare as strings, so "100" sorts before "20".
     */
    override fun compareTo(other: Job): Int {
        return if(masterGuid == other.masterGuid) {
            0
        } else {
            (code.compareTo(other.code)).let {
                if(it == 0) {
                    businessUnitGuid.compareTo(other.businessUnitGuid)
                } else {
                    it
                }
            }
        }
    }
    
    /**
     * Only null or empty descriptions fall back to the bare code. A whitespace-only description
     * passes, so CODE_FIRST gives "A1:  ". Otherwise CODE_FIRST gives "A1: Paving",
     * DESCRIPTION_FIRST gives "Paving: A1", and any other setting gives "A1".
     */
    fun displayFormat(displaySetting: ResourceListDisplaySetting): String {
        return if(description == null || description.isEmpty()) {
            code
        } else if(displaySetting == ResourceListDisplaySetting.CODE_FIRST) {
            code + ": " + description
        } else if(displaySetting == ResourceListDisplaySetting.DESCRIPTION_FIRST) {
            description + ": " + code
        } else {
            code
        }
    }

    /**
     * Unlike displayFormat, this uses isBlank, so whitespace-only descriptions also fall back to
     * (code, null). The leading text goes first and the other text second, for example (Paving,
     * A1) under DESCRIPTION_FIRST.
     */
    fun getDisplayInfo(displaySetting: ResourceListDisplaySetting): DisplayInfo {
        return if(description == null || description.isBlank()) {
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
        const val TABLE = "job"
        const val MASTER_GUID = "master_guid"
        const val JM_GUID = "jm_guid"
        const val BUSINESS_UNIT_GUID = "business_unit_guid"
        const val CODE = "code"
        const val DESCRIPTION = "description"
        const val IS_ACTIVE = "is_active"
        const val RECENTLY_SELECTED = "recently_selected"
    }
}
