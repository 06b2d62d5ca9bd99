/*
 * Type-safe navigation destination of the phone verification screen, carrying the phone number.
 */
package com.brilaria.feature.profile.verification.phone.navigation

import kotlinx.serialization.Serializable

/**
 * Serializable, so the phone number travels as a route argument.
 */
@Serializable
data class PhoneVerificationDestination(
    val phoneNumber: String = ""
)
