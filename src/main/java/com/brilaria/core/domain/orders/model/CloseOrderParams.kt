/*
 * Carries the order's identity and whether the close was started from the list.
 */
package com.brilaria.core.domain.orders.model

data class CloseOrderParams(
    val orderId: String,
    val orderSymbol: String,
    val closedFromList: Boolean
)
