/*
 * Serializable navigation route that carries the email address to verify, which may be null.
 */
package com.brilaria.feature.auth.registration.verification.navigation

import kotlinx.serialization.Serializable

@Serializable
data class RegEmailVerificationRoute(
    val email: String?
)
