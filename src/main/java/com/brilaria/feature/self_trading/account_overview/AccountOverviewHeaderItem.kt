/*
 * Shows the top block of the account overview as a lazy list item: equity, profit/loss and the
 * action buttons, framed by 24dp spacers above and below. Clicks on the header's actions are
 * forwarded unchanged to onActionClicked, with the chosen ActionType.
 */
package com.brilaria.feature.self_trading.account_overview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.UiText
import com.brilaria.feature.profile.accounts.accounts_shared.model.ActionType
import com.brilaria.feature.self_trading.account_overview.components.AccountOverviewHeader

import kotlin.Unit

internal class AccountOverviewHeaderItem(
    private val uiState: AccountOverviewViewModel.AccountOverviewState,
    private val onActionClicked: (ActionType) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Spacer(modifier = Modifier.height(24.dp))

        // Equity arrives as a plain string and is wrapped in UiText.DynamicString so it is shown
        // as-is. The demo flag is passed on so the header can vary by account kind.
        AccountOverviewHeader(
            equity = UiText.DynamicString(uiState.equity),
            profitLossResult = uiState.profitLoss,
            isDemoAccount = uiState.isDemoAccount,
            onActionClicked = onActionClicked,
        )
        Spacer(modifier = Modifier.height(24.dp))
    }

}
