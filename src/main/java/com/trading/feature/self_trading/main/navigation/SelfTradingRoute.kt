/*
 * A serializable singleton with no fields, so it names a route that carries no arguments.
 */
package com.trading.feature.self_trading.main.navigation

import kotlinx.serialization.Serializable

@Serializable
data object SelfTradingRoute
