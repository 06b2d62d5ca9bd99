/*
 * Forwards UI actions collected from a view-model flow to the screen. Only OpenOrderConfirmation
 * is acted on, by passing its trade type to the callback. Every other action is dropped.
 */
package com.brilaria.feature.self_trading.instrument_card.overview

import com.brilaria.feature.self_trading.instrument_card.overview.components.trade.TradeButtonType
import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentOverviewViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class InstrumentCardRouteCollector<T>(
    private val onOpenOrderConfirmation: (TradeButtonType) -> Unit,
) : FlowCollector<InstrumentOverviewViewModel.UiAction> {

    /**
     * The callback runs on the collecting coroutine, one action at a time.
     */
    override suspend fun emit(value: InstrumentOverviewViewModel.UiAction) {
        when (value) {
            is InstrumentOverviewViewModel.UiAction.OpenOrderConfirmation -> {
                onOpenOrderConfirmation(value.tradeType)
            }

            else -> {}
        }
    }
}
