package com.brilaria.feature.self_trading.trading_chart.vm

import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.trade.Tick
import com.brilaria.feature.self_trading.trading_chart.model.TicksInfo

/** Объединитель тиков + бара */
internal class TicksInfoCombiner {

    suspend operator fun invoke(
        tick: Tick,
        instrument: Instrument,
        isFirstTick: Boolean,
        lastBarTick: LastBarTickInfo,
        areTicksReady: Boolean
    ): TicksInfo {
        // shouldCheckCache is always false here; NewBarMarker is what sets it, by comparing periods with
        // the previous TicksInfo.
        return TicksInfo(
            tick,
            instrument.name,
            isFirstTick,
            lastBarTick,
            areTicksReady,
            shouldCheckCache = false
        )
    }
}
