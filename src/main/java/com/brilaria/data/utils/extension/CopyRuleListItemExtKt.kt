/*
 * Builds a copy-rule list item from a leader response, with amounts formatted using the caller's
 * currency symbol.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.copy_rules.model.CopyRuleListItem
import com.brilaria.core.network.model.copyrules.CopyRulesLeaderResponse
import com.brilaria.core.util.formatCurrencyNumberShort

/**
 * The formatted strings receive the raw nullable amounts, not the 0.0 defaults used for the
 * numeric fields. The currency falls back to "$", and the nested leader is mapped through its own
 * toModel.
 */
fun CopyRulesLeaderResponse.toModel(currencySymbol: String): CopyRuleListItem = CopyRuleListItem(
    id = id,
    name = name ?: "",
    profit  = profit ?: 0.0,
    equity  = equity ?: 0.0,
    balance  = balance ?: 0.0,
    profitFormatted = formatCurrencyNumberShort(profit, currencySymbol),
    equityFormatted = formatCurrencyNumberShort(equity, currencySymbol),
    balanceFormatted = formatCurrencyNumberShort(balance, currencySymbol),
    currency = currency ?: "$",
    isDeleted = isDeleted ?: false,
    followerAccountId = followerAccountId,
    followerTrId = followerTrId,
    leader = leader.toModel(),
)
