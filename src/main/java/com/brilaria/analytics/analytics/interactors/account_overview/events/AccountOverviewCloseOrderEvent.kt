/*
 * Parameterless FirebaseAnalyticsEvent for starting an order close, named
 * account_overview_close_order, before confirmation.
 */
package com.brilaria.analytics.analytics.interactors.account_overview.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class AccountOverviewCloseOrderEvent : FirebaseAnalyticsEvent(
    eventName = "account_overview_close_order"
)
