/*
 * Serializable route carrying the SMS flag, country code and phone number; the code and number may
 * be null.
 */
package com.brilaria.feature.auth.registration.verification.navigation

import kotlinx.serialization.Serializable

@Serializable
data class RegPhoneVerificationRoute(
    val verificationBySms: Boolean,
    val countryCode: String?,
    val phone: String?
)
