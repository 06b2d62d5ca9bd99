/*
 * Maps copy-rule network responses to domain models. The general-info and leader mappers replace
 * missing values with defaults, while the detailed-rule mapper copies fields through and only
 * renames some of them.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.copy_rules.model.CopyRuleLeaderInfo
import com.brilaria.core.domain.copy_rules.model.CopyRulesGeneralInfo
import com.brilaria.core.domain.copy_rules.model.DetailedCopyRule
import com.brilaria.core.network.model.copyrules.CopyRulesGeneralInfoResponse
import com.brilaria.core.network.model.copyrules.DetailedCopyRuleLeaderResponse
import com.brilaria.core.network.model.copyrules.DetailedCopyRuleResponse

/**
 * Null amounts become 0.0, a null count becomes 0 and a null currency becomes empty; profit is
 * stored as totalProfit.
 */
fun CopyRulesGeneralInfoResponse.toModel(): CopyRulesGeneralInfo = CopyRulesGeneralInfo(
    equity = equity ?: 0.0,
    balance = balance ?: 0.0,
    totalProfit = profit ?: 0.0,
    currency = currency.orEmpty(),
    copyRulesCount = copyRulesCount ?: 0,
)

/**
 * Defaults differ by field: a null isPublic counts as true, a null isArchived as false, and a
 * missing avatar or country code stays null.
 */
fun DetailedCopyRuleLeaderResponse.toModel(): CopyRuleLeaderInfo = CopyRuleLeaderInfo(
    id = id ?: 0,
    accountId = accountId ?: 0,
    name = displayName.orEmpty(),
    avatar = avatarUrl,
    countryCode = countryCode,
    gain = gain ?: 0.0,
    risk = risk ?: 0,
    isArchived = isArchived ?: false,
    isPublic = isPublic ?: true,
)

/**
 * Renames fields as it copies: investment becomes investmentAmount, maxTotalVolume becomes
 * maxAllowedOpenVolume, stopLossSpreads becomes stopLossSpread, and the leader's accountId becomes
 * accountNumber.
 */
fun DetailedCopyRuleResponse.toModel(): DetailedCopyRule = DetailedCopyRule(
    id = id,
    leader = DetailedCopyRule.Leader(
        id = leader.id,
        leaderTrId = leader.leaderTrId,
        avatar = leader.avatarUrl,
        name = leader.displayName,
        accountNumber = leader.accountId,
    ),
    equity = equity,
    balance = balance,
    profit = profit,
    currency = currency,
    openTrades = openTrades,
    isPaused = isPaused,
    settings = DetailedCopyRule.Settings(
        name = settings.name,
        investmentAmount = settings.investment,
        allowedSymbols = settings.allowedSymbols,
        autoRescale = settings.autoRescale,
        minTradeVolume = settings.minTradeVolume,
        maxTradeVolume = settings.maxTradeVolume,
        maxAllowedOpenVolume = settings.maxTotalVolume,
        stopLossSpread = settings.stopLossSpreads,
        scale = settings.scale,
    ),
    followerAccountId = followerAccountId,
    followerTrId = followerTrId,
    followerServerName = followerServerName,
)
