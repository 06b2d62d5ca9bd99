package com.brilaria.feature.self_trading.instrument_list.vm

import com.brilaria.common.fold
import com.brilaria.core.domain.instruments.model.InstrumentUnsubscribeData
import kotlinx.coroutines.CoroutineScope

/**
 * Handles toggle subscription to the instrument
 *
 * @param isFavorite Whether the instrument is currently subscribed
 * @param instrumentName Name of the instrument to toggle subscription
 * @param hasOrders Whether the instrument has orders
 */
internal class ToggleSubscribeAction(
    private val isFavorite: Boolean,
    private val viewModel: InstrumentListViewModel,
    private val instrumentName: String,
    private val hasOrders: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A favorite gets unsubscribed and anything else subscribed; the return keeps one toggle
        // from running both calls.
        if (isFavorite) {
            // hasOrders travels only with the unsubscribe request; the subscribe call takes just
            // the name.
            viewModel.unsubscribeToInstrumentUseCase.invoke(
                InstrumentUnsubscribeData(hasOrders = hasOrders, instrumentName = instrumentName)
            ).fold(
                onError = UnsubscribeErrorHandler(viewModel)
            )
            return
        }
        viewModel.subscribeToInstrumentUseCase.invoke(instrumentName).fold(
            onError = SubscribeErrorHandler(viewModel)
        )
    }
}
