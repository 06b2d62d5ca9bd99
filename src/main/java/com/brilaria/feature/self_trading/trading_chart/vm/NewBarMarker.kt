/*
 * Sets shouldCheckCache on a TicksInfo when its last bar period differs from the previous
 * TicksInfo's.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import com.brilaria.feature.self_trading.trading_chart.model.TicksInfo

/** Маркер: это новый бар или продолжение старого */
internal class NewBarMarker {

    suspend operator fun invoke(prev: TicksInfo?, current: TicksInfo): TicksInfo {
        // With prev null, this holds only if current's period is also null.
        val isSamePeriod =
            prev?.lastBarTickInfo?.period == current.lastBarTickInfo.period

        return current.copy(shouldCheckCache = !isSamePeriod)
    }
}
