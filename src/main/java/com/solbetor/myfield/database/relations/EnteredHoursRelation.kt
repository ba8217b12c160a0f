/*
 * Loads an hour entry from Room together with its linked rows: the business unit and the optional
 * foreman, both matched on master_guid, the optional cost code matched on guid, and its equipment
 * rows, each with its equipment attached.
 */
package com.solbetor.myfield.database.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.solbetor.myfield.database.entities.BusinessUnit
import com.solbetor.myfield.database.entities.CostCode
import com.solbetor.myfield.database.entities.Employee
import com.solbetor.myfield.database.entities.Equipment
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.entities.HourEntryEquipment

/**
 * Room fills each relation by matching a column of the embedded HourEntry to a column of the
 * related table. Foreman and cost code are nullable, so an entry without a match loads with null
 * there, and an entry with no equipment rows gets an empty list.
 */
data class EnteredHoursRelation(
    @Embedded val hourEntry: HourEntry,
    @Relation(
        parentColumn = "business_unit_guid",
        entityColumn = "master_guid"
    )
    val businessUnit: BusinessUnit,
    @Relation(
        parentColumn = "foreman_guid",
        entityColumn = "master_guid"
    )
    val foreman: Employee?,
    @Relation(
        parentColumn = "cost_code_guid",
        entityColumn = "guid"
    )
    val costCode: CostCode?,
    @Relation(
        entity = HourEntryEquipment::class,
        parentColumn = "id",
        entityColumn = "hour_entry_id"
    )
    val hourEntryEquipmentRelations: List<HourEntryEquipmentRelation>
) {
    /**
     * Built for each equipment row of the entry, with its Equipment attached by equipment id.
     */
    data class HourEntryEquipmentRelation(
        @Embedded val hourEntryEquipment: HourEntryEquipment,
        @Relation(
            parentColumn = "equipment_id",
            entityColumn = "id"
        )
        val equipment: Equipment
    )
}
