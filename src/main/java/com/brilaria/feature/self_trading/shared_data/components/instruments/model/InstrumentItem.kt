/*
 * One display row for an instrument, pairing the domain Instrument with icons, favorite state and
 * category, plus order and tradability data that stay null until a tick update fills them in.
 */
package com.brilaria.feature.self_trading.shared_data.components.instruments.model

import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.model.InstrumentCategory
import com.brilaria.core.domain.instruments.model.InstrumentIcons
import com.brilaria.core.domain.instruments.model.InstrumentTradability
import com.brilaria.core.domain.instruments.model.isAllowedToClose
import com.brilaria.core.domain.orders.model.OrderStatus

data class InstrumentItem(
    val name: String,
    val instrument: Instrument,
    val icons: InstrumentIcons,
    val isFavorite: Boolean,
    val category: InstrumentCategory,
    val isLoading: Boolean = false,
    val isFavoriteButtonVisible: Boolean = true,
    val description: String = "",

    val orderStatus: OrderStatus? = null,
    val instrumentTradability: InstrumentTradability? = null,
) {

    /**
     * Returns false until tradability has been set, and otherwise defers to isAllowedToClose.
     */
    fun isTradable(): Boolean =
        instrumentTradability?.isAllowedToClose() ?: false

    /**
     * Buying is priced at the last ask and selling at the last bid, which are the values a tick
     * update writes into the instrument.
     */
    fun getCurrentPrice(direction: MarketTradeDirection): Double = when (direction) {
        MarketTradeDirection.BUY -> instrument.lastAsk
        MarketTradeDirection.SELL -> instrument.lastBid
    }
}
