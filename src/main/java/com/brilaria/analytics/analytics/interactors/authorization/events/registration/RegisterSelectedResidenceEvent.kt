package com.brilaria.analytics.analytics.interactors.authorization.events.registration

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

/**
 * The id spells out country_of_residence, longer than the class name.
 */
class RegisterSelectedResidenceEvent :
    AnalyticsEvent(
        id = "register_country_of_residence_selected",
        analytics = listOf(AnalyticsProvider.FIREBASE)
    )
