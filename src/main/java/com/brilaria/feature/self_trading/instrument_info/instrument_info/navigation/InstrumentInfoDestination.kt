/*
 * Serializable type-safe navigation route whose single argument is the instrument name.
 */
package com.brilaria.feature.self_trading.instrument_info.instrument_info.navigation

import kotlinx.serialization.Serializable

@Serializable
data class InstrumentInfoDestination(
    val instrumentName: String,
)
