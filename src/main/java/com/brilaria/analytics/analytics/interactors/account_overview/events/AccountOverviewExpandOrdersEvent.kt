/*
 * Parameterless FirebaseAnalyticsEvent for expanding the orders list, named
 * account_overview_expand_orders, with no parameters.
 */
package com.brilaria.analytics.analytics.interactors.account_overview.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class AccountOverviewExpandOrdersEvent : FirebaseAnalyticsEvent(
    eventName = "account_overview_expand_orders"
)
