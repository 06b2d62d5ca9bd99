package com.brilaria.core.domain.copy_rules.model

/**
 * One copy rule of the user's list, with its amounts and their texts in the rule's currency.
 */
data class CopyRuleListItem(
    val id: Int,
    val name: String,
    val profit: Double,
    val equity: Double,
    val balance: Double,
    val profitFormatted: String,
    val equityFormatted: String,
    val balanceFormatted: String,
    val currency: String,
    val isDeleted: Boolean,
    val followerAccountId: Int?,
    val followerTrId: Int?,
    val leader: CopyRuleLeaderInfo,
)
