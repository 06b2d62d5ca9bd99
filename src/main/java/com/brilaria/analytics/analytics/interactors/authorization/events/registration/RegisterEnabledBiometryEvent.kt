/*
 * Fixed event register_biometry_enabled with no params passed; its providers list, set at
 * construction, contains only Firebase.
 */
package com.brilaria.analytics.analytics.interactors.authorization.events.registration

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class RegisterEnabledBiometryEvent :
    AnalyticsEvent(
        eventName = "register_biometry_enabled",
        providers = listOf(AnalyticsProvider.FIREBASE)
    )
