package com.brilaria.analytics.analytics.interactors.common.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

/**
 * Sent to Facebook and Zalvivio, never Firebase; the id differs from the class name.
 */
class VerificationDocumentSent : AnalyticsEvent(
    eventName = "verification_documents_sent",
    providers = listOf(AnalyticsProvider.FACEBOOK, AnalyticsProvider.ZALVIVIO)
)
