/*
 * Declares the file upload endpoint; the caller builds the request body, supplies a Transaction-Id
 * header and runs the returned Call itself.
 */
package com.solbetor.myfield.api

import com.solbetor.myfield.api.models.FileUpload

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FilesApi {

    companion object {
        const val BASE_URL = "https://uploads-api.example/"
    }

    @POST("api/v1/files")
    fun uploadFile(
        @Header("Transaction-Id") transactionId: String,
        @Body body: RequestBody
    ): Call<FileUpload>
}
