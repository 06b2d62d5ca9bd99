/*
 * Event named ViewSuggestImprovements, logged by onViewSuggestImprovements, in PascalCase, with
 * FIREBASE as its only provider.
 */
package com.brilaria.analytics.analytics.interactors.profile.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class ViewSuggestImprovementsEvent : AnalyticsEvent(
    eventName = "ViewSuggestImprovements",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
