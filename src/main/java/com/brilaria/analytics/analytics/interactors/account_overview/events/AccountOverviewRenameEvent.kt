/*
 * Parameterless FirebaseAnalyticsEvent for renaming the account, named account_overview_rename, no
 * parameters.
 */
package com.brilaria.analytics.analytics.interactors.account_overview.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class AccountOverviewRenameEvent : FirebaseAnalyticsEvent(
    eventName = "account_overview_rename"
)
