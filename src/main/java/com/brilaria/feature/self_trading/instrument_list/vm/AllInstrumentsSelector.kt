package com.brilaria.feature.self_trading.instrument_list.vm

import com.brilaria.feature.self_trading.shared_data.components.instruments.model.InstrumentItem

/**
 * Keeps the full instrument set, ignoring the second combined value.
 */
class AllInstrumentsSelector : suspend (Set<InstrumentItem>, Unit) -> Set<InstrumentItem> {
    /**
     * The Unit argument carries no data; the same instrument set is returned unchanged.
     */
    override suspend fun invoke(instruments: Set<InstrumentItem>, unit: Unit) = instruments

}
