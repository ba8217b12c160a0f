package com.solbetor.myfield.api

import com.solbetor.myfield.api.models.ApiEmployeeSkills

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SkillsApi {

    /**
     * Fetching the skills (with their attachments) of one employee of the company
     */
    @GET("/api/v1/employeeSkills")
    fun getEmployeeSkills(
        @Query("companyId") companyGuid: String,
        @Query("employeeCode") employeeCode: String
    ): Call<ApiEmployeeSkills>
}
