/*
 * Display form of a copy rule in three parts: general figures, settings and leader. Each part has
 * an empty() factory filled with zeros, empty strings, false and nulls. Some values stay nullable
 * despite the display purpose: balance, currency, client and account type, and the avatar.
 */
package com.brilaria.core.domain.copy_rules.model

import com.brilaria.core.domain.account.model.ClientTypes
import com.brilaria.core.domain.filters.model.AccountType

/**
 * A copy rule ready for display, without nullable numbers.
 */
data class DetailedCopyRuleDisplay(
    val general: DetailedCopyRuleGeneralDisplay,
    val settings: DetailedCopyRuleSettingsDisplay,
    val leader: DetailedCopyRuleLeaderDisplay,
)

/**
 * equity is already text while balance and profit stay numbers. Ids of the follower are strings,
 * so they are shown as given.
 */
data class DetailedCopyRuleGeneralDisplay(
    val id: Int,
    val equity: String,
    val balance: Double?,
    val profit: Double,
    val currency: String?,
    val openTrades: Int,
    val paused: Boolean,
    val followerAccountId: String,
    val followerTrId: String,
    val clientType: ClientTypes?,
    val accountType: AccountType?,
) {
    companion object {
        /**
         * balance and currency are null here rather than 0.0 and text, so an empty general part
         * can be told from a zero balance.
         */
        fun empty() = DetailedCopyRuleGeneralDisplay(
            id = 0,
            equity = "",
            balance = null,
            profit = 0.0,
            currency = null,
            openTrades = 0,
            paused = false,
            followerAccountId = "",
            followerTrId = "",
            clientType = null,
            accountType = null,
        )
    }
}

/**
 * Settings with plain, non-null values; empty() sets every number to 0.0, autoRescale to false and
 * allows no symbols.
 */
data class DetailedCopyRuleSettingsDisplay(
    val name: String,
    val investmentAmount: Double,
    val allowedSymbols: List<String>,
    val autoRescale: Boolean,
    val minTradeVolume: Double,
    val maxTradeVolume: Double,
    val maxAllowedOpenVolume: Double,
    val stopLossSpread: Double,
    val scale: Double,
) {
    companion object {
        fun empty() = DetailedCopyRuleSettingsDisplay(
            name = "",
            investmentAmount = 0.0,
            allowedSymbols = emptyList(),
            autoRescale = false,
            minTradeVolume = 0.0,
            maxTradeVolume = 0.0,
            maxAllowedOpenVolume = 0.0,
            stopLossSpread = 0.0,
            scale = 0.0,
        )
    }
}

/**
 * leaderTrId stays an Int while accountNumber is text; avatar is the only nullable field.
 */
data class DetailedCopyRuleLeaderDisplay(
    val id: Int,
    val leaderTrId: Int,
    val avatar: String?,
    val name: String,
    val accountNumber: String,
) {
    companion object {
        fun empty() = DetailedCopyRuleLeaderDisplay(
            id = 0,
            leaderTrId = 0,
            avatar = null,
            name = "",
            accountNumber = "",
        )
    }
}
