/*
 * Renders the margin card as a lazy list item, followed by a 24dp spacer. It reads margin level,
 * margin call and stop-out level from the state snapshot. The info icon click is handed back
 * through onShowMarginInfoClicked, so the caller decides how margin help is shown.
 */
package com.brilaria.feature.self_trading.account_overview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.feature.self_trading.account_overview.components.AccountOverviewMarginCard

import kotlin.Unit

internal class AccountOverviewMarginItem(
    private val uiState: AccountOverviewViewModel.AccountOverviewState,
    private val onShowMarginInfoClicked: () -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Each margin value goes to the parameter of the same name: level, call and stop-out.
        AccountOverviewMarginCard(
            marginLevel = uiState.marginLevel,
            marginCall = uiState.marginCall,
            stopOutLevel = uiState.marginStopOutLevel,
            onInfoIconClicked = onShowMarginInfoClicked
        )
        // The 24dp gap separates the margin card from whatever item the list renders next.
        Spacer(modifier = Modifier.height(24.dp))
    }

}
