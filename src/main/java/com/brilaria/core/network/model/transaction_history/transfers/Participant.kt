/*
 * Moshi model for one side of a transfer, holding its number, amount and currency string.
 */
package com.brilaria.core.network.model.transaction_history.transfers

import com.squareup.moshi.Json

data class Participant(
    @Json(name = "number") val number: Int,
    @Json(name = "amount_value") val amountValue: Double,
    @Json(name = "amount_currency") val amountCurrency: String,
)
