/*
 * Serializable route object whose only navigation argument is one query string.
 */
package com.brilaria.feature.copy_trading.leaders.filters.advanced.navigation

import kotlinx.serialization.Serializable

@Serializable
data class AdvancedFilterRoute(val query: String)
