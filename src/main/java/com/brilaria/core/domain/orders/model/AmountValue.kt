package com.brilaria.core.domain.orders.model

import java.math.BigDecimal

/**
 * An order's amount as shown ([amount], with its unit), and as numbers in the chosen unit for
 * editing: the amount itself, the step it moves by and the smallest amount allowed.
 */
data class AmountValue(
    val amount: String,
    val amountUnit: BigDecimal,
    val step: BigDecimal,
    val minAmount: BigDecimal,
) {
    companion object {
        fun empty() = AmountValue(
            amount = "",
            amountUnit = BigDecimal.ZERO,
            step = BigDecimal.ZERO,
            minAmount = BigDecimal.ZERO,
        )
    }
}
