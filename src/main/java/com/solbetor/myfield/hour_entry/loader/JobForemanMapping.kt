/*
 * Holds a job id, foreman id and entry id, each nullable.
 */
package com.solbetor.myfield.hour_entry.loader

data class JobForemanMapping(
    val jobGuid: String?,
    val foremanGuid: String?,
    val entryId: Long?
)
