/*
 * Parameterless FirebaseAnalyticsEvent for copying the account ID, named account_overview_copy_id.
 */
package com.brilaria.analytics.analytics.interactors.account_overview.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class AccountOverviewCopyIdEvent : FirebaseAnalyticsEvent(
    eventName = "account_overview_copy_id"
)
