/*
 * Serializable typed route whose verificationType becomes the destination's navigation argument.
 */
package com.brilaria.feature.profile.privacy_security.two_f_a.navigation

import com.brilaria.feature.profile.privacy_security.two_f_a.model.VerificationType
import kotlinx.serialization.Serializable

@Serializable
data class TwoFAVerificationNavigationRoute(
    val verificationType: VerificationType,
)
