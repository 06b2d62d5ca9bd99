/*
 * Describes the serializable start destination of email verification, carrying the email being
 * verified.
 */
package com.brilaria.feature.profile.verification.email.navigation

import kotlinx.serialization.Serializable

@Serializable
data class EmailVerificationDestination(
    val email: String = ""
)
