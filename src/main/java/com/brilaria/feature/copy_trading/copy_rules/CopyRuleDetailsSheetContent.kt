package com.brilaria.feature.copy_trading.copy_rules

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.brilaria.feature.copy_trading.copy_rules.components.ShareCopyRuleCard

/**
 * The picture the share sheet of a copy rule shares: the rule's card with its leader and result,
 * read from the details state when the sheet draws it.
 */
internal fun copyRuleDetailsSheetContent(
    uiStateDelegate: State<CopyRuleDetailsViewModel.CopyRuleDetailsState>,
): @Composable (Modifier) -> Unit = { modifier ->
    val uiState = uiStateDelegate.value
    ShareCopyRuleCard(
        flagEmoji = uiState.flagEmoji,
        avatarUrl = uiState.leader.avatar,
        name = uiState.leader.name,
        resultUSD = uiState.general.profit,
        openTrades = uiState.general.openTrades,
        modifier = modifier,
    )
}
