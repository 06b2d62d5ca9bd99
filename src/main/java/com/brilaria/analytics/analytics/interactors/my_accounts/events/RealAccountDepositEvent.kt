/*
 * Built on AnalyticsEvent, logged as ap_deposit, with a provider list naming only ZALVIVIO rather
 * than Firebase.
 */
package com.brilaria.analytics.analytics.interactors.my_accounts.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class RealAccountDepositEvent : AnalyticsEvent(
    eventName = "ap_deposit",
    providers = listOf(AnalyticsProvider.ZALVIVIO)
)
