/*
 * Serializable type-safe destination for the leaders screen, with a string qualifier.
 */
package com.brilaria.feature.copy_trading.leaders.navigation

import kotlinx.serialization.Serializable

@Serializable
data object LeadersRoute {
    const val qualifier = "LeadersRoute"
}
