/*
 * Event named register_need_help with no params given, listing only Firebase among its providers.
 */
package com.brilaria.analytics.analytics.interactors.authorization.events.registration

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class RegisterPressedNeedHelpEvent : AnalyticsEvent(
    eventName = "register_need_help",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
