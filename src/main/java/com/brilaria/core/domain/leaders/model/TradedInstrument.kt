package com.brilaria.core.domain.leaders.model

import androidx.annotation.DrawableRes

/**
 * An instrument a leader traded, with his trade statistics on it.
 */
data class TradedInstrument(
    val name: String,
    val tradesCount: Int,
    val tradesFraction: Double,
    val profitAverage: Double,
    val lossAverage: Double,
    val profitableFraction: Double,
    @DrawableRes val iconRes1: Int?,
    @DrawableRes val iconRes2: Int?,
)
