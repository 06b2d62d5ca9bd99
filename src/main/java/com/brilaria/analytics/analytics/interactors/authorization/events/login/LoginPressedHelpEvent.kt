/*
 * Defines the parameterless login_help_pressed analytics event, which is addressed only to the
 * Firebase provider.
 */
package com.brilaria.analytics.analytics.interactors.authorization.events.login

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class LoginPressedHelpEvent : AnalyticsEvent(
    eventName = "login_help_pressed",
    providers = listOf(AnalyticsProvider.FIREBASE),
)
