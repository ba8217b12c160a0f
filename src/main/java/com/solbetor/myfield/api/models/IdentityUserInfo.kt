package com.solbetor.myfield.api.models

import com.google.gson.annotations.SerializedName

/**
 * Claims returned by the identity server's userinfo endpoint. "sub" is the user id and the
 * emailaddress claim is the user name, as in com.solbetor.account.auth.UserInfo.
 */
data class IdentityUserInfo(
    @SerializedName("sub") val userId: String?,
    @SerializedName("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/emailaddress") val userName: String?,
    @SerializedName("companyId") val companyId: String?,
    @SerializedName("passCode") val passCode: String?,
    @SerializedName("businessUnitName") val businessUnitName: String?,
    @SerializedName("email") val emailAddress: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("employeeCode") val employeeCode: String?,
    @SerializedName("companyName") val companyName: String?
)
