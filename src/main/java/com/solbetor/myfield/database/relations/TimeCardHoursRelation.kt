package com.solbetor.myfield.database.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.solbetor.myfield.api.models.heavyjob.EmployeeHours.Result.UniqueConstraint
import com.solbetor.myfield.database.entities.TimeCard
import com.solbetor.myfield.database.entities.TimeCardPayClass
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCode
import com.solbetor.myfield.database.entities.TimeCardPayClassCostCodeHour

/**
 * Pay classes are matched on the time card's id, so the list holds this card's pay class rows.
 */
data class TimeCardHoursRelation(
    @Embedded val timeCard: TimeCard,
    @Relation(
        entity = TimeCardPayClass::class,
        parentColumn = "id",
        entityColumn = "timecard_id"
    )
    val timeCardPayClassRelations: List<TimeCardPayClassRelation>
) {

    // Keeps the pay classes in their original order
    val timeCardPayClassUniquenessMap: Map<TimeCardPayClassRelation, UniqueConstraint> by lazy {
        // Keys are data classes, so two equal pay class relations share one entry. Only
        // payClassGuid differs between constraints; job, foreman and date come from the time card.
        linkedMapOf<TimeCardPayClassRelation, UniqueConstraint>().also { map ->
            timeCardPayClassRelations.forEach {
                map[it] = UniqueConstraint(
                    jobGuid = timeCard.jobGuid,
                    foremanGuid = timeCard.foremanGuid,
                    payClassGuid = it.timeCardPayClass.payClassGuid,
                    date = timeCard.date
                )
            }
        }
    }

    // All hour objects of every pay class and cost code in this time card, gathered into one list.
    val timeCardPayClassCostCodeHours: List<TimeCardPayClassCostCodeHour> by lazy {
        // The order is pay classes first, then the cost codes within each; empty lists add
        // nothing.
        timeCardPayClassRelations.map { payClass ->
            payClass.timeCardPayClassCostCodeRelations.map { costCode ->
                costCode.timeCardPayClassCostCodeHours
            }.flatten()
        }.flatten()
    }

    data class TimeCardPayClassRelation(
        @Embedded val timeCardPayClass: TimeCardPayClass,
        @Relation(
            entity = TimeCardPayClassCostCode::class,
            parentColumn = "id",
            entityColumn = "timecard_payclass_id"
        )
        val timeCardPayClassCostCodeRelations: List<TimeCardPayClassCostCodeRelation>
    ) {
        /**
         * Hours are matched to each cost code by its id.
         */
        data class TimeCardPayClassCostCodeRelation(
            @Embedded val timeCardPayClassCostCode: TimeCardPayClassCostCode,
            @Relation(
                parentColumn = "id",
                entityColumn = "timecard_payclass_costcode_id"
            )
            val timeCardPayClassCostCodeHours: List<TimeCardPayClassCostCodeHour>
        )
    }
}
