/*
 * Same shape as the SMS event: a FirebaseAnalyticsEvent base with the name
 * register_pressed_verify_by_whatsapp.
 */
package com.brilaria.analytics.analytics.interactors.authorization.events.registration

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class RegisterPressedVerifyByWhatsappEvent: FirebaseAnalyticsEvent(
    eventName = "register_pressed_verify_by_whatsapp"
)
