/*
 * Dagger qualifier marking the demo-host HistoricalDataApi binding.
 */
package com.brilaria.core.network.rest.historical

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class HistoricalDataDemoApi
