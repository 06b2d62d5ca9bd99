/*
 * Builds the create and update request bodies from one CopyRule. The two bodies share most
 * settings but differ in which identifying and stop-loss fields they send.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.copy_rules.model.CopyRule
import com.brilaria.core.network.model.copyrules.CopyRuleCreateBodyEntity
import com.brilaria.core.network.model.copyrules.CopyRuleUpdateBodyEntity

/**
 * Create sends the leader and follower account but no stop-loss spreads; requireNotNull throws
 * IllegalArgumentException when leaderId is null, before any request is built.
 */
fun CopyRule.toCreateBodyEntity(): CopyRuleCreateBodyEntity = CopyRuleCreateBodyEntity(
    leader = requireNotNull(leaderId),
    followerAccountId = followerAccountId,
    investment = investment,
    scale = scale,
    copyOpenTrades = copyOpenTrades,
    name = name,
    autoRescale = autoRescale,
    minTradeVolume = minTradeVolume,
    maxTradeVolume = maxTradeVolume,
    maxTotalVolume = maxTotalVolume,
    allowedSymbols = allowedSymbols,
)

/**
 * Update sends neither leader nor follower account, but adds stopLossSpreads.
 */
fun CopyRule.toUpdateBodyEntity(): CopyRuleUpdateBodyEntity = CopyRuleUpdateBodyEntity(
    investment = investment,
    scale = scale,
    stopLossSpreads = stopLossSpreads,
    copyOpenTrades = copyOpenTrades,
    name = name,
    autoRescale = autoRescale,
    minTradeVolume = minTradeVolume,
    maxTradeVolume = maxTradeVolume,
    maxTotalVolume = maxTotalVolume,
    allowedSymbols = allowedSymbols,
)
