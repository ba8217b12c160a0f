/*
 * Retrofit interface with one GET to /connect/userinfo, whose JSON Retrofit converts to
 * IdentityUserInfo.
 */
package com.solbetor.myfield.api

import com.solbetor.myfield.api.models.IdentityUserInfo

import retrofit2.Call
import retrofit2.http.GET

interface OperatorIdentityApi {

    /**
     * Fetching the signed-in user's claims
     */
    @GET("/connect/userinfo")
    fun getUserInfo(): Call<IdentityUserInfo>
}
