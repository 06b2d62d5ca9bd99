/*
 * Event ViewSettings, in PascalCase like the other common events, with Firebase as its only listed
 * provider.
 */
package com.brilaria.analytics.analytics.interactors.common.events

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class ViewSettingsEvent :
    AnalyticsEvent(
        eventName = "ViewSettings",
        providers = listOf(AnalyticsProvider.FIREBASE)
    )
