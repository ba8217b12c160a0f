/*
 * Qualifier that marks the injected dispatcher for default, non-blocking coroutine work.
 */
package com.solbetor.myfield.inject.modules

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
