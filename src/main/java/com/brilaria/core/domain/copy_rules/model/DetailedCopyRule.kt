/*
 * Server view of one copy rule, with the leader and settings split into nested types. Almost every
 * value is nullable, so readers must supply fallbacks before display.
 */
package com.brilaria.core.domain.copy_rules.model

/**
 * One copy rule with its leader and settings, as the server returns it.
 */
data class DetailedCopyRule(
    val id: Int?,
    val leader: Leader,
    val equity: Double?,
    val balance: Double?,
    val profit: Double?,
    val currency: String?,
    val openTrades: Int?,
    val isPaused: Boolean?,
    val settings: Settings,
    val followerAccountId: Int?,
    val followerTrId: Int?,
    val followerServerName: String?,
) {
    /**
     * Leader identity as the server sends it; every field, including the numeric ids, may be
     * missing.
     */
    data class Leader(
        val id: Int?,
        val leaderTrId: Int?,
        val avatar: String?,
        val name: String?,
        val accountNumber: Int?,
    )

    /**
     * Trading limits, scaling and symbol list of the rule; any of them may be absent.
     */
    data class Settings(
        val name: String?,
        val investmentAmount: Double?,
        val allowedSymbols: List<String>?,
        val autoRescale: Boolean?,
        val minTradeVolume: Double?,
        val maxTradeVolume: Double?,
        val maxAllowedOpenVolume: Double?,
        val stopLossSpread: Double?,
        val scale: Double?,
    )
}
