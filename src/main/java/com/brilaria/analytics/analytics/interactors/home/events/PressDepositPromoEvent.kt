package com.brilaria.analytics.analytics.interactors.home.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

/**
 * Parameterless event; FIREBASE is the only provider named here.
 */
class PressDepositPromoEvent : AnalyticsEvent(
        eventType = "press_deposit_promo_banner",
        analyticsProviders = listOf(AnalyticsProvider.FIREBASE)
)
