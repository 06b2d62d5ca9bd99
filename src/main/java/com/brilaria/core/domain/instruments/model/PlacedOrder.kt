package com.brilaria.core.domain.instruments.model

import java.math.BigDecimal

/**
 * Outcome of placing an order; [errorMessage] is set when the server refused it.
 */
data class PlacedOrder(
    val amount: Double,
    val placed: Boolean,
    val instrumentName: String,
    val tp: BigDecimal?,
    val sl: BigDecimal?,
    val type: String?,
    val errorMessage: String?,
)
