package com.brilaria.feature.copy_trading.copy_rules

import androidx.compose.runtime.Composable
import com.brilaria.core.domain.copy_rules.model.CopyRuleLeaderInfo
import com.brilaria.core.domain.copy_rules.model.CopyRuleListItem
import com.brilaria.feature.copy_trading.copy_rules.model.CopyRuleItem

/**
 * Goes through CopyRuleItem.toCopyRuleItemList rather than building CopyRuleItem directly, so the
 * preview exercises the real mapping on one paused, unverified leader with zero amounts and blank
 * PnL strings.
 */
private val copyRulesScreenPreview: @Composable () -> Unit = {
    val state = CopyRulesViewModel.CopyRulesState(
        copyRules = CopyRuleItem.toCopyRuleItemList(
            listOf(
                CopyRuleListItem(
                    id = "MORE_MONEY_RULE24",
                    leverage = 100.0,
                    amount = 0.0,
                    variableLot = 0.0,
                    pnlPercent = "",
                    pnl = "",
                    equity = "",
                    currencyIso = "$",
                    isClosed = false,
                    leaderInfo = CopyRuleLeaderInfo(
                        name = "Sample Leader",
                        isVerified = false,
                        isPaused = true
                    )
                )
            )
        )
    )

    CopyRulesScreen(state = state)
}
