/*
 * Event register_pressed_verify_by_sms, built on FirebaseAnalyticsEvent and supplying just the
 * name.
 */
package com.brilaria.analytics.analytics.interactors.authorization.events.registration

import com.brilaria.common.analytics.model.FirebaseAnalyticsEvent

class RegisterPressedVerifyBySmsEvent: FirebaseAnalyticsEvent(
    eventName = "register_pressed_verify_by_sms"
)
