/*
 * Event register_country_of_residence_selected. No params are passed, so the chosen country is not
 * sent, and only Firebase is listed.
 */
package com.brilaria.analytics.analytics.interactors.authorization.events.registration

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class RegisterSelectedResidenceEvent :
    AnalyticsEvent(
        eventName = "register_country_of_residence_selected",
        providers = listOf(AnalyticsProvider.FIREBASE)
    )
