/*
 * Reports whether caching historical data succeeded, with an optional throwable.
 */
package com.brilaria.core.domain.chart.model

data class CacheHistoricalDataResult(
    val success: Boolean,
    val error: Throwable?
)
