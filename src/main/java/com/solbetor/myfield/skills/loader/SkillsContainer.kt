/*
 * Pairs skills with their attachments and picks out one skill's attachments by matching GUIDs.
 */
package com.solbetor.myfield.skills.loader

import com.solbetor.myfield.database.entities.Skill
import com.solbetor.myfield.database.entities.SkillAttachment

data class SkillsContainer(val skills:List<Skill>,val attachments:List<SkillAttachment>){
    // Attachments of the given skill, excluding signatures and PDF files
    fun getAttachments(skillGuid:String):List<SkillAttachment>{
        // Attachments with a null name or location are also dropped, and both substring checks are
        // case-sensitive.
        return attachments.filter { it.skillGuid == skillGuid && it.name != null && !it.name.contains("Signature") && it.attachmentLocation != null && !it.attachmentLocation.contains(".pdf")}
    }
}
