/*
 * Base for events sent only to FIREBASE, which fixes the provider list and keeps the name and
 * params.
 */
package com.brilaria.common.analytics.model

abstract class FirebaseAnalyticsEvent(
    eventName: String,
    params: Map<String, Any> = emptyMap()
) : AnalyticsEvent(eventName, params, listOf(AnalyticsProvider.FIREBASE))
