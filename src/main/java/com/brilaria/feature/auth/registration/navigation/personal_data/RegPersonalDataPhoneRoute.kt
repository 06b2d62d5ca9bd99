/*
 * Serializable route carrying a single flag: whether the email is already verified.
 */
package com.brilaria.feature.auth.registration.navigation.personal_data

import kotlinx.serialization.Serializable

@Serializable
data class RegPersonalDataPhoneRoute(
    val isEmailVerified: Boolean,
)
