/*
 * Defines the parameterless login_send_logs_pressed analytics event, which is addressed only to
 * the Firebase provider.
 */
package com.brilaria.analytics.analytics.interactors.authorization.events.login

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class LoginPressedSendLogsEvent : AnalyticsEvent(
    eventName = "login_send_logs_pressed",
    providers = listOf(AnalyticsProvider.FIREBASE),
)
