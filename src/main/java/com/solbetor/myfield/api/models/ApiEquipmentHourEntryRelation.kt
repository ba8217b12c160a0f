/*
 * Pairs an equipment hour row, embedded as Room columns, with its equipment id string.
 */
package com.solbetor.myfield.api.models

import androidx.room.Embedded
import com.solbetor.myfield.database.entities.HourEntryEquipment

data class ApiEquipmentHourEntryRelation(
        @Embedded val hourEntryEquipment: HourEntryEquipment,
        val equipmentGuid: String
)
