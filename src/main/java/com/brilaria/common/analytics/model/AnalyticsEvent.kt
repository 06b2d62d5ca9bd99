/*
 * Base for analytics events: a name, parameters, and target providers, which default to every
 * AnalyticsProvider.
 */
package com.brilaria.common.analytics.model

abstract class AnalyticsEvent(
    val eventName: String,
    val params: Map<String, Any> = emptyMap(),
    val providers: List<AnalyticsProvider> = AnalyticsProvider.entries.toList()
)
