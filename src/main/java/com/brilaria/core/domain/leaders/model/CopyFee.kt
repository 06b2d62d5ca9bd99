/*
 * Carries four nullable fee values with no logic of its own.
 */
package com.brilaria.core.domain.leaders.model

data class CopyFee(
    val profitFraction: Double?,
    val mode: String?,
    val multiplier: Double?,
    val commissionScale: Double?
)
