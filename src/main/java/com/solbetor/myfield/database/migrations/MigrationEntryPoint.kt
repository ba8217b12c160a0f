/*
 * Hilt entry point through which the migration gets OperatorPreferences from the singleton
 * component.
 */
package com.solbetor.myfield.database.migrations

import com.solbetor.myfield.prefs.OperatorPreferences
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface MigrationEntryPoint {
    fun prefs(): OperatorPreferences
}
