/*
 * Event named ViewReportBug, logged by onViewReportBug, in PascalCase, with FIREBASE as its only
 * provider.
 */
package com.brilaria.analytics.analytics.interactors.profile.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class ViewReportBugEvent : AnalyticsEvent(
    eventName = "ViewReportBug",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
