/*
 * Typed serializable route of the nested instrument list graph itself.
 */
package com.brilaria.feature.self_trading.instrument_list.navigation

import kotlinx.serialization.Serializable

@Serializable
data object InstrumentsListRoutePattern {
    const val qualifier = "InstrumentsListRoutePattern"
}
