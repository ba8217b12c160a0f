/*
 * Room loads a time card, then through key lookups its business unit, its pay classes, each pay
 * class's cost codes and each cost code's hour rows, forming a tree beneath the card. The lazy
 * property flattens the hour rows at the bottom of that tree into one list, built once on first
 * access and reused afterwards.
 */
package com.solbetor.myfield.database.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.solbetor.myfield.database.entities.BusinessUnit
import com.solbetor.myfield.database.entities.TimeCard
import com.solbetor.myfield.database.entities.TimeCardPayClass
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCode
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeHour

// Groups a time card with its business unit and the hours recorded under its pay classes
// and cost codes.
data class DailyForemanHoursRelation(
    @Embedded val timeCard: TimeCard,
    @Relation(parentColumn = TimeCard.BUSINESS_UNIT_GUID, entityColumn = BusinessUnit.MASTER_GUID)
    val businessUnit: BusinessUnit,
    @Relation(entity = TimeCardPayClass::class, parentColumn = TimeCard.ID, entityColumn = TimeCardPayClass.TIMECARD_ID)
    val timeCardPayClassRelations: List<TimeCardPayClassRelation>
) {

    /**
     * Rows keep pay class order, then cost code order within each; e.g. one pay class whose cost
     * codes hold 2 and 1 hour rows plus another holding 3 gives 6 rows. No relations give an empty
     * list.
     */
    val timeCardPayClassCostCodeHours by lazy {
        val costCodeHours = mutableListOf<TimeCardPayClassCostCodeHour>()
        timeCardPayClassRelations.forEach {payClassRelation ->
            val payClassCostCodeHours = mutableListOf<TimeCardPayClassCostCodeHour>()
            payClassRelation.timeCardPayClassCostCodeRelations.forEach { relation ->
                payClassCostCodeHours.addAll(relation.timeCardPayClassCostCodeHours)
            }
            costCodeHours.addAll(payClassCostCodeHours)
        }
        costCodeHours
    }

    /**
     * Room fills the cost code list with rows whose TIMECARD_PAYCLASS_ID equals this pay class's
     * ID.
     */
    data class TimeCardPayClassRelation(
        @Embedded val timeCardPayClass: TimeCardPayClass,
        @Relation(entity = TimeCardPayClassCostCode::class, parentColumn = TimeCardPayClass.ID,
            entityColumn = TimeCardPayClassCostCode.TIMECARD_PAYCLASS_ID)
        val timeCardPayClassCostCodeRelations: List<TimeCardPayClassCostCodeRelation>
    ) {
        data class TimeCardPayClassCostCodeRelation(
            @Embedded val timeCardPayClassCostCode: TimeCardPayClassCostCode,
            @Relation(parentColumn = TimeCardPayClassCostCode.ID, entityColumn = TimeCardPayClassCostCodeHour.TIMECARD_PAYCLASS_COSTCODE_ID)
            val timeCardPayClassCostCodeHours: List<TimeCardPayClassCostCodeHour>
        )
    }


}
