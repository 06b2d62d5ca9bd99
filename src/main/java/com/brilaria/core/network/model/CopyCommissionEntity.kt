/*
 * Copy fee or per-lot commission of a leader, read by Moshi: one optional amount per currency key
 * plus mode and scaling values, each null when absent.
 */
package com.brilaria.core.network.model

import com.squareup.moshi.Json

data class CopyCommissionEntity(
    @Json(name = "EUR") val eur: Double? = null,
    @Json(name = "RUB") val rub: Double? = null,
    @Json(name = "USD") val usd: Double? = null,
    @Json(name = "mode") val mode: String? = null,
    @Json(name = "profit_fraction") val profitFraction: Double? = null,
    @Json(name = "multiplier") val multiplier: Double? = null,
    @Json(name = "commission_scale") val commissionScale: Double? = null
)
