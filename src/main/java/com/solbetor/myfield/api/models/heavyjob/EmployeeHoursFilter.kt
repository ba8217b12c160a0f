/*
 * Holds an employee-hours query, with Gson's SerializedName giving the JSON key for each field, so
 * businessUnitGuid travels as businessUnitId.
 */
package com.solbetor.myfield.api.models.heavyjob

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

/**
 * Only businessUnitGuid, startDate and endDate lack defaults; endDate may be null but must still
 * be passed, while limit defaults to 500.
 */
data class EmployeeHoursFilter(
    @SerializedName ("businessUnitId")
    val businessUnitGuid: String,
    @SerializedName ("includeAllJobs")
    val includeAllJobs: Boolean = false,
    @SerializedName ("modifiedSince")
    val modifiedSince: OffsetDateTime? = null,
    @SerializedName ("employeeIds")
    val employeeIds: List<String>? = null,
    @SerializedName ("jobIds")
    val jobIds:      List<String>? = null,
    @SerializedName ("jobTagIds")
    val jobTagIds:    List<String>? = null,
    @SerializedName ("foremanIds")
    val foremanIds:   List<String>? = null,
    @SerializedName ("startDate")
    val startDate: OffsetDateTime,
    @SerializedName ("endDate")
    val endDate: OffsetDateTime?,
    @SerializedName ("cursor")
    val cursor: String? = null,
    @SerializedName ("limit")
    val limit: Int = 500
)
