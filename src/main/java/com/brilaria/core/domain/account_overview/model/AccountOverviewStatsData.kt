/*
 * Preformatted account figures for the overview. balanceRaw keeps the unformatted balance for
 * arithmetic, and daysUntilArchived may be null.
 */
package com.brilaria.core.domain.account_overview.model

data class AccountOverviewStatsData(
    val availableFunds: String,
    val usedInTrades: String,
    val balance: String,
    val balanceRaw: Double,
    val equityStopLoss: String,
    val equityStopLossValue: String,
    val leverage: String,
    val credit: String,
    val daysUntilArchived: String?,
)
