/*
 * Event register_create_password_pressed. Every instance is identical, since the name and the
 * single Firebase provider are constants.
 */
package com.brilaria.analytics.analytics.interactors.authorization.events.registration

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class RegisterPressedCreatePasswordEvent :
    AnalyticsEvent(
        eventName = "register_create_password_pressed",
        providers = listOf(AnalyticsProvider.FIREBASE)
    )
