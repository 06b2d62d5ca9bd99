/*
 * Each row pairs numeric amounts with their preformatted texts and a summary of the leader. The
 * companion builds a placeholder row for use before real data exists.
 */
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
) {
    companion object {
        /**
         * Placeholder with zero ids and amounts, empty texts, null follower ids and a leader of
         * zeros and nulls. isDeleted is false, so a placeholder is not marked as a deleted rule.
         */
        fun empty() = CopyRuleListItem(
            id = 0,
            name = "",
            profit = 0.0,
            equity = 0.0,
            balance = 0.0,
            profitFormatted = "",
            equityFormatted = "",
            balanceFormatted = "",
            currency = "",
            isDeleted = false,
            followerAccountId = null,
            followerTrId = null,
            leader = CopyRuleLeaderInfo(
                id = 0,
                accountId = 0,
                name = "",
                avatar = null,
                countryCode = null,
                gain = 0.0,
                risk = 0,
                isArchived = false,
                isPublic = false,
            ),
        )
    }
}
