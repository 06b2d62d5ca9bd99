/*
 * Renders the instrument at a given index of the account overview state as a list item, forwarding
 * its expand and close-order callbacks unchanged.
 */
package com.brilaria.feature.self_trading.account_overview

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.feature.self_trading.shared_data.components.instruments.InstrumentListItem
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.MarketTradeDirection

/**
 * One open instrument row of the account overview; tapping it opens the instrument by name.
 */
@Composable
internal fun AccountOverviewInstrumentItem(
    index: Int,
    uiState: AccountOverviewViewModel.AccountOverviewState,
    onOpenInstrument: (String) -> Unit,
    onOrdersExpanded: (Boolean) -> Unit,
    onCloseOrderClick: () -> Unit,
    onCloseOrderConfirmed: () -> Unit,
) {
    // The index must lie within uiState.instruments or the list lookup throws. The trade direction
    // is fixed to BUY for every row, and only the instrument's name reaches onOpenInstrument.
    InstrumentListItem(
        modifier = Modifier.padding(bottom = 8.dp),
        item = uiState.instruments[index],
        tradeDirection = MarketTradeDirection.BUY,
        onOpenInstrument = { onOpenInstrument(it.name) },
        onOrdersExpanded = onOrdersExpanded,
        onCloseOrderClick = onCloseOrderClick,
        onCloseOrderConfirmed = onCloseOrderConfirmed,
    )
}
