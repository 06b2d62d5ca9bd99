/*
 * Mapping helpers for registration analytics: getRegistrationType(false) returns PHONE, and
 * toConstant() turns PHONE into "phone", the value RegistrationCompletedEvent sends.
 */
@file:JvmName("RegistrationCompletedEventKt")

package com.brilaria.analytics.analytics.interactors.authorization.events.registration

fun AnalyticsRegistrationType.toConstant(): String =
    when (this) {
        AnalyticsRegistrationType.EMAIL -> "email"
        AnalyticsRegistrationType.PHONE -> "phone"
    }

fun getRegistrationType(isEmailRegistration: Boolean): AnalyticsRegistrationType =
    if (isEmailRegistration) AnalyticsRegistrationType.EMAIL else AnalyticsRegistrationType.PHONE
