package com.brilaria.feature.self_trading.instrument_list.screen.components

import com.brilaria.analytics.analytics.interactors.trading.events.TradingOpenInstrumentEvent
import com.brilaria.common.analytics.AnalyticsEventSender
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.InstrumentItem

/**
 * Whether an instrument being added to or removed from the favourites still has open orders.
 */
enum class SubscriptionState {
    WITHOUT_ORDERS,
    WITH_ORDERS,
}

/**
 * Reports a tap on the favourite toggle of [item]: the item, whether it is a favourite now, and
 * whether it has open orders.
 */
internal class ToggleSubscribeAction(
    private val onToggleSubscribe: (
        instrument: InstrumentItem,
        enabled: Boolean,
        subscriptionState: SubscriptionState
    ) -> Unit,
    private val item: InstrumentItem,
) : () -> Unit {
    override fun invoke() {
        val subscriptionState =
            if ((item.orderStatus?.ordersCount ?: 0) > 0) SubscriptionState.WITH_ORDERS
            else SubscriptionState.WITHOUT_ORDERS
        onToggleSubscribe(item, item.isFavorite, subscriptionState)
    }
}

/**
 * Logs the opening of an instrument from the list.
 */
internal class OpenInstrumentAction(
    private val eventSender: AnalyticsEventSender,
) : (InstrumentItem) -> Unit {
    override fun invoke(item: InstrumentItem) {
        eventSender.log(TradingOpenInstrumentEvent())
    }
}
