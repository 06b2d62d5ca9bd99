/*
 * Builds a transaction's display text from a sign, the formatted number and a currency label.
 */
package com.brilaria.data.transaction_histotry.mapper.util

import com.brilaria.core.domain.utils.Numbers
import com.brilaria.core.domain.utils.extension.isInt
import com.brilaria.core.network.model.transaction_history.TransactionTypeData

internal fun formatAmount(
    currency: String,
    amount: Double,
    transactionTab: TransactionTypeData,
): String {
    // WITHDRAWAL is tested first, so it gets "-" even when the amount is positive. A zero amount
    // gets no sign.
    val sign = when {
        transactionTab == TransactionTypeData.WITHDRAWAL -> {
            "-"
        }
        amount > 0 -> {
            "+"
        }
        amount < 0 -> {
            "-"
        }
        else -> {
            ""
        }
    }

    val amountFormatted = Numbers.formatPrice(
        price = amount,
        scale = if (amount.isInt()) 0 else 2,
    )

    // The currency string loses its last character before it is appended.
    return "$sign$amountFormatted ${currency.dropLast(1)}"
}
