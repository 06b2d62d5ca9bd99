/*
 * A serializable object that serves as the type-safe route of the nested filter graph.
 */
package com.brilaria.feature.copy_trading.leaders.filters.navigation

import kotlinx.serialization.Serializable

@Serializable
data object FilterNavigationRoutePattern
