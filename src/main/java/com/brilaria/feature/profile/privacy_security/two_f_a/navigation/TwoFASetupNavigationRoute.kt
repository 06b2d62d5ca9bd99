/*
 * Serializable route that holds the two-factor secret and URL as navigation arguments.
 */
package com.brilaria.feature.profile.privacy_security.two_f_a.navigation

import kotlinx.serialization.Serializable

@Serializable
data class TwoFASetupNavigationRoute(
    val secret: String,
    val url: String
)
