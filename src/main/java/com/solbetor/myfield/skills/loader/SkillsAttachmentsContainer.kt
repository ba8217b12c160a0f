/*
 * Holds a list of skill attachments as one immutable value.
 */
package com.solbetor.myfield.skills.loader

import com.solbetor.myfield.database.entities.SkillAttachment

data class SkillsAttachmentsContainer(val skillAttachments: List<SkillAttachment>)
