package com.solbetor.myfield.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

/**
 * Represent the attachment of a skill
 *
 * @property guid A Guid that uniquely identifies this attachment
 * @property skillGuid The guid of the skill that is attached
 * @property name The name of the attachment
 * @property attachmentLocation URI of the file
 * @property isDeleted File is deleted
 * @property deletedBy ID of the user that deleted this attachment
 * @property deletedDate When this attachment was deleted
 * @property createdByApplication ID of the application that created this attachment
 * @property createdById ID of the user that created this attachment
 * @property createdDate When this attachment was created
 * @property modifiedById ID of the user that modified this attachment
 * @property allowSync True if this attachment needs to be sync
 * @property syncTimestamp When this attachment was synced
 */
@Entity(
    tableName = SkillAttachment.TABLE,
    foreignKeys = [ForeignKey(entity = Skill::class, parentColumns = [Skill.GUID], childColumns = [SkillAttachment.SKILL_GUID],
        onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)],
    indices = [
        Index(SkillAttachment.SKILL_GUID)
    ]
)
/**
 * Attachments point at a skill through skill_guid. The foreign key cascades, so deleting a skill
 * removes its attachments with it.
 */
data class SkillAttachment(
    @PrimaryKey @ColumnInfo(name = GUID) val guid: String,
    @ColumnInfo(name = SKILL_GUID) val skillGuid: String,
    @ColumnInfo(name = NAME) val name: String?,
    @ColumnInfo(name = ATTACHMENT_LOCATION) val attachmentLocation: String?,
    @ColumnInfo(name = IS_DELETED) val isDeleted: Boolean?,
    @ColumnInfo(name = DELETED_BY) val deletedBy: String?,
    @ColumnInfo(name = DELETED_DATE) val deletedDate: LocalDate?,
    @ColumnInfo(name = CREATED_BY_APPLICATION) val createdByApplication: Int?,
    @ColumnInfo(name = CREATED_BY_ID) val createdById: String?,
    @ColumnInfo(name = CREATED_DATE) val createdDate: LocalDate?,
    @ColumnInfo(name = MODIFIED_BY_ID) val modifiedById: String?,
    @ColumnInfo(name = ALLOW_SYNC) val allowSync: Boolean?,
    @ColumnInfo(name = SYNC_TIMESTAMP) val syncTimestamp: LocalDateTime?
) {
    companion object {
        /**
         * These names are the stored schema. Renaming one changes the table Room expects and needs
         * a matching database migration.
         */
        const val TABLE = "skill_attachment"

        /** Column names */
        const val GUID = "guid"
        const val SKILL_GUID = "skill_guid"
        const val NAME = "name"
        const val ATTACHMENT_LOCATION = "attachment_location"
        /**
         * Deleted rows stay in the table with this flag set, so queries must filter on it
         * themselves.
         */
        const val IS_DELETED = "is_deleted"
        const val DELETED_BY = "deleted_by"
        const val DELETED_DATE = "deleted_date"
        const val CREATED_BY_APPLICATION = "created_by_application"
        const val CREATED_BY_ID = "created_by_id"
        const val CREATED_DATE = "created_date"
        const val MODIFIED_BY_ID = "modified_by_id"
        const val ALLOW_SYNC = "allow_sync"
        const val SYNC_TIMESTAMP = "sync_timestamp"
    }
}
