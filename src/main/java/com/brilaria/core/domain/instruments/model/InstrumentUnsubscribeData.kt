package com.brilaria.core.domain.instruments.model

/**
 * An instrument to remove from the favourites, and whether the user has open orders on it.
 */
data class InstrumentUnsubscribeData(
    val instrumentName: String,
    val hasOrders: Boolean,
)
