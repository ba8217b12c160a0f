/*
 * Room entity for a job's cost code, with the ordering and display text used when codes are
 * listed. Each row references a Job by its master GUID, so deleting or re-keying that job cascades
 * to its cost codes; the job_guid index backs that lookup.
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
    tableName = CostCode.TABLE,
    foreignKeys = [ForeignKey(entity = Job::class, parentColumns = [Job.MASTER_GUID], childColumns = [CostCode.JOB_GUID],
        onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)],
    indices = [Index(CostCode.JOB_GUID)]
)
data class CostCode(
    @PrimaryKey @ColumnInfo(name = GUID) val guid: String,
    @ColumnInfo(name = JOB_GUID) val jobGuid: String,
    @ColumnInfo(name = CODE) val code: String,
    @ColumnInfo(name = DESCRIPTION) val description: String,
    @ColumnInfo(name = IS_ACTIVE) val isActive: Boolean,
    @ColumnInfo(name = RECENTLY_SELECTED) val recentlySelected: Long?
) : Comparable<CostCode> {
    companion object {
        const val TABLE = "cost_code"
        const val GUID = "guid"
        const val JOB_GUID = "job_guid"
        const val CODE = "code"
        const val DESCRIPTION = "description"
        const val IS_ACTIVE = "is_active"
        const val RECENTLY_SELECTED = "recently_selected"
    }

    /**
     * Orders by code text lexicographically, so "10-200" sorts before "9-100"; a matching guid
     * short-circuits to 0.
     */
    override fun compareTo(other: CostCode): Int = if (guid == other.guid) 0 else code.compareTo(other.code)

    /**
     * An empty description gives just the code; otherwise CODE_FIRST turns code "100" and
     * description "Labor" into "100: Labor", and any other setting falls back to the code.
     */
    fun displayFormat(displaySetting: ResourceListDisplaySetting): String = if (description.isEmpty()) {
        code
    } else {
        when (displaySetting) {
            ResourceListDisplaySetting.CODE_FIRST -> "$code${": "}$description"
            ResourceListDisplaySetting.DESCRIPTION_FIRST -> "$description${": "}$code"
            else -> code
        }
    }

    /**
     * Uses isBlank, so a whitespace-only description drops to DisplayInfo(code, null) here while
     * displayFormat would still append it.
     */
    fun getDisplayInfo(displaySetting: ResourceListDisplaySetting): DisplayInfo = if (description.isBlank()) {
        DisplayInfo(code, null)
    } else when (displaySetting) {
        ResourceListDisplaySetting.CODE_FIRST -> DisplayInfo(code, description)
        ResourceListDisplaySetting.DESCRIPTION_FIRST -> DisplayInfo(description, code)
        else -> DisplayInfo(code, null)
    }
}
