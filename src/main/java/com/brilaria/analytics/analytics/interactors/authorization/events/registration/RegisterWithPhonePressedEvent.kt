/*
 * Event register_with_phone, listing only Firebase as provider and passing no params to
 * AnalyticsEvent.
 */
package com.brilaria.analytics.analytics.interactors.authorization.events.registration

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class RegisterWithPhonePressedEvent : AnalyticsEvent(
    eventName = "register_with_phone",
    providers = listOf(AnalyticsProvider.FIREBASE)
)
