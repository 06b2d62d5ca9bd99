/*
 * Serializable navigation route whose single Boolean flag travels as its argument.
 */
package com.brilaria.feature.profile.verification.phone.navigation

import kotlinx.serialization.Serializable

@Serializable
data class VerificationHelpRoute(val isPhone: Boolean)
