package com.solbetor.myfield.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import org.joda.time.LocalDate

/**
 * Represents a skill that an employee might have
 *
 * @property guid A Guid that uniquely identifies this skill
 * @property employeeId The employee that has this skill
 * @property name The name of this skill
 * @property skillDescription The description of this skill
 * @property imageUrl A image associated with this skill
 * @property certificationDate When this skill was certified
 * @property expirationDate When this skill expires
 * @property hasExpiration Does it have an expiration date
 * @property expirationAlertThreshold Days before the expiration date from which the approaching deadline alert shows
 */
@Entity(
    tableName = Skill.TABLE,
    foreignKeys = [ForeignKey(entity = Employee::class, parentColumns = [Employee.ID], childColumns = [Skill.EMPLOYEE_ID],
        onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)],
    indices = [
        Index(Skill.EMPLOYEE_ID)
    ]
)
/**
 * Room stores one row per skill in the skill table, keyed by guid, with employee_id indexed for
 * per-employee lookups.
 */
data class Skill(
    @PrimaryKey @ColumnInfo(name = GUID) val guid: String,
    @ColumnInfo(name = EMPLOYEE_ID) val employeeId: Long,
    @ColumnInfo(name = NAME) val name: String?,
    @ColumnInfo(name = DESCRIPTION) val skillDescription: String?,
    @ColumnInfo(name = IMAGE_URL) val imageUrl: String?,
    @ColumnInfo(name = CERTIFICATION_DATE) val certificationDate: LocalDate?,
    @ColumnInfo(name = EXPIRATION_DATE) val expirationDate: LocalDate?,
    @ColumnInfo(name = HAS_EXPIRATION) val hasExpiration: Boolean?,
    @ColumnInfo(name = EXPIRATION_ALERT_THRESHOLD) val expirationAlertThreshold: Int?
) {
    /** Shows expired alert */
    fun isExpired(date: LocalDate) =
        if (hasExpiration != null && expirationDate != null)
            /**
             * Due on the expiration day itself. A null hasExpiration or expirationDate means never
             * expired.
             */
            hasExpiration && (expirationDate.isBefore(date) || expirationDate == date)
        else false

    /** Shows approaching deadline alert */
    fun isExpiring(date: LocalDate) =
        if (hasExpiration != null && expirationDate != null && expirationAlertThreshold != null)
            /**
             * Because isBefore is strict, a threshold of 30 gives the alert from 29 days before
             * expiration up to the day before; from expiration on, isExpired takes over.
             */
            hasExpiration && expirationDate.minusDays(expirationAlertThreshold).isBefore(date)
                    && !isExpired(date)
        else false

    /** Static properties */
    companion object {
        const val TABLE = "skill"

        /** Column names */
        const val GUID = "guid"
        const val EMPLOYEE_ID = "employee_id"
        const val NAME = "name"
        const val DESCRIPTION = "skill_description"
        const val IMAGE_URL = "image_url"
        const val CERTIFICATION_DATE = "certification_date"
        const val EXPIRATION_DATE = "expiration_date"
        const val HAS_EXPIRATION = "has_expiration"
        const val EXPIRATION_ALERT_THRESHOLD = "expiration_alert_threshold"
    }
}
