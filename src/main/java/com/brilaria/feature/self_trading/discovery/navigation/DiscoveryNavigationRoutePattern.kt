package com.brilaria.feature.self_trading.discovery.navigation

import kotlinx.serialization.Serializable

/**
 * Type-safe route identifying the nested discovery graph itself, as distinct from its start
 * screen.
 */
@Serializable
data object DiscoveryNavigationRoutePattern
