/*
 * A Dagger qualifier that separates the calendar call adapter factory binding from other bindings
 * of its type.
 */
package com.brilaria.core.network.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CalendarCallAdapterFactoryQualifier
