/*
 * Event register_with_email, constant and argument-free, listing Firebase as its only provider; it
 * pairs with register_with_phone.
 */
package com.brilaria.analytics.analytics.interactors.authorization.events.registration

import com.brilaria.common.analytics.model.AnalyticsEvent
import com.brilaria.common.analytics.model.AnalyticsProvider

class RegisterWithEmailPressedEvent :
    AnalyticsEvent(
        eventName = "register_with_email",
        providers = listOf(AnalyticsProvider.FIREBASE)
    )
