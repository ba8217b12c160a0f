package com.solbetor.myfield.database.relations

import com.solbetor.myfield.database.entities.BusinessUnit
import com.solbetor.myfield.database.entities.TimeCard
import com.solbetor.myfield.database.entities.TimeCardPayClass
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCode
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeHour

// Groups a time card with its business unit and the hours recorded under its pay classes
// and cost codes.
data class DailyForemanHoursRelation(
    val timeCard: TimeCard,

    val businessUnit: BusinessUnit,

    val timeCardPayClassRelations: List<TimeCardPayClassRelation>
) {

    /**
     * Flattens every hour entry across all pay classes and cost codes, keeping pay class order,
     * then cost code order. It is computed once on first access and then cached.
     */
    val timeCardPayClassCostCodeHours by lazy {
        val costCodeHours = mutableListOf<TimeCardPayClassCostCodeHour>()
        timeCardPayClassRelations.forEach {payClassRelation ->
            val payClassCostCodeHours = mutableListOf<TimeCardPayClassCostCodeHour>()
            payClassRelation.timeCardPayClassCostCodeRelations.forEach { relation ->
                payClassCostCodeHours.addAll(relation.timeCardPayClassCostCodeHours)
            }
            // Two pay classes holding 2 and 3 hour entries yield 5 entries. Empty relation lists
            // contribute nothing.
            costCodeHours.addAll(payClassCostCodeHours)
        }
        costCodeHours
    }

    data class TimeCardPayClassRelation(
        val timeCardPayClass: TimeCardPayClass,

        val timeCardPayClassCostCodeRelations: List<TimeCardPayClassCostCodeRelation>
    ) {
        data class TimeCardPayClassCostCodeRelation(
            val timeCardPayClassCostCode: TimeCardPayClassCostCode,

            val timeCardPayClassCostCodeHours: List<TimeCardPayClassCostCodeHour>
        )
    }


}
