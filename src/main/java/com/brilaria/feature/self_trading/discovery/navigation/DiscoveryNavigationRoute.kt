package com.brilaria.feature.self_trading.discovery.navigation

import kotlinx.serialization.Serializable

/**
 * Type-safe route of the discovery screen, which is the graph's start destination.
 */
@Serializable
data object DiscoveryNavigationRoute
