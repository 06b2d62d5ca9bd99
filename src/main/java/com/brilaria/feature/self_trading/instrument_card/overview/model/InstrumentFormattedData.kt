/*
 * Bundles one instrument's order list and status, two sets of trade button data, tradability and
 * share data into one immutable value visible only inside this module.
 */
package com.brilaria.feature.self_trading.instrument_card.overview.model

import com.brilaria.core.domain.instruments.model.InstrumentShareData
import com.brilaria.core.domain.instruments.model.InstrumentTradability
import com.brilaria.core.domain.orders.model.OrderStatus

internal data class InstrumentFormattedData(
    val orderList: List<OrderStatus>,
    val orderStatus: OrderStatus,
    val tradeButtons: TradeButtonsData,
    val currentTradeButtons: TradeButtonsData,
    val tradability: InstrumentTradability,
    val instrumentShareData: InstrumentShareData,
)
