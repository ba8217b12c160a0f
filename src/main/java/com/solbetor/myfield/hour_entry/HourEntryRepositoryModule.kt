/*
 * Tells Dagger to satisfy HourEntryRepository with an injected HourEntryRepositoryImpl.
 */
package com.solbetor.myfield.hour_entry

import dagger.Binds
import dagger.Module

@Module
abstract class HourEntryRepositoryModule {
    @Binds
    abstract fun bindHourEntryRepository(repo: HourEntryRepositoryImpl): HourEntryRepository
}
