package com.solbetor.myfield.api

import com.solbetor.myfield.api.models.ApiE360EquipmentResponse
import com.solbetor.myfield.api.models.ApiE360MeterAdjustment
import com.solbetor.myfield.api.models.ApiE360MeterReading

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface E360Api {

    /**
     * Fetching the codes of the equipment E360 tracks, one page at a time; "next" is the next
     * page number, null on the last page
     */
    @GET("/e360/api/v1/equipment")
    fun getEquipment(@Query("page") page: Int): Call<ApiE360EquipmentResponse>

    /**
     * Fetching the current meter readings of the given equipment codes
     */
    @GET("/e360/api/v1/meterReadings")
    fun getMeterReadings(@Query("equipmentCode") equipmentCodes: List<String>): Call<List<ApiE360MeterReading>>

    @POST("/e360/api/v1/meterAdjustments")
    fun postMeterAdjustment(@Body adjustment: ApiE360MeterAdjustment): Call<Unit>
}
