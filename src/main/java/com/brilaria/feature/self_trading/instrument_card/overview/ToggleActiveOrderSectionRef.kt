/*
 * Adapts the view model into a (Boolean) -> Unit callback that forwards the expanded flag
 * unchanged to toggleActiveOrderSection.
 */
package com.brilaria.feature.self_trading.instrument_card.overview

import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentOverviewViewModel

internal class ToggleActiveOrderSectionRef(
    private val receiver: InstrumentOverviewViewModel,
) : (Boolean) -> Unit {

    override fun invoke(expanded: Boolean) {
        receiver.toggleActiveOrderSection(expanded)
    }
}
