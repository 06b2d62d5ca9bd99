package com.brilaria.feature.self_trading.home.navigation

import kotlinx.serialization.Serializable

/**
 * The home screen, the start destination of [HomeRoutePattern].
 */
@Serializable
data object HomeRoute

/**
 * The home graph; the bottom bar matches its tab by this name.
 */
@Serializable
data object HomeRoutePattern
