package com.solbetor.myfield.api

import com.solbetor.myfield.api.models.ApiAccessContainer
import com.solbetor.myfield.api.models.ApiDailyStatus
import com.solbetor.myfield.api.models.ApiEquipmentHourEntry
import com.solbetor.myfield.api.models.ApiEquipmentHoursPatchRequest
import com.solbetor.myfield.api.models.ApiEquipmentHoursPatchResponse
import com.solbetor.myfield.api.models.ApiHourEntry
import com.solbetor.myfield.api.models.ApiLaborHoursPatchRequest
import com.solbetor.myfield.api.models.ApiLaborHoursPatchResponse
import com.solbetor.myfield.api.models.ApiTimelineEvent
import com.solbetor.myfield.api.models.MediaResponse

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface OperatorApi {

    /**
     * Fetching the modules and options the company grants this user
     */
    @GET("/api/v1/appAccess")
    fun getAppAccess(): Call<ApiAccessContainer>

    /**
     * Uploading the clock events of one day
     */
    @POST("/api/v1/timelineEvents")
    fun uploadTimelineEvents(
        @Query("localDate") date: String,
        @Body events: List<ApiTimelineEvent>
    ): Call<Unit>

    /**
     * Fetching the clock events of a date range, both ends included
     */
    @GET("/api/v1/timelineEvents")
    fun getTimelineEvents(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Call<List<ApiTimelineEvent>>

    /**
     * Uploading a photo; the answer holds the uri it is stored under
     */
    @Multipart
    @POST("/api/v1/media")
    fun uploadMedia(@Part file: MultipartBody.Part): Call<MediaResponse>

    /**
     * Adding, updating and deleting the user's labor hours
     */
    @PATCH("/api/v1/hours/labor")
    fun patchLaborHours(@Body request: ApiLaborHoursPatchRequest): Call<ApiLaborHoursPatchResponse>

    @GET("/api/v1/hours/labor")
    fun getLaborHours(
        @Query("businessUnitId") businessUnitGuid: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Call<List<ApiHourEntry>>

    /**
     * Adding, updating and deleting the user's equipment hours
     */
    @PATCH("/api/v1/hours/equipment")
    fun patchEquipmentHours(@Body request: ApiEquipmentHoursPatchRequest): Call<ApiEquipmentHoursPatchResponse>

    @GET("/api/v1/hours/equipment")
    fun getEquipmentHours(
        @Query("businessUnitId") businessUnitGuid: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Call<List<ApiEquipmentHourEntry>>

    /**
     * Fetching the daily statuses (notes, answers, signature) of a date range; the upload is
     * OperatorApiLongTimeOut.uploadDailyStatus
     */
    @GET("/v1/dailyStatus")
    fun getDailyStatuses(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Call<List<ApiDailyStatus>>
}
