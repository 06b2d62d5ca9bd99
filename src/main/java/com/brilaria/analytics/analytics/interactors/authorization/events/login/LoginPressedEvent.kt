/*
 * Defines the parameterless login_pressed analytics event, which is addressed only to the Firebase
 * provider.
 */
package com.brilaria.analytics.analytics.interactors.authorization.events.login

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class LoginPressedEvent : AnalyticsEvent(
    eventName = "login_pressed",
    providers = listOf(AnalyticsProvider.FIREBASE),
)
