/*
 * Lays out instrument rows in a lazy column for two callers. The category list reads its items and
 * trade direction from the view model's ui state, and the search list receives them directly. Both
 * pass them to one private list, which turns each row's favourite tap into a name, a favourite
 * flag and a has-orders flag for the caller.
 */
package com.brilaria.feature.self_trading.instrument_list.screen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.feature.self_trading.instrument_list.vm.InstrumentListViewModel
import com.brilaria.feature.self_trading.shared_data.components.instruments.InstrumentListItem
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.InstrumentItem
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.MarketTradeDirection

/**
 * The instruments of the selected category, each row with its live price and favourite toggle.
 */
@Composable
internal fun InstrumentList(
    modifier: Modifier = Modifier,
    uiState: InstrumentListViewModel.UiState,
    onOpenInstrument: (InstrumentItem) -> Unit,
    onToggleSubscribe: (instrumentName: String, isFavorite: Boolean, hasOrders: Boolean) -> Unit,
) {
    // Here the list always fills the available space, while the search variant passes the caller's
    // modifier through unchanged.
    InstrumentItems(
        modifier = modifier.fillMaxSize(),
        items = uiState.instrumentItemsByCategory.toList(),
        marketTradeDirection = uiState.marketTradeDirection,
        onOpenInstrument = onOpenInstrument,
        onToggleSubscribe = onToggleSubscribe,
    )
}

/**
 * The instruments found for the search query.
 */
@Composable
internal fun InstrumentSearchList(
    modifier: Modifier = Modifier,
    items: List<InstrumentItem>,
    marketTradeDirection: MarketTradeDirection,
    onOpenInstrument: (InstrumentItem) -> Unit,
    onToggleSubscribe: (instrumentName: String, isFavorite: Boolean, hasOrders: Boolean) -> Unit,
) {
    InstrumentItems(
        modifier = modifier,
        items = items,
        marketTradeDirection = marketTradeDirection,
        onOpenInstrument = onOpenInstrument,
        onToggleSubscribe = onToggleSubscribe,
    )
}

/**
 * This is the shared row list of both entry points; its callbacks keep the same shapes as the
 * public functions, so either caller can hand its handlers straight through.
 */
@Composable
private fun InstrumentItems(
    modifier: Modifier,
    items: List<InstrumentItem>,
    marketTradeDirection: MarketTradeDirection,
    onOpenInstrument: (InstrumentItem) -> Unit,
    onToggleSubscribe: (instrumentName: String, isFavorite: Boolean, hasOrders: Boolean) -> Unit,
) {
    // The content padding, 16dp at the sides and 8dp at top and bottom, scrolls with the rows;
    // spacedBy adds 8dp only between rows, never after the last one.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Rows are keyed by name, so a row's state follows its instrument when the list reorders,
        // and names must be unique in the list because LazyColumn rejects duplicate keys. A
        // missing order status counts as zero orders: ordersCount 2 gives hasOrders true, and a
        // null status gives false.
        items(items, key = { it.name }) { item ->
            InstrumentListItem(
                item = item,
                tradeDirection = marketTradeDirection,
                onToggleSubscribe = {
                    onToggleSubscribe(item.name, item.isFavorite, (item.orderStatus?.ordersCount ?: 0) > 0)
                },
                onOpenInstrument = onOpenInstrument,
            )
        }
    }
}
