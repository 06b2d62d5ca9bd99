/*
 * Built on AnalyticsEvent with an explicit provider list naming only FIREBASE; its logged name
 * differs from the class name.
 */
package com.brilaria.analytics.analytics.interactors.my_accounts.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class PressAllAccountsEvent : AnalyticsEvent(
    eventName = "see_all_accounts_pressed",
    providers = listOf(AnalyticsProvider.FIREBASE),
)
