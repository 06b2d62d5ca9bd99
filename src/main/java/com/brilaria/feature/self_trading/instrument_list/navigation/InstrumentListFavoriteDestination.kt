package com.brilaria.feature.self_trading.instrument_list.navigation

import kotlinx.serialization.Serializable

/**
 * Type-safe route of the favourite instruments screen inside the list graph.
 */
@Serializable
data object InstrumentListFavoriteDestination
