/*
 * Parameterless FirebaseAnalyticsEvent for confirming an order close, named
 * account_overview_close_order_confirm, distinct from account_overview_close_order.
 */
package com.brilaria.analytics.analytics.interactors.account_overview.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class AccountOverviewCloseOrderConfirmEvent : FirebaseAnalyticsEvent(
    eventName = "account_overview_close_order_confirm"
)
