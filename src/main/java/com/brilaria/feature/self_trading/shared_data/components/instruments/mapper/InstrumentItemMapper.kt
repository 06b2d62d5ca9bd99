/*
 * Turns domain Instrument objects into InstrumentItem display rows and refreshes those rows when a
 * price tick arrives. Both list overloads pass through one private builder: one overload applies a
 * single category to every instrument, and the other takes each instrument's own category from
 * InstrumentWithCategory. The tick update is a suspend call that returns a copy and leaves the
 * input unchanged, so the caller has to replace the old item with the result.
 */
package com.brilaria.feature.self_trading.shared_data.components.instruments.mapper

import com.brilaria.core.domain.instruments.helper.InstrumentIconHelper
import com.brilaria.core.domain.instruments.mapper.InstrumentMapper
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.model.InstrumentCategory
import com.brilaria.core.domain.instruments.model.InstrumentWithCategory
import com.brilaria.core.domain.instruments.model.SectionCategory
import com.brilaria.core.domain.trade.Tick
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.InstrumentItem
import javax.inject.Inject

class InstrumentItemMapper @Inject constructor(
    private val instrumentIconHelper: InstrumentIconHelper,
    private val instrumentMapper: InstrumentMapper,
) {

    /**
     * Favorite state comes from instrument.subscribed, and the favorite button is shown only when
     * the category is a SectionCategory, so every other InstrumentCategory kind hides it.
     */
    private fun mapInstrumentAllItem(instrument: Instrument, category: InstrumentCategory) =
        InstrumentItem(
            name = instrument.name,
            instrument = instrument,
            icons = instrumentIconHelper.getInstrumentIconsRes(
                instrument.name,
                instrument.ccy1,
                instrument.ccy2,
                instrument.instrumentType,
            ),
            isFavorite = instrument.subscribed,
            category = category,
            isLoading = false,
            isFavoriteButtonVisible = category is SectionCategory,
            description = instrument.description
        )

    fun mapInstrumentAllItems(
        instruments: Collection<Instrument>,
        currentSection: InstrumentCategory,
    ) = instruments.map { mapInstrumentAllItem(it, currentSection) }

    fun mapInstrumentAllItems(
        instrumentsWithCategories: Collection<InstrumentWithCategory>,
    ) = instrumentsWithCategories.map { mapInstrumentAllItem(it.instrument, it.category) }

    /**
     * Order status and tradability are derived from the instrument captured before its prices are
     * replaced, so mapToTradability gets the old lastAsk and lastBid alongside the new tick. A
     * status with no orders becomes null: ordersCount 0 gives null, while 2 keeps the status.
     */
    suspend fun updateInstrumentItemTick(instrumentItem: InstrumentItem, tick: Tick): InstrumentItem {
        val instrument = instrumentItem.instrument
        val orderStatus = instrumentMapper.mapToOrder(instrument)
        return instrumentItem.copy(
            instrument = instrumentItem.instrument.copy(
                lastAsk = tick.ask,
                lastBid = tick.bid,
            ),
            instrumentTradability = instrumentMapper.mapToTradability(tick, instrument),
            orderStatus = if (orderStatus.ordersCount > 0) orderStatus else null
        )
    }
}
