/*
 * Runtime-retained injection qualifier that separates bindings annotated with InterceptorLogging.
 */
package com.brilaria.core.network.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class InterceptorLogging
