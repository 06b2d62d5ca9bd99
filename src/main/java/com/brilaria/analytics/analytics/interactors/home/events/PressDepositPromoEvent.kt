/*
 * Defines the "press_deposit_promo_banner" analytics event, which has no parameters and lists
 * Firebase as its only provider.
 */
package com.brilaria.analytics.analytics.interactors.home.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class PressDepositPromoEvent : AnalyticsEvent(
        eventName = "press_deposit_promo_banner",
        providers = listOf(AnalyticsProvider.FIREBASE)
)
