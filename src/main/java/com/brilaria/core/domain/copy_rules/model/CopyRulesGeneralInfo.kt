package com.brilaria.core.domain.copy_rules.model

/**
 * Totals over all copy rules of the user.
 */
data class CopyRulesGeneralInfo(
    val equity: Double,
    val balance: Double,
    val totalProfit: Double,
    val currency: String,
    val copyRulesCount: Int,
)
