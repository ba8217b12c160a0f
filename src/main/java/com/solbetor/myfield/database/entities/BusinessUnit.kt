/*
 * Room entity for a business unit keyed by master_guid, plus the rule that picks its primary and
 * secondary display text.
 */
package com.solbetor.myfield.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.solbetor.myfield.prefs.ResourceListDisplaySetting
import com.solbetor.myfield.utility.DisplayInfo

@Entity(tableName = BusinessUnit.TABLE)
data class BusinessUnit(

  @ColumnInfo(name = MASTER_GUID) @PrimaryKey(autoGenerate = false) val masterGuid: String,
  @ColumnInfo(name = CREDENTIALS_GUID) val credentialsGuid: String,
  @ColumnInfo(name = CODE) val code: String,
  @ColumnInfo(name = DESCRIPTION) val description: String?,
  @ColumnInfo(name = IS_ACTIVE) val isActive: Boolean,
  @ColumnInfo(name = RECENTLY_SELECTED) val recentlySelected: Long?

  ) {

  companion object {
    const val TABLE = "business_unit"
    const val MASTER_GUID = "master_guid"
    const val CREDENTIALS_GUID = "credentials_guid"
    const val CODE = "code"
    const val DESCRIPTION = "description"
    const val IS_ACTIVE = "is_active"
    const val RECENTLY_SELECTED = "recently_selected"
  }

  /**
   * Only a non-blank description is shown. CODE_FIRST gives (code, description) and
   * DESCRIPTION_FIRST gives (description, code). Any other setting, or a null or blank
   * description, gives (code, null); a description of three spaces counts as blank.
   */
  fun getDisplayInfo(displaySetting: ResourceListDisplaySetting): DisplayInfo {
    return when (!this.description.isNullOrBlank()) {
      true -> {
        when(displaySetting) {
          ResourceListDisplaySetting.CODE_FIRST -> {
            DisplayInfo(this.code, this.description)
          }
          ResourceListDisplaySetting.DESCRIPTION_FIRST -> {
            // The non-null assertion holds because this outer branch is taken only when
            // description is neither null nor blank.
            DisplayInfo(this.description!!, this.code,)
          }
          else -> {
            DisplayInfo(this.code, null)
          }
        }
      }
      false -> {
        DisplayInfo(this.code, null)
      }
    }
  }
}
