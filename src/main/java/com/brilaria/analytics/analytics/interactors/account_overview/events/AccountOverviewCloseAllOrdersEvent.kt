/*
 * Parameterless FirebaseAnalyticsEvent for closing all orders from the overview, named
 * account_overview_close_all_orders.
 */
package com.brilaria.analytics.analytics.interactors.account_overview.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class AccountOverviewCloseAllOrdersEvent : FirebaseAnalyticsEvent(
    eventName = "account_overview_close_all_orders"
)
