/*
 * Parameterless FirebaseAnalyticsEvent for creating a report from the overview, named
 * account_overview_create_report.
 */
package com.brilaria.analytics.analytics.interactors.account_overview.events

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class AccountOverviewCreateReportEvent : FirebaseAnalyticsEvent(
    eventName = "account_overview_create_report"
)
