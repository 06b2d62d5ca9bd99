package com.brilaria.core.domain.instruments.model

import com.brilaria.core.domain.balance.model.PlState

/**
 * What the share card of an instrument shows: with open orders their P/L, return and count,
 * without them the current buy and sell prices.
 */
data class InstrumentShareData(
    val instrumentName: String,
    val hasOrders: Boolean,
    val roi: String?,
    val roiStatus: PlState?,
    val profitLossOrCurrentBuy: String,
    val openPositionsOrCurrentSell: String,
)
