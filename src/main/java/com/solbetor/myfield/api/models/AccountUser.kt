/*
 * AccountUser holds one user's profile fields, built from explicit values, from an
 * IdentityUserInfo, or from stored account data. create(context) reads the app's own
 * AccountManager store when its initialized flag is "true". Otherwise it reads the same keys from
 * Android's AccountManager for the current account and copies them into the app store through
 * saveToAccountManager, which writes the flag last. After that first copy, later loads take the
 * app-store branch. setProfilePhotoUri depends on this order, because it forces the copy before it
 * writes the photo key.
 */
package com.solbetor.myfield.api.models

import android.accounts.AccountManager as AndroidAccountManager
import android.content.Context
import android.net.Uri

import com.solbetor.myfield.sync.AccountUtils

/**
 * Encapsulates user information saved in AccountManager custom properties
 */
class AccountUser private constructor(
    val userGuid: String?,
    val userName: String?,
    val companyGuid: String?,
    val passCode: String?,
    val businessUnitName: String?,
    val emailAddress: String?,
    val firstName: String?,
    val lastName: String?,
    val employeeCode: String?,
    val companyName: String?,
    val profilePhotoUri: Uri?
) {
    /**
     * These keys are shared by both stores: the same string is read from Android account user data
     * and then written to the app store. Renaming one would stop existing accounts from copying
     * that field across.
     */
    companion object {
        private const val KEY_USER_ID = "key_user_id"
        private const val KEY_USER_NAME = "key_user_name"
        private const val KEY_COMPANY_ID = "key_company_id"
        private const val KEY_PASS_CODE = "key_pass_code"
        private const val KEY_BUSINESS_UNIT_NAME = "key_business_unit_name"
        private const val KEY_EMAIL_ADDRESS = "key_email_address"
        private const val KEY_FIRST_NAME = "key_first_name"
        private const val KEY_LAST_NAME = "key_last_name"
        private const val KEY_EMPLOYEE_CODE = "key_employee_code"
        private const val KEY_COMPANY_NAME = "key_company_name"
        private const val KEY_PROFILE_PHOTO_URI = "key_profile_photo_uri"
        /**
         * Marks that the app store has been filled. Only the exact string "true" counts, so a
         * missing value or any other text sends create(context) back to Android's AccountManager.
         */
        private const val KEY_HAS_BEEN_INITIALIZED = "key_has_been_initialized"
        /**
         * Stored as text because the app store takes string values, as the setUserData calls show.
         */
        private const val TRUE_STRING = "true"

        /**
         * Builds an instance from the given values without persisting it; the parameter companyId
         * becomes companyGuid. A caller that wants it stored must call saveToAccountManager.
         */
        fun create(
            userGuid: String?,
            userName: String?,
            companyId: String?,
            passCode: String?,
            businessUnitName: String?,
            emailAddress: String?,
            firstName: String?,
            lastName: String?,
            employeeCode: String?,
            companyName: String?,
            profilePhotoUri: Uri?
        ): AccountUser {
            return AccountUser(
                userGuid = userGuid,
                userName = userName,
                companyGuid = companyId,
                passCode = passCode,
                businessUnitName = businessUnitName,
                emailAddress = emailAddress,
                firstName = firstName,
                lastName = lastName,
                employeeCode = employeeCode,
                companyName = companyName,
                profilePhotoUri = profilePhotoUri
            )
        }

        /**
         * profilePhotoUri is always null here, so saving a user built this way passes null for the
         * photo key.
         */
        fun create(userInfo: IdentityUserInfo): AccountUser {
            return AccountUser(
                userGuid = userInfo.userId,
                userName = userInfo.userName,
                companyGuid = userInfo.companyId,
                passCode = userInfo.passCode,
                businessUnitName = userInfo.businessUnitName,
                emailAddress = userInfo.emailAddress,
                firstName = userInfo.firstName,
                lastName = userInfo.lastName,
                employeeCode = userInfo.employeeCode,
                companyName = userInfo.companyName,
                profilePhotoUri = null
            )
        }

        fun create(context: Context): AccountUser {
            val accountManager = com.solbetor.account.account.AccountManager.getInstance(context)
            val initializedFlag = accountManager.getUserData(KEY_HAS_BEEN_INITIALIZED)
            // A null or unset flag fails this test and falls to the Android path below.
            return if (initializedFlag != null && initializedFlag == TRUE_STRING) {
                // Account info has already been saved to the AccountManager instance
                val userId = accountManager.getUserData(KEY_USER_ID)
                val userName = accountManager.getUserData(KEY_USER_NAME)
                val companyId = accountManager.getUserData(KEY_COMPANY_ID)
                val passCode = accountManager.getUserData(KEY_PASS_CODE)
                val businessUnitName = accountManager.getUserData(KEY_BUSINESS_UNIT_NAME)
                val emailAddress = accountManager.getUserData(KEY_EMAIL_ADDRESS)
                val firstName = accountManager.getUserData(KEY_FIRST_NAME)
                val lastName = accountManager.getUserData(KEY_LAST_NAME)
                val employeeCode = accountManager.getUserData(KEY_EMPLOYEE_CODE)
                val companyName = accountManager.getUserData(KEY_COMPANY_NAME)
                val profilePhotoUriString = accountManager.getUserData(KEY_PROFILE_PHOTO_URI)
                // A missing stored string stays null rather than being parsed; any non-null text
                // goes through Uri.parse.
                val profilePhotoUri = if (profilePhotoUriString != null) {
                    Uri.parse(profilePhotoUriString)
                } else {
                    null
                }
                AccountUser(
                    userGuid = userId,
                    userName = userName,
                    companyGuid = companyId,
                    passCode = passCode,
                    businessUnitName = businessUnitName,
                    emailAddress = emailAddress,
                    firstName = firstName,
                    lastName = lastName,
                    employeeCode = employeeCode,
                    companyName = companyName,
                    profilePhotoUri = profilePhotoUri
                )
            } else {
                // Account info has not been initialized yet.  Pull from Android's AccountManager
                // service instead
                createFromAndroidAccountManager(context)
            }
        }

        /**
         * Reads each key from Android's user data for the account returned by
         * AccountUtils.currentAccount. Then it saves the result, so this path runs only until that
         * save has set the initialized flag.
         */
        private fun createFromAndroidAccountManager(context: Context): AccountUser {
            val account = AccountUtils.currentAccount(context)
            val androidAccountManager = AndroidAccountManager.get(context)
            val userId = androidAccountManager.getUserData(account,
                KEY_USER_ID)
            val userName = androidAccountManager.getUserData(account,
                KEY_USER_NAME)
            val companyId = androidAccountManager.getUserData(account,
                KEY_COMPANY_ID)
            val passCode = androidAccountManager.getUserData(account,
                KEY_PASS_CODE)
            val businessUnitName = androidAccountManager.getUserData(account,
                KEY_BUSINESS_UNIT_NAME)
            val emailAddress = androidAccountManager.getUserData(account,
                KEY_EMAIL_ADDRESS)
            val firstName = androidAccountManager.getUserData(account,
                KEY_FIRST_NAME)
            val lastName = androidAccountManager.getUserData(account,
                KEY_LAST_NAME)
            val employeeCode = androidAccountManager.getUserData(account,
                KEY_EMPLOYEE_CODE)
            val companyName = androidAccountManager.getUserData(account,
                KEY_COMPANY_NAME)
            val profilePhotoUriString = androidAccountManager.getUserData(account,
                KEY_PROFILE_PHOTO_URI)
            val profilePhotoUri = if (profilePhotoUriString != null) {
                Uri.parse(profilePhotoUriString)
            } else {
                null
            }
            val user = AccountUser(
                userGuid = userId,
                userName = userName,
                companyGuid = companyId,
                passCode = passCode,
                businessUnitName = businessUnitName,
                emailAddress = emailAddress,
                firstName = firstName,
                lastName = lastName,
                employeeCode = employeeCode,
                companyName = companyName,
                profilePhotoUri = profilePhotoUri
            )
            // Saving here writes the flag. Without it, every create(context) would read Android's
            // AccountManager again and would ignore photo URIs written only to the app store.
            user.saveToAccountManager(context)
            return user
        }

        /**
         * Copies the Android account data into the app store first if that has not happened yet,
         * so a later create(context) reads the photo URI written here rather than reloading it.
         */
        fun setProfilePhotoUri(context: Context, profilePhotoUri: Uri) {
            create(context)
            // Only the photo key is written; the other stored fields keep the values copied by
            // create(context), whose returned user is not used.
            com.solbetor.account.account.AccountManager.getInstance(context)
                .setUserData(KEY_PROFILE_PHOTO_URI, profilePhotoUri.toString())
        }
    }

    /**
     * Writes every field under its key, passing nulls through as they are, and the photo as its
     * string form.
     */
    fun saveToAccountManager(context: Context) {
        val accountManager = com.solbetor.account.account.AccountManager.getInstance(context)
        accountManager.setUserData(KEY_USER_ID, userGuid)
        accountManager.setUserData(KEY_USER_NAME, userName)
        accountManager.setUserData(KEY_COMPANY_ID, companyGuid)
        accountManager.setUserData(KEY_PASS_CODE, passCode)
        accountManager.setUserData(KEY_BUSINESS_UNIT_NAME, businessUnitName)
        accountManager.setUserData(KEY_EMAIL_ADDRESS, emailAddress)
        accountManager.setUserData(KEY_FIRST_NAME, firstName)
        accountManager.setUserData(KEY_LAST_NAME, lastName)
        accountManager.setUserData(KEY_EMPLOYEE_CODE, employeeCode)
        accountManager.setUserData(KEY_COMPANY_NAME, companyName)
        accountManager.setUserData(KEY_PROFILE_PHOTO_URI, profilePhotoUri?.toString())
        // The flag is written after all the fields. If an earlier write throws, the flag stays
        // unset and the next create(context) reloads from Android's AccountManager instead of
        // reading a half-written store.
        accountManager.setUserData(KEY_HAS_BEEN_INITIALIZED, TRUE_STRING)
    }
}
