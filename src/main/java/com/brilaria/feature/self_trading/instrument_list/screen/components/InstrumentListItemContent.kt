/*
 * Renders one row of a lazy instrument list: it takes the item at the given index and passes it to
 * InstrumentListItem, along with optional placement animation, the view model's trade direction
 * and remembered click handlers.
 */
package com.brilaria.feature.self_trading.instrument_list.screen.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.brilaria.common.analytics.AnalyticsEventSender
import com.brilaria.feature.self_trading.instrument_list.vm.InstrumentListViewModel
import com.brilaria.feature.self_trading.shared_data.components.instruments.InstrumentListItem
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.InstrumentItem

@Composable
internal fun InstrumentListItemContent(
    items: List<InstrumentItem>,
    canAnimateItems: Boolean,
    uiState: InstrumentListViewModel.UiState,
    onToggleSubscribe: (
        instrument: InstrumentItem,
        enabled: Boolean,
        subscriptionState: SubscriptionState
    ) -> Unit,
    onOpenInstrument: (itemId: Long) -> Unit,
    eventSender: AnalyticsEventSender,
    scope: LazyItemScope,
    index: Int
) {
    // The index must be valid for items, since an index outside the list throws
    // IndexOutOfBoundsException.
    val item = items[index]
    // animateItem needs the LazyItemScope receiver, so it is applied through with(scope) only when
    // canAnimateItems is true; otherwise an empty Modifier is added.
    InstrumentListItem(
        modifier = Modifier.then(
            if (canAnimateItems) with(scope) { Modifier.animateItem() } else Modifier
        ),
        item = item,
        tradeDirection = uiState.marketTradeDirection,
        onToggleSubscribe = remember(onToggleSubscribe, item) {
            // Keyed on both the callback and the item, so a new action is built only when either
            // one changes.
            ToggleSubscribeAction(onToggleSubscribe, item)
        },
        onOpenInstrument = remember(eventSender) {
            // Keyed only on eventSender, so the same action object is kept across recompositions
            // while the sender is unchanged.
            OpenInstrumentAction(eventSender)
        }
    )
}
