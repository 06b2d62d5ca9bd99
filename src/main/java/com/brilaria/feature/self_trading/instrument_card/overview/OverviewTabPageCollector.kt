package com.brilaria.feature.self_trading.instrument_card.overview

import com.brilaria.feature.self_trading.instrument_card.overview.model.InstrumentOverviewTab

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each emitted pager page as the matching overview tab.
 */
internal class OverviewTabPageCollector(private val onOverviewTabChanged: (InstrumentOverviewTab) -> Unit) : FlowCollector<Int> {
    /**
     * Pager page indexes must follow the declaration order of InstrumentOverviewTab.
     */
    override suspend fun emit(value: Int) {
        // A page outside the entries range throws IndexOutOfBoundsException.
        onOverviewTabChanged(InstrumentOverviewTab.entries[value])
    }
}
