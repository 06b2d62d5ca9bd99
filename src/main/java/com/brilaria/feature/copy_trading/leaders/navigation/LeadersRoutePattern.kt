package com.brilaria.feature.copy_trading.leaders.navigation

import kotlinx.serialization.Serializable

/**
 * Serializable so it can serve as a type-safe route of a nested graph; it carries no arguments.
 */
@Serializable
data object LeadersRoutePattern
