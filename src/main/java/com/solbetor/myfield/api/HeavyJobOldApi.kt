/*
 * Posts a signature string as a form-encoded Signature field; the relative path is appended after
 * the legacyapi/ segment of BASE_URL.
 */
package com.solbetor.myfield.api

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HeavyJobOldApi {
    companion object {
        const val BASE_URL = "https://app-master.example/legacyapi/"
    }

    /**
     * Uploading Digital signature
     */
    @FormUrlEncoded
    @POST("JM.Mobile.2016.0/Signature.Save")
    fun uploadSignature(
        @Field("Signature") body: String
    ): Call<Any>
}
