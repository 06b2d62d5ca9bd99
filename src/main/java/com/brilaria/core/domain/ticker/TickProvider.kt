/*
 * Latest tick or ticks of an instrument; both results are nullable.
 */
package com.brilaria.core.domain.ticker

import com.brilaria.core.domain.trade.Tick

interface TickProvider {
    fun getLatestTick(instrument: String?): Tick?

    fun getLatestTicks(instrument: String): List<Tick>?

}
