/*
 * Turns app interactions into Firebase Analytics events: each method packs its arguments into a
 * fresh Bundle and logs it through the wrapped FirebaseAnalytics instance, so nothing is kept
 * between calls.
 */
package com.solbetor.myfield.analytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

data class OperatorAnalytics(
    val firebaseAnalytics: FirebaseAnalytics
) {

    fun logListItemEvent(listItemId: String, listItemName: String) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_LIST_ID, listItemId)
            putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listItemName)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
    }

    /**
     * Logs the same SELECT_ITEM event as the two-argument overload, adding a custom
     * directed_to_store boolean param.
     */
    fun logListItemEvent(listItemId: String, listItemName: String, directedToStore: Boolean) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_LIST_ID, listItemId)
            putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listItemName)
            putBoolean("directed_to_store", directedToStore)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
    }

    /**
     * Uses a custom event name rather than a Firebase constant, with the setting identifier under
     * which_setting.
     */
    fun logSettingChangedEvent(whichSetting: String) {
        val bundle = Bundle().apply {
            putString("which_setting", whichSetting)
        }
        firebaseAnalytics.logEvent("changed_setting", bundle)
    }
}
