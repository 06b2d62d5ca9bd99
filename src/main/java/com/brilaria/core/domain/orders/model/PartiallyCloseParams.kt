/*
 * Names the order to close in part, the amount of it to close and its symbol.
 */
package com.brilaria.core.domain.orders.model

data class PartiallyCloseParams(
    val id: String,
    val amount: Double,
    val orderSymbol: String,
)
