/*
 * Summarises orders as a count, P/L texts and a color Int; per-order details are nullable and
 * default to null.
 */
package com.brilaria.core.domain.orders.model

import com.brilaria.designsystem.UiText

data class OrderStatus(
    val ordersCount: Int,
    val orderSymbol: String? = null,
    val id: String? = null,
    val plWithCurrency: UiText,
    val direction: OrderDirection? = null,
    val amount: String? = null,
    val openPrice: String? = null,
    val pl: UiText,
    val color: Int
) {
    companion object {
        /**
         * Only the four required fields are set: count 0, Empty texts and color 0.
         */
        fun empty() = OrderStatus(
            ordersCount = 0,
            plWithCurrency = UiText.Empty,
            pl = UiText.Empty,
            color = 0
        )
    }
}
