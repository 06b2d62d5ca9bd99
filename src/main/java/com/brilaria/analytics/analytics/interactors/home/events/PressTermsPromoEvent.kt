/*
 * Defines the "press_terms_promo_banner" analytics event, which has no parameters and lists
 * Firebase as its only provider.
 */
package com.brilaria.analytics.analytics.interactors.home.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class PressTermsPromoEvent : AnalyticsEvent(
        eventName = "press_terms_promo_banner",
        providers = listOf(AnalyticsProvider.FIREBASE)
)
