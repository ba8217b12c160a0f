/*
 * Declares two coroutine endpoints on one host that return Response objects, whose success status
 * callers must check. Foremen are fetched per business unit, and the daily status is sent as a
 * PATCH body whose reply body is discarded as Unit.
 */
package com.solbetor.myfield.api

import com.solbetor.myfield.api.models.ApiDailyStatus
import com.solbetor.myfield.api.models.ApiForeman

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

interface OperatorApiLongTimeOut {

    companion object {
        const val BASE_URL = "https://operator-app-api.example"
    }

    /**
     * Getting Foremen data
     */
    @GET("/api/v1/foremen")
    suspend fun getForemen(
        @Query("businessUnitId") businessUnitGuid: String
    ): Response<List<ApiForeman>>

    @PATCH("/v1/dailyStatus")
    suspend fun uploadDailyStatus(@Body status: ApiDailyStatus): Response<Unit>
}
