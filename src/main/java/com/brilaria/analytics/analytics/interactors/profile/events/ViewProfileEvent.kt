/*
 * Event named ViewMyProfile, in PascalCase unlike the snake_case order events, with FIREBASE as
 * its only provider.
 */
package com.brilaria.analytics.analytics.interactors.profile.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class ViewProfileEvent : AnalyticsEvent(
    eventName = "ViewMyProfile",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
