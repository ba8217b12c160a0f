package com.solbetor.myfield.api

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface BackupsApi {

    /**
     * Uploading a backup archive; the body of the answer is the restore code, as a JSON string
     */
    @Multipart
    @POST("/api/v1/backups")
    fun postBackup(
        @Query("app") app: String,
        @Part file: MultipartBody.Part
    ): Call<String>

    /**
     * Fetching the backup archive stored under a restore code
     */
    @GET("/api/v1/backups/{code}")
    fun getBackup(
        @Path("code") code: String,
        @Query("app") app: String
    ): Call<ResponseBody>
}
