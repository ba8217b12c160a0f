package com.solbetor.myfield.database.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.solbetor.myfield.database.entities.BusinessUnit
import com.solbetor.myfield.database.entities.CostCode
import com.solbetor.myfield.database.entities.Employee
import com.solbetor.myfield.database.entities.Equipment
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.database.entities.HourEntryEquipment

data class EnteredHoursRelation(
    @Embedded val hourEntry: HourEntry,
    @Relation(
        parentColumn = "businessUnitGuid",
        entityColumn = "businessUnitGuid"
    )
    val businessUnit: BusinessUnit,
    @Relation(
        parentColumn = "foremanGuid",
        entityColumn = "employeeGuid"
    )
    val foreman: Employee?,
    @Relation(
        parentColumn = "correctionCode",
        entityColumn = "glCode"
    )
    val costCode: CostCode?,
    @Relation(
        entity = HourEntryEquipment::class,
        parentColumn = "guid",
        entityColumn = "hourEntryGuid"
    )
    val hourEntryEquipmentRelations: List<HourEntryEquipmentRelation>
) {
    /**
     * Built for each equipment row of the entry, with its Equipment attached by equipmentGuid.
     */
    data class HourEntryEquipmentRelation(
        @Embedded val hourEntryEquipment: HourEntryEquipment,
        @Relation(
            parentColumn = "equipmentGuid",
            entityColumn = "equipmentGuid"
        )
        val equipment: Equipment
    )
}
