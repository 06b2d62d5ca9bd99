/*
 * Account summary: equity, balance and profit with a currency code, plus the number of copy rules.
 * Every field is nullable.
 */
package com.brilaria.core.network.model.copyrules

import com.squareup.moshi.Json

data class CopyRulesGeneralInfoResponse(
    @Json(name = "equity") val equity: Double? = null,
    @Json(name = "balance") val balance: Double? = null,
    @Json(name = "profit") val profit: Double? = null,
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "copy_rules_count") val copyRulesCount: Int? = null
)
