/*
 * Declares the app_review_requested event with FIREBASE as its only provider, and passes no params
 * argument.
 */
package com.brilaria.analytics.analytics.interactors.review.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class RequestRateAppEvent : AnalyticsEvent(
    eventName = "app_review_requested",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
