/*
 * Hands out the activity's default view-model factory on demand, so it is read when invoked rather
 * than when constructed.
 */
package com.solbetor.myfield.hour_entry

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelProviderFactoryLambda(
    private val activity: ComponentActivity
): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
