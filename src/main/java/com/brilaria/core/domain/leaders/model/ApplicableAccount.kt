/*
 * Holds account identifiers, currency, leverage, volume limits and selection state; every field is
 * nullable and defaults to null.
 */
package com.brilaria.core.domain.leaders.model

data class ApplicableAccount(
    val serviceTypeDisplay: String? = null,
    val accountId: Int? = null,
    val id: Int? = null,
    val currency: String? = null,
    val accountDisplayName: String? = null,
    val isSelected: Boolean? = null,
    val leverage: Int? = null,
    val maxTotalVolume: Double? = null,
    val maxTradeVolume: Double? = null
)
