/*
 * Room loads a time card together with its business unit, job and foreman, plus a nested tree that
 * runs from pay classes to cost codes, and then to hour rows and equipment entries with their own
 * hour rows. The lazy properties flatten that tree for callers. Both public flattened lists read
 * the private cost-code list, so that list is built once on first access and shared by both.
 */
package com.solbetor.myfield.database.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.solbetor.myfield.database.entities.BusinessUnit
import com.solbetor.myfield.database.entities.CostCode
import com.solbetor.myfield.database.entities.Employee
import com.solbetor.myfield.database.entities.Equipment
import com.solbetor.myfield.database.entities.Job
import com.solbetor.myfield.database.entities.PayClass
import com.solbetor.myfield.database.entities.TimeCard
import com.solbetor.myfield.database.entities.TimeCardPayClass
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCode
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeEquipment
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeEquipmentHour
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeHour

/**
 * The business unit, job and foreman are found by matching the time card's guid columns against
 * master_guid. Pay classes join on the time card's own id. The lazy values are declared in the
 * class body, so the generated equals, hashCode, toString and copy ignore them.
 */
data class DetailForemanHoursRelation(
    @Embedded val timeCard: TimeCard,
    @Relation(
        parentColumn = "business_unit_guid",
        entityColumn = "master_guid"
    )
    val businessUnit: BusinessUnit,
    @Relation(
        parentColumn = "job_guid",
        entityColumn = "master_guid"
    )
    val job: Job,
    @Relation(
        parentColumn = "foreman_guid",
        entityColumn = "master_guid"
    )
    val foreman: Employee,
    @Relation(
        entity = TimeCardPayClass::class,
        parentColumn = "id",
        entityColumn = "timecard_id"
    )
    val timeCardPayClassRelations: List<TimeCardPayClassRelation>
) {
    /**
     * Concatenates the cost-code relations of every pay class, keeping pay-class order. For
     * example, two pay classes with 2 and 3 cost codes give a list of 5, in that order. When there
     * are no pay classes the list is empty.
     */
    private val timeCardPayClassCostCodeRelations by lazy {
        mutableListOf<TimeCardPayClassRelation.TimeCardPayClassCostCodeRelation>().also { relations ->
            timeCardPayClassRelations.forEach { relation ->
                relations.addAll(relation.timeCardPayClassCostCodeRelations)
            }
        }
    }

    /**
     * Gathers the hour rows of every cost code under every pay class, in the same order as the
     * shared cost-code list. It is computed on first read and then cached for the life of this
     * object.
     */
    val timeCardPayClassCostCodeHours by lazy {
        mutableListOf<TimeCardPayClassCostCodeHour>().also { hours ->
            timeCardPayClassCostCodeRelations.forEach { relation ->
                hours.addAll(relation.timeCardPayClassCostCodeHours)
            }
        }
    }

    /**
     * For each cost code, the equipment hours are first collected into a temporary list and then
     * appended, so the result is ordered by cost code and then by equipment. For example, a cost
     * code with two equipment entries holding 1 and 4 hour rows contributes 5 rows.
     */
    val timeCardPayClassCostCodeEquipmentHours by lazy {
        mutableListOf<TimeCardPayClassCostCodeEquipmentHour>().also { hours ->
            timeCardPayClassCostCodeRelations.forEach { relation ->
                hours.addAll(mutableListOf<TimeCardPayClassCostCodeEquipmentHour>().also { equipmentHours ->
                    relation.timeCardPayClassCostCodeEquipmentRelations.forEach { equipmentRelation -> equipmentHours.addAll(equipmentRelation.timeCardPayClassCostCodeEquipmentHours) }
                })
            }
        }
    }

    /**
     * A structure representing a pay class on a time card.
     */
    data class TimeCardPayClassRelation(
        @Embedded val timeCardPayClass: TimeCardPayClass,
        @Relation(
            parentColumn = "pay_class_guid",
            entityColumn = "guid"
        ) val payClass: PayClass,
        @Relation(
            entity = TimeCardPayClassCostCode::class,
            parentColumn = "id",
            entityColumn = "timecard_payclass_id"
        ) val timeCardPayClassCostCodeRelations: List<TimeCardPayClassCostCodeRelation>
    ) {

        /**
         * A structure representing a cost code on a pay class.
         */
        data class TimeCardPayClassCostCodeRelation(
            @Embedded val timeCardPayClassCostCode: TimeCardPayClassCostCode,
            @Relation(
                parentColumn = "cost_code_guid",
                entityColumn = "guid"
            ) val costCode: CostCode,
            @Relation(
                parentColumn = "id",
                entityColumn = "timecard_payclass_costcode_id"
            ) val timeCardPayClassCostCodeHours: List<TimeCardPayClassCostCodeHour>,
            @Relation(
                entity = TimeCardPayClassCostCodeEquipment::class,
                parentColumn = "id",
                entityColumn = "timecard_payclass_costcode_id"
            ) val timeCardPayClassCostCodeEquipmentRelations: List<TimeCardPayClassCostCodeEquipmentRelation>
        ) {

            /**
             * A structure representing equipment on a cost code.
             */
            data class TimeCardPayClassCostCodeEquipmentRelation(
                @Embedded val timeCardPayClassCostCodeEquipment: TimeCardPayClassCostCodeEquipment,
                @Relation(
                    parentColumn = "equipment_id",
                    entityColumn = "id"
                ) val equipment: Equipment,
                @Relation(
                    parentColumn = "id",
                    entityColumn = "timecard_payclass_costcode_equipment_id"
                ) val timeCardPayClassCostCodeEquipmentHours: List<TimeCardPayClassCostCodeEquipmentHour>,
            )
        }
    }
}
