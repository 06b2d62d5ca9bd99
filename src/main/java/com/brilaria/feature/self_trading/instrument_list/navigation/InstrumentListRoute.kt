/*
 * Typed serializable destination for the list screen inside the nested graph.
 */
package com.brilaria.feature.self_trading.instrument_list.navigation

import kotlinx.serialization.Serializable

@Serializable
data object InstrumentListRoute {
    const val qualifier = "InstrumentListRoute"
}
