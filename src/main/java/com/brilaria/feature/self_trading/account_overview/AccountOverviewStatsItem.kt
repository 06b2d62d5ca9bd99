/*
 * Renders the account statistics card as a lazy list item: available funds, funds used in trades,
 * balance, credit, equity stop loss and leverage. It ends with an 8dp spacer. Taps on stop loss
 * and leverage go back through their own callbacks, so this class holds no logic of its own.
 */
package com.brilaria.feature.self_trading.account_overview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.feature.self_trading.account_overview.components.AccountOverviewStatsCard

import kotlin.Unit

internal class AccountOverviewStatsItem(
    private val uiState: AccountOverviewViewModel.AccountOverviewState,
    private val onStopLossClicked: () -> Unit,
    private val onLeverageClicked: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // daysUntilArchived is sent only for demo accounts; for a live account it is null even if
        // the state holds a value. Leverage uses the preformatted leverageDisplay string.
        AccountOverviewStatsCard(
            availableFunds = uiState.availableFunds,
            usedInTrades = uiState.usedInTrades,
            balance = uiState.balance,
            credit = uiState.credit,
            isDemoAccount = uiState.isDemoAccount,
            isMt5Account = uiState.isMt5Account,
            daysUntilArchived = if (uiState.isDemoAccount) uiState.daysUntilArchived else null,
            equityStopLoss = uiState.equityStopLoss,
            leverage = uiState.leverageDisplay,
            onStopLossClicked = onStopLossClicked,
            onLeverageClicked = onLeverageClicked,
        )
        Spacer(modifier = Modifier.height(8.dp))
    }

}
