package com.brilaria.core.domain.copy_rules.model

/**
 * A copy rule as it is created or edited: which leader is copied into which account, and how.
 * Unset values stay null and are left to the server's defaults.
 */
data class CopyRule(
    val id: Int? = null,
    val leaderId: Int? = null,
    val leader: Leader? = null,
    val followerAccountId: Int? = null,
    val followerAccount: FollowerAccount? = null,
    val name: String? = null,
    val investment: Double? = null,
    val investmentCurrency: String? = null,
    val currency: String? = null,
    val scale: Double? = null,
    val autoRescale: Boolean? = null,
    val copyOpenTrades: Boolean? = null,
    val isPaused: Boolean? = null,
    val minTradeVolume: Double? = null,
    val maxTradeVolume: Double? = null,
    val maxTotalVolume: Double? = null,
    val stopLossSpreads: Double? = null,
    val allowedSymbols: List<String>? = null,
) {
    data class Leader(
        val id: Int? = null,
        val userAccountId: Int? = null,
    )

    data class FollowerAccount(
        val id: Int? = null,
        val accountId: Int? = null,
    )
}
