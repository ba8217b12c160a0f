/*
 * Holds a user's id and email-claim name, parsed from a JSON object; fromJson throws JSONException
 * if either key is missing.
 */
package com.solbetor.account.auth

import org.json.JSONException
import org.json.JSONObject

data class UserInfo (val userId: String, val userName: String) {
    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): UserInfo {
            val userId = json.getString("sub")
            val userName = json.getString("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/emailaddress")
            return UserInfo(userId, userName)
        }
    }
}
