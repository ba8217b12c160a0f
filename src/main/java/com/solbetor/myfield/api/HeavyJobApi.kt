/*
 * Describes the HeavyJob REST endpoints as a Retrofit interface. Most calls put a business unit
 * guid in the path, except cost codes, which take it as a query parameter along with the job guid
 * and a paging cursor. The older methods return a Call that the caller must execute or enqueue.
 * The hours methods are suspend functions returning a Response, so they must run in a coroutine,
 * and callers check its success code before using the body. Every path starts with a slash, so
 * Retrofit resolves it from the host root of BASE_URL.
 */
package com.solbetor.myfield.api

import com.solbetor.myfield.api.models.APIHeavyJobPreferences
import com.solbetor.myfield.api.models.ApiAttendanceCode
import com.solbetor.myfield.api.models.ApiCostCode
import com.solbetor.myfield.api.models.ApiTimeCard
import com.solbetor.myfield.api.models.HeavyJobEmployee
import com.solbetor.myfield.api.models.HeavyJobPayClass
import com.solbetor.myfield.api.models.HeavyJobQuestion
import com.solbetor.myfield.api.models.PaginatedDownloadWrapper
import com.solbetor.myfield.api.models.heavyjob.EmployeeHours
import com.solbetor.myfield.api.models.heavyjob.EmployeeHoursFilter
import com.solbetor.myfield.api.models.heavyjob.EquipmentHours
import com.solbetor.myfield.api.models.heavyjob.EquipmentHoursFilter

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HeavyJobApi {
    companion object {
        const val BASE_URL = "https://api.example"
    }

    /**
     * Fetching work questions for the specified business unit
     */
    @GET("/heavyjob/api/v1/businessUnits/{businessUnitId}/workQuestions")
    fun getTimeCardQuestions(
        @Path("businessUnitId") businessUnitGuid: String
    ): Call<List<HeavyJobQuestion>>

    /**
     * Fetching a timecard by guid
     */
    @GET("/heavyjob/api/v1/timeCards/{id}")
    fun getTimeCardById(
        @Path("id") timeCardGuid: String
    ): Call<ApiTimeCard>

    /**
     * Fetching all HeavyJob Employees from HeavyJob BU
     */
    @GET("/heavyjob/api/v1/businessUnits/{businessUnitId}/employees")
    fun getHeavyJobBUEmployees(@Path("businessUnitId") businessUnitGuid: String): Call<ArrayList<HeavyJobEmployee>>

    /**
     * Fetching pay classes of the HeavyJob Business Unit, filtered by active state
     */
    @GET("/heavyjob/api/v1/businessUnits/{businessUnitId}/payclass")
    fun getHeavyJobPayClasses(
        @Path("businessUnitId") businessUnitGuid: String,
        @Query("isActive") isActive: Boolean
    ): Call<ArrayList<HeavyJobPayClass>>

    /**
     * Fetching all heavy job preferences
     */
    @GET("/heavyjob/api/v1/businessUnits/{businessUnitId}/preferences")
    fun getHeavyJobPreferences(@Path("businessUnitId") businessUnitGuid: String): Call<APIHeavyJobPreferences>

    /**
     * Get attendance codes from HeavyJob
     */
    @GET("/heavyjob/api/v1/businessUnits/{businessUnitId}/attendanceHourTags")
    fun getAttendanceCodes(
        @Path("businessUnitId") businessUnitGuid: String
    ): Call<List<ApiAttendanceCode>>

    /**
     * Get cost codes from HeavyJob based on the business unit guid and job guid
     */
    @GET("/heavyjob/api/v1/costCodes")
    fun getCostCodes(
        @Query("businessUnitId") businessUnitGuid: String,
        @Query("jobId") jobGuid: String,
        @Query("cursor") lastCursor: String
    ): Call<PaginatedDownloadWrapper<ApiCostCode>>

    /**
     * Despite its get name, this is a POST: the filter object is serialized as the request body,
     * and a non-2xx reply comes back as an unsuccessful Response rather than as an exception.
     */
    @POST("/heavyjob/api/v1/hours/equipment")
    suspend fun getEquipmentHours(@Body requestFilter: EquipmentHoursFilter): Response<EquipmentHours>

    /**
     * Works like the equipment query: the employee filter travels in the POST body, and the
     * Response must be checked before reading its body, which can be null.
     */
    @POST("/heavyjob/api/v1/hours/employees")
    suspend fun getEmployeeHours(@Body requestFilter: EmployeeHoursFilter): Response<EmployeeHours>
}
