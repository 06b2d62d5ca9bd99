/*
 * Pairs an order condition price with whether the user entered it.
 */
package com.brilaria.feature.self_trading.instrument_card.overview.model

import java.math.BigDecimal

internal data class OrderConditionValue(
    val value: BigDecimal,
    val isSetByUser: Boolean,
)
