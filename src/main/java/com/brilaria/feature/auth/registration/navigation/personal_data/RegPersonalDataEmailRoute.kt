/*
 * Serializable route whose two flags record whether phone and email are already verified.
 */
package com.brilaria.feature.auth.registration.navigation.personal_data

import kotlinx.serialization.Serializable

@Serializable
data class RegPersonalDataEmailRoute(
    val isPhoneVerified: Boolean,
    val isEmailVerified: Boolean,
)
