/*
 * Retrofit interface for the telematics service, which reads one piece of equipment's meters by
 * its telematics id and posts a meter adjustment.
 */
package com.solbetor.myfield.api

import com.solbetor.myfield.api.models.ApiTelematicsEquipment
import com.solbetor.myfield.api.models.ApiTelematicsMeterAdjustment

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TelematicsApi {

    /**
     * Fetching the last meter readings the telematics device reported
     */
    @GET("/telematics/api/v1/equipment/{telematicsId}")
    fun getEquipment(@Path("telematicsId") telematicsId: String): Call<ApiTelematicsEquipment>

    /**
     * Sends the adjustment as the JSON body; the Unit result type means success is judged from the
     * response status alone.
     */
    @POST("/telematics/api/v1/meterAdjustments")
    fun postMeterAdjustment(@Body adjustment: ApiTelematicsMeterAdjustment): Call<Unit>
}
