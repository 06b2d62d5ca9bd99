/*
 * Completion event whose ap_registration_method param is toConstant() of the given type, e.g.
 * EMAIL gives "email"; no providers are passed.
 */
package com.brilaria.analytics.analytics.interactors.authorization.events.registration

import com.brilaria.common.analytics.model.AnalyticsEvent

class RegistrationCompletedEvent(
    registrationType: AnalyticsRegistrationType
) : AnalyticsEvent(
    eventName = "ap_complete_registration",
    params = mapOf("ap_registration_method" to registrationType.toConstant())
)
