/*
 * Defines the "ViewLeaderActiveAccounts" analytics event, which has no parameters and lists
 * Firebase as its single provider.
 */
package com.brilaria.analytics.analytics.interactors.copy_trading.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class ViewLeaderActiveAccountsEvent : AnalyticsEvent(
        eventName = "ViewLeaderActiveAccounts",
        providers = listOf(AnalyticsProvider.FIREBASE)
)
