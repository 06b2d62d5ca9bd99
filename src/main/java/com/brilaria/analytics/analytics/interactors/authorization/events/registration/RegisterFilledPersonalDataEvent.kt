/*
 * Argument-free event logged as register_personal_data_filled; the providers list passed to
 * AnalyticsEvent holds Firebase alone.
 */
package com.brilaria.analytics.analytics.interactors.authorization.events.registration

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class RegisterFilledPersonalDataEvent :
    AnalyticsEvent(
        eventName = "register_personal_data_filled",
        providers = listOf(AnalyticsProvider.FIREBASE)
    )
