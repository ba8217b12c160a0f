package com.solbetor.myfield.database.entities

import com.solbetor.myfield.prefs.ResourceListDisplaySetting
import com.solbetor.myfield.utility.DisplayInfo

data class PayClass(
    val guid: String,
    val businessUnitGuid: String,
    val code: String,
    val description: String,
    val isActive: Boolean
) {
    /**
     * A blank description (empty or whitespace) shows the code alone, as does any setting other
     * than CODE_FIRST and DESCRIPTION_FIRST, which decide which value comes first.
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
