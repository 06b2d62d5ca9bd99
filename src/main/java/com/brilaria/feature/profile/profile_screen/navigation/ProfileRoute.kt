/*
 * Serializable singleton navigation route for the profile screen, with its string qualifier.
 */
package com.brilaria.feature.profile.profile_screen.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ProfileRoute {
    const val qualifier = "ProfileRoute"
}
