/*
 * Pairs a deposit limit with the deposit amount, both as nullable doubles.
 */
package com.brilaria.core.network.model.deposit_limit

import com.squareup.moshi.Json

data class DepositLimitResponse(
    @Json(name = "deposit_limit") val depositLimit: Double? = null,
    @Json(name = "deposit_amount") val depositAmount: Double? = null
)
