/*
 * Supplies view-model creation extras, using the optional producer's result and falling back to
 * the activity's defaults when the producer is absent or returns null.
 */
package com.solbetor.myfield.hour_entry

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
