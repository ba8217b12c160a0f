/*
 * Lets Dagger supply SubmittedHoursRepositoryImpl, built through its injected constructor,
 * wherever SubmittedHoursRepository is requested.
 */
package com.solbetor.myfield.submitted_hours

import dagger.Binds
import dagger.Module

@Module
abstract class SubmittedHoursRepositoryModule {

    @Binds
    abstract fun bindSubmittedHoursRepository(repo: SubmittedHoursRepositoryImpl):SubmittedHoursRepository
}
