/*
 * Retrofit interface that reads four paged lists: business units with no filter, and jobs,
 * employees and equipment, each filtered by one business unit id.
 */
package com.solbetor.myfield.api

import com.solbetor.myfield.api.models.PaginatedDownloadWrapper
import com.solbetor.myfield.api.models.UnifiedDataBusinessUnit
import com.solbetor.myfield.api.models.UnifiedDataEmployee
import com.solbetor.myfield.api.models.UnifiedDataEquipment
import com.solbetor.myfield.api.models.UnifiedDataJob

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Every list is paged: a null cursor asks for the first page, and metadata.nextCursor is null on the
 * last one.
 */
interface UnifiedDataApi {

    /**
     * Takes no business unit filter, unlike the three calls below.
     */
    @GET("/api/v1/businessUnits")
    fun getBusinessUnits(
        @Query("cursor") cursor: String?
    ): Call<PaginatedDownloadWrapper<UnifiedDataBusinessUnit>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so the first-page request sends
     * only businessUnitId.
     */
    @GET("/api/v1/jobs")
    fun getJobs(
        @Query("businessUnitId") businessUnitGuid: String,
        @Query("cursor") cursor: String?
    ): Call<PaginatedDownloadWrapper<UnifiedDataJob>>

    /**
     * Same paging and filter as getJobs, applied to employees.
     */
    @GET("/api/v1/employees")
    fun getEmployees(
        @Query("businessUnitId") businessUnitGuid: String,
        @Query("cursor") cursor: String?
    ): Call<PaginatedDownloadWrapper<UnifiedDataEmployee>>

    @GET("/api/v1/equipment")
    fun getEquipment(
        @Query("businessUnitId") businessUnitGuid: String,
        @Query("cursor") cursor: String?
    ): Call<PaginatedDownloadWrapper<UnifiedDataEquipment>>
}
